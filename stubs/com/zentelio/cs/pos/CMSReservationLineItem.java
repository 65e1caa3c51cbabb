// Stands in for the POS framework class com.zentelio.cs.pos.CMSReservationLineItem.
package com.zentelio.cs.pos;

import com.zentelio.cr.pos.POSLineItem;

public class CMSReservationLineItem extends POSLineItem {
}
