// Stands in for the POS framework class com.zentelio.cs.pos.ASISTxnData.
package com.zentelio.cs.pos;

public class ASISTxnData implements java.io.Serializable {
}
