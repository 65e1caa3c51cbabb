// Stands in for the POS framework class com.zentelio.cr.swing.AppModelFactory.
package com.zentelio.cr.swing;

public class AppModelFactory {
}
