// Stands in for the POS framework class com.zentelio.cs.swing.model.GiftReceiptEntry.
package com.zentelio.cs.swing.model;

public class GiftReceiptEntry implements java.io.Serializable {
    private String itemId;
    private String description;
    private boolean isSelected;

    public String getItemId() { return itemId; }
    public void setItemId(String itemId) { this.itemId = itemId; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean isSelected) { this.isSelected = isSelected; }
}
