package com.dalnoren.utils;

public class testConnection{
  /**
   * Used directly as milliseconds by join, so the default waits 10 ms until setTimeOut is called.
   */
  public int TIME_OUT=10;

  public testConnection() {
   }

  public boolean testHostConnection(String server,int port){
    try{
	  CsaTimerTCPConnection timer = new CsaTimerTCPConnection();
	  timer.set_host(server);
	  timer.set_port(port);
	  timer.start();
	  // The thread ends only once connected, so true means the host answered within the wait. A
	  // wait of 0 means no limit.
	  timer.join(TIME_OUT);
	  if(timer.isAlive()){
	  	timer.interrupt();
	  	timer = null;
	  	timer.destroy();
	  	return false;
	  }
	  return true;
	}catch(InterruptedException e) {
	  System.err.println("No connection in seconds requested");
	  return false;
	}catch(Exception e){
      System.err.println(e);
	  return false;
	}	
  }

  public void setTimeOut(int seconds){
    // Seconds to milliseconds, e.g. 5 gives 5000.
    TIME_OUT = seconds*1000;	
  }

 }
