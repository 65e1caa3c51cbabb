// Stands in for the POS framework class com.zentelio.cs.fiscaldocument.CreditNote.
package com.zentelio.cs.fiscaldocument;

public class CreditNote extends FiscalDocument {
}
