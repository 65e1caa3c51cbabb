/*
 * Starts an RMI server that records load requests and runs one background loader chosen by name.
 * main creates an RMI registry on the given port and opens the staging and main Oracle
 * connections. It hands them to a tableLoaderManager, customerLoaderManager or DownloadCustomers
 * thread, then binds itself as //host:port/RmiServer. Remote doLoad calls insert one row per
 * request into arm_request through the static staging connection. The connections must be open
 * before a worker starts, because each worker receives them through setters when it is created.
 */
package com.dalnoren.sync;

import com.dalnoren.dao.OraclePoolControl;
import com.dalnoren.loader.DownloadCustomers;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.Tracer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.UnknownHostException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class RmiServerImpl extends UnicastRemoteObject implements RmiServer {

	private static tableLoaderManager armServer;

	/**
	 * Chunk size for zip reads and for the output buffer.
	 */
	static final int BUFFER = 2048;

	/**
	 * Static connections set once in main and shared by the started worker and by every remote
	 * call.
	 */
	static Connection conmain = null;

	static Connection constaging = null;

	static final String filepath = null;

	/**
	 * Copies each zip entry into a file named after the entry, prefixed with
	 * String.valueOf(filepath). Any exception stops the remaining entries and is only printed.
	 */
	private static void extractZip(String filename) {
		BufferedOutputStream dest = null;
		BufferedInputStream inStream = null;

		try {
			// ##########Extracting data to the required location#################
			ZipFile zipfile = new ZipFile(filename);

			Enumeration e = zipfile.entries();

			while (e.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) e.nextElement();
				System.out.println(new StringBuffer("Extracting: ").append(
						entry).toString());

				inStream = new BufferedInputStream(zipfile.getInputStream(entry));
				byte[] data = new byte[BUFFER];

				FileOutputStream fos = new FileOutputStream(
						new StringBuffer(String.valueOf(filepath)).append(entry.getName())
								.toString());

				dest = new BufferedOutputStream(fos, BUFFER);

				int count;

                // read returns -1 at the end of the entry, and the last chunk may be shorter than
                // BUFFER, so only count bytes are written.
                while ((count = inStream.read(data, 0, BUFFER)) != -1) {
					dest.write(data, 0, count);
				}

				dest.flush();
				dest.close();
				inStream.close();
			}
		} catch (Exception e) {
			System.out.println(new StringBuffer("Err message ").append(
					e.getClass().getName()).append(" ").append(e.getMessage())
					.toString());

		}
	}

	/**
	 * Expects host, port and a service name. An unrecognized service starts no thread, but the
	 * object is still bound. Any startup failure exits with status 1.
	 */
	public static void main(String[] args) {
        
		ArmConfig.loadGlobalFile("../files/prod/config/serverconfig.cfg");

		System.out.println("=== ARM Syncronizator starting ===");

		// Create the server instance, start the requested service and bind
		// the server in the RMI registry
		try {
			System.out.println("Creating new SessionManager instance...");
			// The UnicastRemoteObject constructor exports the object here, before any service
			// starts.
			RmiServerImpl rmiServer = new RmiServerImpl();

			// ask to starting services lines
			String host = args[0];
			// Fewer than three arguments throw here and end the JVM with status 1 through the
			// outer catch.
			String port = args[1];
			String service = args[2];
			String url = new StringBuffer("//").append(host).append(":")
					.append(port).append("/RmiServer").toString();

			try {
                // Creates a registry inside this JVM on the given port, which the rebind below
                // then targets. A port in use raises a RemoteException and a non-numeric port a
                // NumberFormatException; both end startup.
                LocateRegistry.createRegistry((new Integer(port)).intValue());
				// Staging opens first; either open exits the JVM with status 1 on failure instead
				// of throwing.
				OpenDbStaging();
				OpenDbMain();

				System.out.println("Oracle DB Base opened");

				// Service names are compared case-sensitively, and a name matching none of the
				// three branches starts no worker.
				if (service.compareTo("TABLELOADER") == 0) {
					tableLoaderManager tableManager;

					tableManager = new tableLoaderManager(rmiServer);
					tableManager.setConstaging(constaging);
					tableManager.setConmain(conmain);
					tableManager.setPort(port);

					Thread tabelThread = new Thread(tableManager);
					tabelThread.start();
				} else if (service.compareTo("CUSTOMERLOADER") == 0) {
					customerLoaderManager custManager = new customerLoaderManager(
							rmiServer);

					custManager.setConstaging(constaging);
					custManager.setConmain(conmain);

					String thisName = custManager.getClass().getName();
					// Strips the package prefix; a name without a dot stays whole, because
					// lastIndexOf returns -1 and the substring starts at 0.
					thisName = thisName.substring(thisName.lastIndexOf('.') + 1);
                    
					Tracer tracer_custManager = new Tracer(thisName);
					// This tracer writes to the file named by FILE_CUSTOMERLOADERCRMTOARM, using
					// this layout pattern.
					tracer_custManager.setTracer(true, "%d{ISO8601} [%t - %-25.35c - %-5.10p]; %m ; %n",
							ArmConfig.getGlobalValue("FILE_CUSTOMERLOADERCRMTOARM"));

					custManager.setTracer(tracer_custManager);
                    Thread custManagerThread = new Thread(custManager);
					custManagerThread.start();
				} else if (service.compareTo("CUSTOMERDOWNLOAD") == 0) {
					
					DownloadCustomers  custDown = new DownloadCustomers(rmiServer);
					// Called on the class itself, so the main connection is set statically rather
					// than on this instance.
					DownloadCustomers.setOracle(conmain);
					String thisName = custDown.getClass().getName();
					// com.dalnoren.loader.DownloadCustomers becomes DownloadCustomers, which names
					// the tracer.
					thisName = thisName.substring(thisName.lastIndexOf('.') + 1);
                    
					Tracer tracer_custDown = new Tracer(thisName);
					tracer_custDown.setTracer(true, "%d{ISO8601} [%t - %-25.35c - %-5.10p]; %m ; %n",
							ArmConfig.getGlobalValue("FILE_CUSTOMERDOWNLOADARMTOCRM"));

					custDown.setTracer(tracer_custDown);
					Thread custDownThread = new Thread(custDown);
					custDownThread.start();
				}

				System.out.println("Binding...");
				// Binding happens after the worker starts, so the worker already runs when clients
				// can first reach doLoad; rebind replaces any earlier binding under the same name.
				Naming.rebind(url, rmiServer);
                System.out.println("Done...");

			} catch (java.rmi.UnknownHostException e) {
				System.out.println("Binding failed! (UnknownHostException)");
				throw e;
			} catch (java.rmi.RemoteException e) {
				System.out.println("Binding failed! (RemoteException)");
				throw e;
			} catch (java.net.MalformedURLException e) {
				System.out.println("Binding failed! (MalformedURLException)");
				throw e;
			}

			System.out.println("=== ARM Syncronizator ready ===");
		} catch (Throwable e) {
			System.out.println("RmiServer startup failed!");
			e.printStackTrace();
			System.exit(1);
		}
	}

	/**
	 * Reads host, port, SID and the main user credentials from configuration, initialises the pool
	 * and takes one connection into conmain.
	 */
	private static void OpenDbMain() {
		// Reloads the same configuration file that main already loaded before reading the Oracle
		// settings.
		ArmConfig.loadGlobalFile("../files/prod/config/serverconfig.cfg");

		OraclePoolControl ora = new OraclePoolControl();

		Properties prop = new Properties();

		prop.setProperty("host", ArmConfig.getGlobalValue("ORACLEHOST"));

		prop.setProperty("port", ArmConfig.getGlobalValue("ORACLEPORT"));

		prop.setProperty("user", ArmConfig.getGlobalValue("ORACLEUSER_MAIN"));

		prop.setProperty("password", ArmConfig
				.getGlobalValue("ORACLEPASSWORD_MAIN"));

		prop.setProperty("sid", ArmConfig.getGlobalValue("ORACLESID"));

		ora.init(prop);

		try {
			conmain = OraclePoolControl.getOracleConnector()
					.getConnection();
		} catch (Exception ecc) {
			System.out.println(new StringBuffer("Problema = ").append(
					ecc.getMessage()).toString());

			System.exit(1);
		}
	}

	/**
	 * Same steps as OpenDbMain with the staging credentials, relying on the configuration that
	 * main loaded.
	 */
	private static void OpenDbStaging() {

		System.out.println("Properties loaded ...");

		OraclePoolControl ora = new OraclePoolControl();

		System.out.println("Oracle pool Control done ...");

		Properties prop = new Properties();

		System.out.println("Properties done ...");

		prop.setProperty("host", ArmConfig.getGlobalValue("ORACLEHOST"));

		prop.setProperty("port", ArmConfig.getGlobalValue("ORACLEPORT"));

		prop.setProperty("user", ArmConfig.getGlobalValue("ORACLEUSER_STAGING"));

		prop.setProperty("password", ArmConfig
				.getGlobalValue("ORACLEPASSWORD_STAGING"));

		prop.setProperty("sid", ArmConfig.getGlobalValue("ORACLESID"));

		System.out.println("set properties done...");

		ora.init(prop);

		System.out.println("Init done ....");

		try {
			constaging = OraclePoolControl.getOracleConnector()
					.getConnection();

		} catch (Exception ecc) {
			System.out.println(new StringBuffer("Problema = ").append(
					ecc.getMessage()).toString());

			System.exit(1);
		}

	}

	/**
	 * Inserts one row with status 'N', an id from the request sequence, and sysdate. With no
	 * column list, the value order must match the table definition. Failures are printed and
	 * rethrown as a RemoteException.
	 */
	private static void writeRequest(String shop, String file, String port,
			String bo) throws RemoteException {
		PreparedStatement st = null;
		try {
			// The sequence supplies the id and sysdate the timestamp; each call prepares and
			// closes its own statement.
			String sql = "insert into arm_request values(request.nextval, ?, ?, ?, ?, 'N', sysdate)";
			st = constaging.prepareStatement(sql);
			st.setString(1, shop);
			st.setString(2, file);
			st.setString(3, port);
			st.setString(4, bo);
			st.executeUpdate();

			// Commits on the shared staging connection, which also commits any pending work that
			// the worker holding the same connection has done on it.
			constaging.commit();

		} catch (Exception ecc) {
			System.out.println(new StringBuffer("Problema = ").append(
					ecc.getMessage()).toString());
			throw new RemoteException("Request not recorded", ecc);
		} finally {
			if (st != null) {
				try {
					st.close();
				} catch (Exception ecc) {
				}
			}
		}

	}

	/**
	 * Create a new RmiServerImpl.
	 */
	public RmiServerImpl() throws RemoteException {
	}

	/**
	 * Returns the acknowledgement once the request is recorded; a failed insert reaches the client
	 * as a RemoteException. Concurrent RMI calls share the static constaging connection.
	 */
	public String doLoad(String shopCode, String file, String port, String bo)
            throws RemoteException {
		// Logs the shop and file before recording the request.
		System.out.println(new StringBuffer("shop : ").append(shopCode).append(
				" filename: ").append(file).toString());
		try {
			this.writeRequest(shopCode, file, port, bo);
		} catch (Exception e) {
			System.out.println(new StringBuffer("Err message ").append(
					e.getClass().getName()).append(" ").append(e.getMessage())
					.toString());
			// Only a RemoteException from writeRequest can reach this point, so rethrowing it fits
			// the declared throws clause.
			throw e;
		}

		return new StringBuffer("Request from shop :")
				.append(shopCode).append(" catched")
				.toString();
	}

	/**
	 * Same as doLoad except that path is accepted but not stored; this method is not declared in
	 * RmiServer.
	 */
	public String doLoad2(String shopCode, String filename, String path,
			String port, String bo) throws RemoteException {
		System.out.println(new StringBuffer("shop : ").append(shopCode).append(
				" filename: ").append(filename).toString());

		try {
			this.writeRequest(shopCode, filename, port, bo);

		} catch (Exception e) {

			System.out.println(new StringBuffer("Err message ").append(
					e.getClass().getName()).append(" ").append(e.getMessage())
					.toString());
			throw e;
		}

		return new StringBuffer("Request from shop :")
				.append(shopCode).append(" catched")
				.toString();
	}

	/**
	 * Prints each line of the stream until it ends, blocking until then; an IOException stops
	 * reading and is printed.
	 */
	private void outputShellCmd(InputStream is) {
		String line = null;
		try {
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			while ((line = br.readLine()) != null) {
				System.out.println(new StringBuffer("ShellCmd output -> ")
						.append(line).toString());
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * Ends the whole JVM with status 0, which also stops the worker thread and the RMI service.
	 */
	public void shutDownServer() {
		System.out.println("Shutdown ...");
		System.exit(0);

	}

} // End class
