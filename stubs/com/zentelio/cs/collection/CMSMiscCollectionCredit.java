// Stands in for the POS framework class com.zentelio.cs.collection.CMSMiscCollectionCredit.
package com.zentelio.cs.collection;

public class CMSMiscCollectionCredit extends CMSMiscCollection {
}
