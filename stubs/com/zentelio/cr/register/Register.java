// Stands in for the POS framework class com.zentelio.cr.register.Register.
package com.zentelio.cr.register;

public class Register implements java.io.Serializable {
}
