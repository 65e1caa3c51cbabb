// Stands in for the POS framework class com.zentelio.cs.pos.ReservationTransaction.
package com.zentelio.cs.pos;

public class ReservationTransaction implements java.io.Serializable {
}
