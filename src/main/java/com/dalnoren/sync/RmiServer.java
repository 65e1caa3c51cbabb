/*
 * Remote contract with one call that records a load request for a shop.
 */
package com.dalnoren.sync;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RmiServer extends Remote {
       
    public String doLoad(String shopCode,String file,String port,String bo) throws RemoteException;

} // End interface
