/*
 * Shows the Observable flow: one anonymous observer is registered and then receives and prints the
 * string passed to notifyObservers.
 */
package com.dalnoren;

import java.util.Observable;
import java.util.Observer;

public class TryMyObserve extends  java.util.Observable{

	protected synchronized void setChanged() {
	  super.setChanged();
	}
	
	public static void main(String[] args) {
		TryMyObserve myObserve = new TryMyObserve();
		myObserve.addObserver(
		    new Observer(){
		            public void update(Observable o,Object arg){
		            	System.out.println("event:"+arg);
		            }
		        }
			);
		// notifyObservers calls observers only when the changed flag is set, and then clears it,
		// so without this line nothing is printed.
		myObserve.setChanged();
		myObserve.notifyObservers("Ho chiuso la finestra");
	}

}
