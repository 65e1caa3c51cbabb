// Stands in for the POS framework interface com.zentelio.cr.transaction.IVoidTransaction.
package com.zentelio.cr.transaction;

public interface IVoidTransaction {
}
