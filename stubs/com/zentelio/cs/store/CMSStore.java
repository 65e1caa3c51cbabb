// Stands in for the POS framework class com.zentelio.cs.store.CMSStore.
package com.zentelio.cs.store;

import com.zentelio.cr.store.Store;

public class CMSStore extends Store {
    private String shopCode;
    private String shopDescription;
    private String companyDescription;

    public String getShopCode() { return shopCode; }
    public void setShopCode(String shopCode) { this.shopCode = shopCode; }
    public String getShopDescription() { return shopDescription; }
    public void setShopDescription(String shopDescription) { this.shopDescription = shopDescription; }
    public String getCompanyDescription() { return companyDescription; }
    public void setCompanyDescription(String companyDescription) { this.companyDescription = companyDescription; }
}
