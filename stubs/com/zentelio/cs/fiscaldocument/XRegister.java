// Stands in for the POS framework class com.zentelio.cs.fiscaldocument.XRegister.
package com.zentelio.cs.fiscaldocument;

public class XRegister implements java.io.Serializable {
    private String registerDesc;

    public String getRegisterDesc() { return registerDesc; }
    public void setRegisterDesc(String registerDesc) { this.registerDesc = registerDesc; }
}
