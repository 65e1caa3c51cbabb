// Stands in for the POS framework class com.zentelio.cs.fiscaldocument.DDT.
package com.zentelio.cs.fiscaldocument;

public class DDT extends FiscalDocument {
    private String carrierCode;
    private String carrierDesc;
    private String carrierType;
    private String destination;
    private String destinationCode;
    private String country;
    private String county;
    private String expeditionCode;
    private String goodsNumber;
    private String note;
    private String packageType;
    private String weight;

    public String getCarrierCode() { return carrierCode; }
    public void setCarrierCode(String carrierCode) { this.carrierCode = carrierCode; }
    public String getCarrierDesc() { return carrierDesc; }
    public void setCarrierDesc(String carrierDesc) { this.carrierDesc = carrierDesc; }
    public String getCarrierType() { return carrierType; }
    public void setCarrierType(String carrierType) { this.carrierType = carrierType; }
    public String getDestination() { return destination; }
    public void setDestination(String destination) { this.destination = destination; }
    public String getDestinationCode() { return destinationCode; }
    public void setDestinationCode(String destinationCode) { this.destinationCode = destinationCode; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getCounty() { return county; }
    public void setCounty(String county) { this.county = county; }
    public String getExpeditionCode() { return expeditionCode; }
    public void setExpeditionCode(String expeditionCode) { this.expeditionCode = expeditionCode; }
    public String getGoodsNumber() { return goodsNumber; }
    public void setGoodsNumber(String goodsNumber) { this.goodsNumber = goodsNumber; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public String getPackageType() { return packageType; }
    public void setPackageType(String packageType) { this.packageType = packageType; }
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }
}
