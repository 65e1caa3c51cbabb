/*
 * Fills a ReceiptContainer from a CMSCompositePOSTransaction by walking the three mapping tables
 * of ArmReceiptDoc. It builds one header, one ReceiptRow per line item and one ReceiptPay per
 * payment. For each table entry, type "I" or "S" writes the constant straight into a declared
 * field of the current head, row or pay object. Type "F" reflectively invokes the public
 * no-argument method of this class named in the entry, and that method sets the value through a
 * setter. Those methods take no arguments, so they read the transaction and the cursor row_receipt
 * from fields, and callers must call setModel and setdocumentContainer before any Create* method.
 */
package com.dalnoren.reports.receipt;

import com.zentelio.cr.currency.Currency;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.pos.POSLineItemDetail;
import com.zentelio.cr.pos.Reduction;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;
import com.zentelio.cs.pos.CMSCompositePOSTransactionAppModel;
import com.zentelio.cs.pos.CMSReservationLineItem;
import com.zentelio.cs.pos.CMSReturnLineItem;
import com.zentelio.cs.pos.CMSSaleLineItem;

import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;

public class ArmReceiptCompositePOST implements ArmReceiptDoc {
    /**
     * Set once a payment named "CREDIT" has been handled and never reset, so on this instance
     * later payments, in this or any later CreateReceiptPays call, keep their cash code unset.
     */
    boolean credit_bool = false;
    /**
     * Line items loaded by CreateReceiptRows and indexed by row_receipt in the per-row methods; it
     * is null until that call, so those methods only work while or after it runs.
     */
    POSLineItem[] LinesGrp = null;
    CMSCompositePOSTransaction model = null;
    CMSCompositePOSTransactionAppModel modelAppModel = null;
    /**
     * Payments loaded by CreateReceiptPays and indexed by row_receipt in the per-payment methods.
     */
    Payment[] Payments = null;
    ReceiptContainer receipt = null;
    /**
     * Zero-based cursor into LinesGrp or Payments: CreateReceiptRows and CreateReceiptPays reset
     * it to 0 and raise it by one after each item, so an invoked "F" method always reads the item
     * currently being built.
     */
    int row_receipt = 0;
    /**
     * Same object as model, cast again at the start of each Create* method; the header methods
     * other than retTransaction read it, so one of those calls must have run first.
     */
    CMSCompositePOSTransaction trans = null;

    public void Armreceipt() {
    }

    /**
     * The try encloses the whole loop, so the first failing entry (missing field or method, denied
     * access, or an exception inside the invoked method, which arrives wrapped in
     * InvocationTargetException) is printed and every later entry is skipped.
     */
    public void CreateReceiptHeader() {
        trans = (CMSCompositePOSTransaction) this.model;
        try {
            receipt.getRecHead();
            // each mapping entry: target field, type ("I", "S" or "F"), value or method name to invoke
            for (int map_record = 0; map_record < RECEIPT_MAPPING_HEAD.length; map_record += 1) {
                String field = RECEIPT_MAPPING_HEAD[map_record][0];
                String type = RECEIPT_MAPPING_HEAD[map_record][1];
                String value = RECEIPT_MAPPING_HEAD[map_record][2];
                Class[] parametri = new Class[0];
                Object[] variabili = new Object[0];
                if (type.compareTo("I") == 0) {
                    // getDeclaredField only sees fields declared on the head's own class, not
                    // inherited ones; a value that is not a whole number throws
                    // NumberFormatException, which is caught as an IllegalArgumentException.
                    receipt.getRecHead().getClass().getDeclaredField(field).set(receipt.getRecHead(), new Integer(value));
                } else if (type.compareTo("S") == 0) {
                    receipt.getRecHead().getClass().getDeclaredField(field).set(receipt.getRecHead(), value);
                } else if (type.compareTo("F") == 0) {
                    // The named method must be public and take no parameters, since getMethod is
                    // given an empty parameter list and only finds public methods; it runs on this
                    // object and writes through receipt.getRecHead().
                    getClass().getMethod(value, parametri).invoke(this, variabili);
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one ReceiptPay per payment and stores it at the same index in getRecPays(). The try
     * sits inside the loop, so a failing entry drops only the rest of that payment's entries; the
     * partly filled pay is still stored and the cursor still advances, keeping row_receipt equal
     * to i. An empty payments array leaves the pays untouched.
     */
    public void CreateReceiptPays() {
        ReceiptPay PY = null;
        int map_record = 0;
        trans = (CMSCompositePOSTransaction) this.model;
        row_receipt = 0;
        Payments = trans.getPaymentsArray();
        for (int i = 0; i < Payments.length; i += 1) {
            try {
                PY = receipt.getNewRecPay();
                // The new pay must be made current before mapping, because the "F" methods write
                // through receipt.getRecPay(), not through PY.
                receipt.setRecPay(PY);
                for (map_record = 0; map_record < RECEIPT_MAPPING_PAY.length; map_record += 1) {
                    String field = RECEIPT_MAPPING_PAY[map_record][0];
                    String type = RECEIPT_MAPPING_PAY[map_record][1];
                    String value = RECEIPT_MAPPING_PAY[map_record][2];
                    Class[] parametri = new Class[0];
                    Object[] variabili = new Object[0];
                    if (type.compareTo("I") == 0) {
                        receipt.getRecPay().getClass().getDeclaredField(field).set(receipt.getRecPay(), new Integer(value));
                    } else if (type.compareTo("S") == 0) {
                        receipt.getRecPay().getClass().getDeclaredField(field).set(receipt.getRecPay(), value);
                    } else if (type.compareTo("F") == 0) {
                        getClass().getMethod(value, parametri).invoke(this, variabili);
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            receipt.getRecPays().setRow(i, receipt.getRecPay());
            this.row_receipt += 1;
        }
    }

    /**
     * Same scheme as CreateReceiptPays applied to line items: one ReceiptRow per item, with
     * row_receipt kept equal to i so that every per-row method reads LinesGrp[i].
     */
    public void CreateReceiptRows() {
        ReceiptRow DT = null;
        int map_record = 0;
        trans = (CMSCompositePOSTransaction) this.model;
        row_receipt = 0;
        LinesGrp = trans.getLineItemsArray();
        for (int i = 0; i < LinesGrp.length; i += 1) {
            try {
                DT = receipt.getNewRecRow();
                receipt.setRecRow(DT);
                for (map_record = 0; map_record < RECEIPT_MAPPING_ROW.length; map_record += 1) {
                    String field = RECEIPT_MAPPING_ROW[map_record][0];
                    String type = RECEIPT_MAPPING_ROW[map_record][1];
                    String value = RECEIPT_MAPPING_ROW[map_record][2];
                    Class[] parametri = new Class[0];
                    Object[] variabili = new Object[0];
                    if (type.compareTo("I") == 0) {
                        receipt.getRecRow().getClass().getDeclaredField(field).set(receipt.getRecRow(), new Integer(value));
                    } else if (type.compareTo("S") == 0) {
                        receipt.getRecRow().getClass().getDeclaredField(field).set(receipt.getRecRow(), value);
                    } else if (type.compareTo("F") == 0) {
                        getClass().getMethod(value, parametri).invoke(this, variabili);
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            receipt.getRecRows().setRow(i, receipt.getRecRow());
            this.row_receipt += 1;
        }
    }

    /**
     * Converts the current payment's Currency amount to a double before storing it.
     */
    public void retAmount() {
        Currency val = this.Payments[this.row_receipt].getAmount();
        receipt.getRecPay().setAmount(val.doubleValue());
    }

    public void retAssociateCode() {
        String associate = null;
        // A line that is none of the three handled types, or has no additional consultant, leaves
        // the associate code null.
        if ((this.LinesGrp[this.row_receipt]) instanceof CMSSaleLineItem) {
            CMSSaleLineItem LineItem = (CMSSaleLineItem) (this.LinesGrp[this.row_receipt]);
            if (LineItem.getAdditionalConsultant() != null)
                associate = ((CMSSaleLineItem) LineItem).getAdditionalConsultant().getFirstName();
        } else if ((this.LinesGrp[this.row_receipt]) instanceof CMSReturnLineItem) {
            CMSReturnLineItem LineItem = (CMSReturnLineItem) (this.LinesGrp[this.row_receipt]);
            if (LineItem.getAdditionalConsultant() != null)
                associate = ((CMSReturnLineItem) LineItem).getAdditionalConsultant().getFirstName();
        } else if ((this.LinesGrp[this.row_receipt]) instanceof CMSReservationLineItem) {
            CMSReservationLineItem LineItem = (CMSReservationLineItem) (this.LinesGrp[this.row_receipt]);
            if (LineItem.getAdditionalConsultant() != null)
                associate = ((CMSReservationLineItem) LineItem).getAdditionalConsultant().getFirstName();
        }
        receipt.getRecRow().setAssociateCode(associate);
    }

    /**
     * Walks every detail of the current line and keeps the item id of the last one, so with
     * several details only the last id is written; with no details the barcode is the empty
     * string.
     */
    public void retBarcode() {
        POSLineItemDetail detLine = null;
        String barCode = "";
        String lineBarCode = null;
        Enumeration dettLines = this.LinesGrp[this.row_receipt].getLineItemDetails();
        while (dettLines.hasMoreElements()) {
            detLine = (POSLineItemDetail) dettLines.nextElement();
            lineBarCode = detLine.getLineItem().getItem().getId();
            lineBarCode.compareToIgnoreCase(barCode);
            barCode = lineBarCode;
        }
        receipt.getRecRow().setBarcode(barCode);
    }

    /**
     * The operator's first name, not the id, is written as cashier.
     */
    public void retCashier() {
        String id = trans.getTheOperator().getId();
        String Descr = trans.getTheOperator().getFirstName();
        receipt.getRecHead().setCashier(Descr);
    }

    /**
     * Cause code for the whole receipt: "60" unless the composite total due is negative, then
     * "72"; a total of -25.0 gives "72" and exactly 0 gives "60", matching the sale and return
     * codes in retCauTypeLine.
     */
    public void retCauType() {
        String causals = "60";
        Currency totalAmountDue = this.trans.getCompositeTotalAmountDue();
        double amount = totalAmountDue.doubleValue();
        if (amount < 0) {
            causals = "72";
        }
        receipt.getRecHead().setCauType(causals);
    }

    /**
     * Maps the current line's class to a cause code: sale 60, return 72, reservation 68 for a
     * positive quantity and 69 otherwise, so a reservation with quantity -1 gives 69. Any other
     * line class writes "0".
     */
    public void retCauTypeLine() {
        int type = 0;
        if ((this.LinesGrp[this.row_receipt]) instanceof CMSSaleLineItem) {
            type = 60;
        } else if ((this.LinesGrp[this.row_receipt]) instanceof CMSReturnLineItem) {
            type = 72;
        } else if ((this.LinesGrp[this.row_receipt]) instanceof CMSReservationLineItem) {
            CMSReservationLineItem item = (CMSReservationLineItem) (this.LinesGrp[this.row_receipt]);
            int q = item.getQuantity();
            if (q > 0) {
                type = 68;
            } else {
                type = 69;
            }
        }
        receipt.getRecRow().setCauType(String.valueOf(type));
    }

    /**
     * The currency code comes from the total payment amount, not from the line items.
     */
    public void retCurrencyCode() {
        String code = this.trans.getTotalPaymentAmount().getCurrencyType().getCode();
        receipt.getRecHead().setCurrencyCode(code);
    }

    public void retCustomerCode() {
        String code = null;
        // A transaction without a customer writes a null customer code.
        if (this.trans.getCustomer() != null) {
            code = this.trans.getCustomer().getId();
        }
        receipt.getRecHead().setCustomerCode(code);
    }

    /**
     * Sums, over every detail of the current line, the reductions whose reason does not contain
     * MARKDOWN_CODE; retMarkdown sums the others, so each reduction counts in exactly one of the
     * two. With a "PROMO" reduction of 3.0 and a MARKDOWN_CODE reduction of 5.0, discount is 3.0
     * and markdown 5.0.
     */
    public void retDiscount() {
        POSLineItemDetail detLine = null;
        double discount = 0;
        Reduction[] reduc;
        String reason = null;
        double lineDiscount = 0;
        Enumeration dettLines = this.LinesGrp[this.row_receipt].getLineItemDetails();
        while (dettLines.hasMoreElements()) {
            detLine = (POSLineItemDetail) dettLines.nextElement();
            reduc = detLine.getReductionsArray();
            for (int i = 0; i < reduc.length; i++) {
                reason = reduc[i].getReason();
                // A null reason throws NullPointerException, which reaches CreateReceiptRows
                // wrapped in InvocationTargetException and stops the remaining entries for this
                // row.
                if (reason.indexOf(MARKDOWN_CODE) >= 0) {
                } else {
                    lineDiscount = reduc[i].getAmount().doubleValue();
                    discount = discount + lineDiscount;
                }
            }
        }
        receipt.getRecRow().setDiscount(discount);
    }

    public void retEseCode() {
        String code = this.trans.getTaxExemptId();
        receipt.getRecHead().setEseCode(code);
    }

    public void retExchange() {
        // Every payment gets the fixed exchange value "1".
        receipt.getRecPay().setExchange("1");
    }

    public void retGrosSale() {
        // The gross sale is always written as 0.
        receipt.getRecRow().setGrosSale(0);
    }

    /**
     * Counterpart of retDiscount: only reductions whose reason contains MARKDOWN_CODE are added,
     * all others are skipped by the continue.
     */
    public void retMarkdown() {
        POSLineItemDetail detLine = null;
        double markdown = 0;
        Reduction[] reduc;
        String reason = null;
        double lineMarkdown = 0;
        Enumeration dettLines = this.LinesGrp[this.row_receipt].getLineItemDetails();
        while (dettLines.hasMoreElements()) {
            detLine = (POSLineItemDetail) dettLines.nextElement();
            reduc = detLine.getReductionsArray();
            for (int i = 0; i < reduc.length; i++) {
                reason = reduc[i].getReason();
                if (reason.indexOf(MARKDOWN_CODE) >= 0) {
                    lineMarkdown = reduc[i].getAmount().doubleValue();
                } else {
                    continue;
                }
                markdown = markdown + lineMarkdown;
            }
        }
        receipt.getRecRow().setMarkDown(markdown);
    }

    /**
     * Writes the line's net amount multiplied by its quantity; a net amount of 50.0 with quantity
     * 2 gives 100.0.
     */
    public void retMovValue() {
        int qta = 0;
        double movValue = 0;
        movValue = this.LinesGrp[this.row_receipt].getNetAmount().doubleValue();
        qta = this.LinesGrp[this.row_receipt].getQuantity();
        receipt.getRecRow().setMovValue(movValue * qta);
    }

    /**
     * Keeps the selling price of the last detail's item; 0 when the line has no details.
     */
    public void retNetSale() {
        double netSale = 0;
        POSLineItemDetail detLine = null;
        double lineNetSale = 0;
        Enumeration dettLines = this.LinesGrp[this.row_receipt].getLineItemDetails();
        while (dettLines.hasMoreElements()) {
            detLine = (POSLineItemDetail) dettLines.nextElement();
            lineNetSale = detLine.getLineItem().getItem().getSellingPrice().doubleValue();
            netSale = lineNetSale;
        }
        receipt.getRecRow().setNetSale(netSale);
    }

    /**
     * The cash code is written only while credit_bool is false, and the check runs before the flag
     * is set, so the "CREDIT" payment itself still gets its code. For payments CASH, CREDIT, CHECK
     * only the first two get one.
     */
    public void retPaymentCashCode() {
        String code = Payments[this.row_receipt].getTransactionPaymentName();
        if (!credit_bool) {
            receipt.getRecPay().setPaymentCashCode(code);
        }
        if (code.compareTo("CREDIT") == 0) {
            credit_bool = true;
        }
    }

    public void retPaymentCode() {
        int i = 0;
        String code = Payments[this.row_receipt].getPaymentCode();
        receipt.getRecPay().setPaymentCode(code);
    }

    /**
     * Like retBarcode, keeps the description of the last detail's item, or the empty string when
     * there are no details.
     */
    public void retProductDescr() {
        POSLineItemDetail detLine = null;
        String description = "";
        String lineDescription = null;
        Enumeration dettLines = this.LinesGrp[this.row_receipt].getLineItemDetails();
        while (dettLines.hasMoreElements()) {
            detLine = (POSLineItemDetail) dettLines.nextElement();
            lineDescription = detLine.getLineItem().getItem().getDescription();
            lineDescription.compareToIgnoreCase(description);
            description = lineDescription;

        }
        receipt.getRecRow().setProductDescr(description);
    }

    /**
     * Zero-based position, so the first payment gets 0.
     */
    public void retProgPay() {
        receipt.getRecPay().setProgPay(this.row_receipt);
    }

    /**
     * Zero-based position, so the first line gets 0.
     */
    public void retProgRow() {
        receipt.getRecRow().setProgRow(this.row_receipt);
    }

    /**
     * Return lines are negated, so a return of 2 gives -2; every other line keeps its quantity.
     */
    public void retQta() {
        int qta = 1;
        qta = this.LinesGrp[this.row_receipt].getQuantity();
        if ((this.LinesGrp[this.row_receipt]) instanceof CMSReturnLineItem) {
            qta = qta * -1;
        }
        receipt.getRecRow().setQta(qta);
    }

    /**
     * Keeps the retail price of the last detail's item; 0 when the line has no details.
     */
    public void retSalePrice() {
        double salePrice = 0;
        POSLineItemDetail detLine = null;
        double lineSalePrice = 0;
        Enumeration dettLines = this.LinesGrp[this.row_receipt].getLineItemDetails();
        while (dettLines.hasMoreElements()) {
            detLine = (POSLineItemDetail) dettLines.nextElement();
            lineSalePrice = detLine.getLineItem().getItem().getRetailPrice().doubleValue();
            salePrice = lineSalePrice;
        }
        receipt.getRecRow().setSalePrice(salePrice);
    }

    /**
     * "SCF" normally and "SCf" when the composite total due is negative, using the same test as
     * retCauType and the SCF and SCf values of ArmReceiptDoc.
     */
    public void retSaleType() {
        double amount = 0;
        String sales_type = "SCF";
        Currency totalAmountDue = this.trans.getCompositeTotalAmountDue();
        amount = totalAmountDue.doubleValue();
        if (amount < 0) {
            sales_type = "SCf";
        }
        receipt.getRecHead().setSaleType(sales_type);
    }

    /**
     * Writes the store id as shop code.
     */
    public void retSoc_shop_code() {
        String id = trans.getStore().getId();
        String register = trans.getRegisterId();
        receipt.getRecHead().setSoc_shop_code(id);
    }

    /**
     * Reads model rather than trans, so it does not depend on a Create* method having cast trans.
     */
    public void retTransaction() {
        String id = this.model.getId();
        receipt.getRecHead().setTransaction(id);
    }

    /**
     * Must be called before any Create* method, since they all dereference receipt.
     */
    public void setdocumentContainer(ReceiptContainer document) {
        this.receipt = document;
    }

    /**
     * type is ignored; mod must be a CMSCompositePOSTransaction or the cast throws
     * ClassCastException.
     */
    public void setModel(int type, Object mod) {
        this.model = (CMSCompositePOSTransaction) mod;
    }

    /**
     * Takes the tax amount of the line item that owns the last detail; 0 when there are no
     * details. Listed under "tax" in RECEIPT_MAPPING_ROW although its name starts with set.
     */
    public void setTax() {
        POSLineItemDetail detLine = null;
        double tax = 0;
        double lineTax;
        Enumeration dettLines = this.LinesGrp[this.row_receipt].getLineItemDetails();
        while (dettLines.hasMoreElements()) {
            detLine = (POSLineItemDetail) dettLines.nextElement();
            lineTax = detLine.getLineItem().getTaxAmount().doubleValue();
            tax = lineTax;
        }
        receipt.getRecRow().setTax(tax);
    }

    /**
     * Takes the VAT rate of the last detail's item; 0 when there are no details.
     */
    public void setVat() {
        POSLineItemDetail detLine = null;
        double tax = 0;
        double lineTax;
        Enumeration dettLines = this.LinesGrp[this.row_receipt].getLineItemDetails();
        while (dettLines.hasMoreElements()) {
            detLine = (POSLineItemDetail) dettLines.nextElement();
            lineTax = detLine.getLineItem().getItem().getVatRate();
            tax = lineTax;
        }
        receipt.getRecRow().setVat(tax);
    }

}
