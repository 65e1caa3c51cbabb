// Stands in for the POS framework class com.zentelio.cs.DocumentResponse.
package com.zentelio.cs;

public class DocumentResponse implements java.io.Serializable {
}
