/*
 * Fills a ReceiptContainer from a CMSMiscPaidOut transaction, driven by the header, pay and row
 * mapping tables inherited from ArmReceiptDoc. For each table entry, "I" and "S" write a literal
 * straight into a named field of the current receipt object, and "F" calls a public no-argument
 * ret* method here by name. That method pulls a value from the transaction and sets it on the
 * current header, row or pay. The container and model must be supplied first. It differs from the
 * paid-in model only in row cause type "720" and quantity -1.
 */
package com.dalnoren.reports.receipt;

import com.zentelio.cr.currency.Currency;
import com.zentelio.cr.employee.Employee;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.POSLineItemDetail;
import com.zentelio.cs.paidout.CMSMiscPaidOut;

import java.lang.reflect.InvocationTargetException;

public class ArmReceiptPaidOutTransactionAppModel implements ArmReceiptDoc {
  CMSMiscPaidOut modelAppModel = null;
  /**
   * Set by setModel; every Create* method copies it into trans first.
   */
  CMSMiscPaidOut model = null;
  /**
   * Working reference for all ret* methods except retTransaction; it remains null until a Create*
   * method runs.
   */
  CMSMiscPaidOut trans = null;

  ReceiptContainer receipt = null;
  POSLineItemDetail[] Lines = null;
  /**
   * Filled by CreateReceiptPays and read at position row_receipt by the pay ret* methods.
   */
  Payment[] Payments = null;
  /**
   * Index of the payment being mapped during CreateReceiptPays; reset to 0 by CreateReceiptRows
   * for the single row.
   */
  int row_receipt = 0;

  public void Armreceipt() {

  }

  /**
   * Applies RECEIPT_MAPPING_HEAD entries in order to the header. One try covers the whole loop, so
   * an entry that throws a caught exception ends the loop after printing its stack trace, and
   * earlier writes stay in place.
   */
  public void CreateReceiptHeader() {
    trans = (CMSMiscPaidOut) this.model;
    try {
      this.receipt.getRecHead();
      /*
             * Move DATA TO RECEIPT
             * RECEIPT_MAPPING_HEAD[N_FIELD][0] --> DESTINATION FIELD
             * RECEIPT_MAPPING_HEAD[N_FIELD][1] --> TYPE FIELD ("I", "S" OR "F")
             * RECEIPT_MAPPING_HEAD[N_FIELD][2] --> SOURCE VALUE OR METHOD NAME
             *
             * TYPE
             * F = SOURCE IS A METHOD OF THIS CLASS
             */
      for (int map_record = 0; map_record < RECEIPT_MAPPING_HEAD.length; map_record++) {
        String name = RECEIPT_MAPPING_HEAD[map_record][0]; // FIELD DEST
        String typedata = RECEIPT_MAPPING_HEAD[map_record][1]; // TYPE
        String source = RECEIPT_MAPPING_HEAD[map_record][2]; // SOURCE
        // Only public methods with no parameters can be reached by an "F" entry, since getMethod
        // searches public members with this empty signature.
        Class theParamTypes[] = new Class[0];
        Object theArgs[] = new Object[0];
        // NumberFormatException from an unparsable source is an IllegalArgumentException and is
        // handled below. getDeclaredField does not look at superclass fields.
        if (typedata.compareTo("I") == 0) {
          receipt.getRecHead().getClass().getDeclaredField(name).
              set(receipt.getRecHead(), new Integer(source));
        }
        else {
          if (typedata.compareTo("S") == 0) {
            receipt.getRecHead().getClass().getDeclaredField(name).
                set(receipt.getRecHead(), source);
          }
          else {
            // Entries with an unknown type code are ignored.
            if (typedata.compareTo("F") == 0) {
              this.getClass().getMethod(source, theParamTypes).
                  invoke(this, theArgs);
            }
          }
        }
      }
    }
    catch (SecurityException s) {
      s.printStackTrace();
    }
    catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
    catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    catch (NoSuchFieldException e) {
      e.printStackTrace();
    }
    catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
    catch (InvocationTargetException e) {
      e.printStackTrace();
    }
  }

  /**
   * Creates, maps and stores one ReceiptPay per payment, in payment order. The new pay is made
   * current before mapping so the "F" methods fill it, and it is stored at the loop index
   * afterwards; two payments give pays at 0 and 1 with progPay 0 and 1. No payments means no pays.
   */
  public void CreateReceiptPays() {
    trans = (CMSMiscPaidOut) this.model;
    row_receipt = 0;
    Payments = trans.
        getPaymentsArray();
    for (int i = 0; i < Payments.length; i++) {
      // A per-payment try: an exception ends only this payment's mapping, and the pay is stored
      // anyway.
      try {
        ReceiptPay p = this.receipt.getNewRecPay();
        this.receipt.setRecPay(p);
        for (int map_record = 0; map_record < RECEIPT_MAPPING_PAY.length;
             map_record++) {
          String name = RECEIPT_MAPPING_PAY[map_record][0]; // FIELD DEST
          String typedata = RECEIPT_MAPPING_PAY[map_record][1]; // TYPE
          String source = RECEIPT_MAPPING_PAY[map_record][2]; // SOURCE
          Class theParamTypes[] = new Class[0];
          Object theArgs[] = new Object[0];
          if (typedata.compareTo("I") == 0) {
            receipt.getRecPay().getClass().getDeclaredField(name).set(receipt.getRecPay(),
                new Integer(source));
          }
          else {
            if (typedata.compareTo("S") == 0) {
              receipt.getRecPay().getClass().getDeclaredField(name).
                  set(receipt.getRecPay(), source);
            }
            else {
              if (typedata.compareTo("F") == 0) {
                this.getClass().getMethod(source, theParamTypes)
                    .
                    invoke(this, theArgs);
              }
            }
          }
        }
      }
      catch (SecurityException s) {
        s.printStackTrace();
      }
      catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
      catch (IllegalAccessException e) {
        e.printStackTrace();
      }
      catch (NoSuchFieldException e) {
        e.printStackTrace();
      }
      catch (NoSuchMethodException e) {
        e.printStackTrace();
      }
      catch (InvocationTargetException e) {
        e.printStackTrace();
      }
      // Vector.add at index i inserts rather than replaces; sequential indices from 0 append.
      this.receipt.getRecPays().setRow(i, receipt.getRecPay());
      // Incremented after storing, so it matches i throughout the next pass.
      row_receipt++;
    }
  }

  /**
   * Produces one row for the transaction from RECEIPT_MAPPING_ROW, using the same current-object
   * pattern as the pays; row_receipt stays 0, giving progressive number 0.
   */
  public void CreateReceiptRows() {
    trans = (CMSMiscPaidOut) this.model;
    row_receipt = 0;
    try {
      ReceiptRow p = this.receipt.getNewRecRow();
      this.receipt.setRecRow(p);
      for (int map_record = 0; map_record < RECEIPT_MAPPING_ROW.length;
           map_record++) {
        String name = RECEIPT_MAPPING_ROW[map_record][0]; // FIELD DEST
        String typedata = RECEIPT_MAPPING_ROW[map_record][1]; // TYPE
        String source = RECEIPT_MAPPING_ROW[map_record][2]; // SOURCE
        Class theParamTypes[] = new Class[0];
        Object theArgs[] = new Object[0];
        if (typedata.compareTo("I") == 0) {
          receipt.getRecRow().getClass().getDeclaredField(name).
              set(receipt.getRecRow(), new Integer(source));
        }
        else {
          if (typedata.compareTo("S") == 0) {
            receipt.getRecRow().getClass().getDeclaredField(name).
                set(receipt.getRecRow(), source);
          }
          else {
            if (typedata.compareTo("F") == 0) {
              this.getClass().getMethod(source, theParamTypes)
                  .
                  invoke(this, theArgs);
            }
          }
        }
      }
    }
    catch (SecurityException s) {
      s.printStackTrace();
    }
    catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
    catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    catch (NoSuchFieldException e) {
      e.printStackTrace();
    }
    catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
    catch (InvocationTargetException e) {
      e.printStackTrace();
    }
    // Executes even after a mapping failure, storing whatever the row holds.
    this.receipt.getRecRows().setRow(0, receipt.getRecRow());
  }

  /**
   * Uses model directly instead of trans.
   */
  public void retTransaction() {
    String data = this.model.getId();
    receipt.getRecHead().setTransaction(data);
  }

  /**
   * The cashier is the operator id, a hyphen, then the first name, for example "105-" plus the
   * name.
   */
  public void retCashier() {
    String code = trans.
        getTheOperator().getId();
    String description = trans.
        getTheOperator().getFirstName();
    receipt.getRecHead().setCashier(code + "-" + description);
  }

  /**
   * A negative total payment amount gives "69"; zero or positive gives "68".
   */
  public void retCauType() {
    String type = "68";
    double totPay = trans.
        getTotalPaymentAmount().getDoubleValue();
    if (totPay < 0) {
      type = "69"; // negative total
    }
    receipt.getRecHead().setCauType(type);
  }

  public void retCurrencyCode() {
    String curCode = trans.
        getTotalPaymentAmount().getCurrencyType().getCode();
    receipt.getRecHead().setCurrencyCode(curCode);
  }

  /**
   * Null when the transaction carries no customer.
   */
  public void retCustomerCode() {
    String customerCode = null;
    if (trans.
        getCustomer() != null) {
      customerCode = trans.getCustomer().
          getId();
    }
    receipt.getRecHead().setCustomerCode(customerCode);
  }

  public void retEseCode() {
    String eseCode = "";
    receipt.getRecHead().setEseCode(eseCode);
  }

  /**
   * A negative total yields "SCf", anything else "SCF".
   */
  public void retSaleType() {
    String saleType = "SCF";
    double totPay = trans.
        getTotalPaymentAmount().getDoubleValue();
    if (totPay < 0) {
      saleType = "SCf"; // negative total
    }
    receipt.getRecHead().setSaleType(saleType);
  }

  public void retSoc_shop_code() {
    String storeId = trans.getStore().
        getId();
    trans.getRegisterId();
    receipt.getRecHead().setSoc_shop_code(storeId);
  }

  public void setdocumentContainer(ReceiptContainer document) {
    receipt = document;
  }

  /**
   * A non-CMSMiscPaidOut argument throws ClassCastException here.
   */
  public void setModel(int type, Object mod) {
    this.model = (CMSMiscPaidOut) mod;
  }

  public void retProgRow() {
    receipt.getRecRow().setProgRow(this.row_receipt);
  }

  /**
   * "72" + 0 yields the string "720".
   */
  public void retCauTypeLine() {
    int code = 0;
    receipt.getRecRow().setCauType("72" + code);
  }

  public void retBarcode() {
    trans.getTransactionType();
    receipt.getRecRow().setBarcode("99999995");
  }

  public void retAssociateCode() {
    Employee consultantId = trans.getTheOperator();
    receipt.getRecRow().setAssociateCode(consultantId.getId());
  }

  public void retProductDescr() {
    String p = trans.getType();
    receipt.getRecRow().setProductDescr(p);
  }

  /**
   * Paid-out rows always carry quantity -1.
   */
  public void retQta() {
    int q = -1;
    receipt.getRecRow().setQta(q);
  }

  /**
   * This method, retGrosSale and retMovValue write the same amount, taken from trans.getAmount()
   * as a double.
   */
  public void retSalePrice() {
    Currency prz = trans.getAmount();
    receipt.getRecRow().setSalePrice(prz.doubleValue());
  }

  public void retGrosSale() {
    Currency gros = trans.getAmount();
    receipt.getRecRow().setGrosSale(gros.doubleValue());
  }

  public void retMovValue() {
    Currency amount = trans.getAmount();
    receipt.getRecRow().setMovValue(amount.doubleValue());
  }

  public void retDiscount() {

  }

  public void retMarkdown() {

  }

  public void retNetSale() {

  }

  public void setVat() {

  }

  public void setTax() {

  }

  /**
   * Zero-based: the first payment gets 0.
   */
  public void retProgPay() {
    receipt.getRecPay().setProgPay(this.row_receipt);
  }

  /**
   * Reads Payments at row_receipt, which tracks the current payment only during CreateReceiptPays.
   */
  public void retPaymentCashCode() {
    String code = Payments[row_receipt].getTransactionPaymentName();
    receipt.getRecPay().setPaymentCashCode(code);
  }

  public void retPaymentCode() {

  }

  public void retExchange() {
    receipt.getRecPay().setExchange("");
  }

  /**
   * Stores the amount of the payment at row_receipt as a double.
   */
  public void retAmount() {
    Currency val = Payments[row_receipt].getAmount();
    receipt.getRecPay().setAmount(val.doubleValue());
  }
}
