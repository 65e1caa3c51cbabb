/*
 * Command-line client that looks up the RMI server registered as RmiServer at a given host and
 * port and sends it one load request through doLoad. main reads five arguments, loads two
 * configuration files, logs the arguments and builds the client, whose constructor does both the
 * lookup and the call.
 */
package com.dalnoren.sync;

import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;

import java.rmi.Naming;
import java.rmi.RemoteException;

public class RmiClient {

    /**
     * Set by lookupRmiServer; stays null when the lookup fails.
     */
    public RmiServer rmiServer;

    public String rmiServerHost;
    

    /**
     * Any Throwable ends the JVM with status 1. This includes the NullPointerException raised when
     * lookup failed and left rmiServer null.
     */
    public RmiClient(String Host,String Port,String codeShop,String filename,String bo) throws RemoteException {
        // Must be set before lookupRmiServer, which builds the URL from this field; the host
        // parameter there only appears in messages.
        rmiServerHost = Host;

        System.out.println("=== RmiClient starting ===");
        getTracer().info("=== RmiClient starting ===");


        // Search for the RmiServer in the RMI Registry and send the load request
        try {
            lookupRmiServer(Host,Port);
           


            // The reply string is discarded, and the connection port is also sent as the request's
            // port value.
            rmiServer.doLoad(codeShop,filename,Port,bo);
            

            System.out.println("=== RmiClient ready ===");
 		getTracer().debug("=== RmiClient ready ===");
        }
        catch (Throwable e)
        {
            System.out.println("RmiClient startup failed!");
            getTracer().error(new StringBuffer("RmiClient startup failed!").append(
                					e.toString()).toString());
            e.printStackTrace();
            System.exit(1);
        }
    }


    // Search for the RmiServer in the RMI Registry
    public void lookupRmiServer(String host,String port) {
        String lookupString;
        
        lookupString = "rmi://" + rmiServerHost + ":" + 
        						  port + "/" +
        						  "RmiServer";

        System.out.println("Looking up RmiServer in RMI Registry (" + host + ")...");
	 getTracer().info(new StringBuffer("Looking up RmiServer in RMI Registry (")
	 						.append(host).append(")...").toString());
        // A failure is logged and not rethrown, so the caller learns of it only through the null
        // field.
        try {
            rmiServer = (RmiServer)Naming.lookup(lookupString);
        }
        catch (Exception e)
        {
            System.out.println("RmiServer lookup failed!");
     	  getTracer().error(new StringBuffer("RmiServer lookup failed!")
     	  							.append(e.toString()).toString());

            e.printStackTrace();
        }
    }
    /**
     * Builds a new AutoTracer for the ARMBOLOG name on each call.
     */
    public static Tracer getTracer(){

	  Tracer tracer = null;

	  if (tracer == null) {
		tracer = new AutoTracer("ARMBOLOG");
	  }

      return tracer;
    }

    public static void main(String[] args) {

        String Host = null;
        String Port = null;
	 String codeShop = null;
	 String fileName = null;
	 String bo = null;
			  // Five positional arguments are needed; fewer raise ArrayIndexOutOfBoundsException
			  // before any configuration is loaded.
			  Host = args[0];
        	Port = args[1];
        	codeShop = args[2];
	 	fileName = args[3];
	 	bo = args[4];
	
	 ArmConfig.loadGlobalFile("../files/prod/config/serverconfig.cfg");
	 ArmConfig.loadGlobalFile("../files/prod/config/backoffice.cfg");
               
        String outLog = 
    		new StringBuffer("//")
			  	.append(Host)
			  	.append(" :")
			  	.append(Port)
			  	.append(" Shop:")
			  	.append(codeShop)
			  	.append(" file:")
			  	.append(fileName)
			  	.append(" BO:")
			  	.append(bo)
			  	.toString();
    			           

    System.out.println(outLog);
    getTracer().info(outLog);


        try 
        { 
            new RmiClient(Host,Port,codeShop,fileName,bo); 
        }
        catch (RemoteException e)
        {
            System.out.println("Could not create a new RmiClient instance!");
            getTracer().error("Could not create a new RmiClient instance!");
            getTracer().error(e.toString());
            e.printStackTrace();
        }

        // Printed even after a RemoteException, but never reached when the constructor exits the
        // JVM.
        System.out.println("=== RmiClient DONE ===");
    }
}
