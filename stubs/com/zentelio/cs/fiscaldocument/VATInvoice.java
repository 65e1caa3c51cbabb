// Stands in for the POS framework class com.zentelio.cs.fiscaldocument.VATInvoice.
package com.zentelio.cs.fiscaldocument;

public class VATInvoice extends FiscalDocument {
}
