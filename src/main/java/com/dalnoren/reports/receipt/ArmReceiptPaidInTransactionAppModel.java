/*
 * Fills a ReceiptContainer from a paid-in CMSMiscCollection using three mapping tables inherited
 * from ArmReceiptDoc: one for the header, one applied per payment and one for a single detail row.
 * Each table entry either writes a literal into a field of the container's current object by
 * reflection ("I" or "S"), or calls a public no-argument ret* method of this class by name ("F").
 * Those methods read the transaction and write into the current header, row or pay.
 * setdocumentContainer and setModel must be called before any Create* method.
 */
package com.dalnoren.reports.receipt;

import com.zentelio.cr.currency.Currency;
import com.zentelio.cr.employee.Employee;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.POSLineItemDetail;
import com.zentelio.cs.collection.CMSMiscCollection;

import java.lang.reflect.InvocationTargetException;

public class ArmReceiptPaidInTransactionAppModel implements ArmReceiptDoc {
  CMSMiscCollection modelAppModel = null;
  /**
   * Transaction given to setModel; each Create* method copies it into trans before running its
   * mapping.
   */
  CMSMiscCollection model = null;
  /**
   * Read by every ret* method except retTransaction; it stays null until a Create* method has run.
   */
  CMSMiscCollection trans = null;
  /**
   * Container whose current header, row and pay the ret* methods write into; set through
   * setdocumentContainer.
   */
  ReceiptContainer receipt = null;
  POSLineItemDetail[] Lines = null;
  /**
   * Payments of the transaction, loaded by CreateReceiptPays and indexed by row_receipt.
   */
  Payment[] Payments = null;
  /**
   * Shared counter: during CreateReceiptPays it equals the index of the payment being mapped, and
   * CreateReceiptRows resets it to 0 so the single row gets progressive number 0.
   */
  int row_receipt = 0;

  public void Armreceipt() {

  }

  /**
   * Runs RECEIPT_MAPPING_HEAD in table order against the container's header. The try encloses the
   * whole loop, so the first entry that throws a caught exception stops all later entries; the
   * stack trace is printed and the header keeps what was already written.
   */
  public void CreateReceiptHeader() {
    trans = (CMSMiscCollection) this.model;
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
        // Empty signature and argument list: an "F" source must name a public method of this class
        // that takes no parameters, because getMethod finds only public methods.
        Class theParamTypes[] = new Class[0];
        Object theArgs[] = new Object[0];
        // A non-numeric source makes new Integer throw NumberFormatException, which the
        // IllegalArgumentException handler catches. getDeclaredField sees only fields declared on
        // the header's own class, not inherited ones.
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
            // A type code other than "I", "S" or "F" is skipped without notice.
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
   * Builds one ReceiptPay per payment. For index i it creates a fresh pay, makes it the
   * container's current pay so "F" methods write into it, runs RECEIPT_MAPPING_PAY, then stores it
   * at position i. With three payments, row_receipt runs 0, 1, 2 and the pays land at 0, 1, 2. An
   * empty payment array adds nothing.
   */
  public void CreateReceiptPays() {
    trans = (CMSMiscCollection) this.model;
    row_receipt = 0;
    Payments = trans.
        getPaymentsArray();
    for (int i = 0; i < Payments.length; i++) {
      // The try sits inside the payment loop, so a failing entry only cuts short this payment's
      // mapping; the partly filled pay is still stored below and the loop continues.
      try {
        ReceiptPay p = this.receipt.getNewRecPay();
        // Must come before the mapping loop, since the pay ret* methods write to
        // receipt.getRecPay() rather than to p.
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
      // ReceiptPays.setRow inserts with Vector.add, so i must not exceed the number already
      // stored; filling from 0 upwards appends.
      this.receipt.getRecPays().setRow(i, receipt.getRecPay());
      // Advanced only after the pay is stored, which keeps it equal to i for the next iteration's
      // Payments lookups.
      row_receipt++;
    }
  }

  /**
   * Builds a single detail row for the whole transaction from RECEIPT_MAPPING_ROW, following the
   * same sequence as CreateReceiptPays: new object, set as current, map, store. row_receipt stays
   * 0, so retProgRow writes 0.
   */
  public void CreateReceiptRows() {
    trans = (CMSMiscCollection) this.model;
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
    // Runs even when the mapping stopped early, so a partly filled row can be stored at position
    // 0.
    this.receipt.getRecRows().setRow(0, receipt.getRecRow());
  }

  /**
   * Reads model rather than trans, so it does not depend on a Create* method having run.
   */
  public void retTransaction() {
    String data = this.model.getId();
    receipt.getRecHead().setTransaction(data);
  }

  /**
   * Joins operator id and first name with a hyphen; id "105" gives "105-" followed by the first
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
   * The cause type follows the sign of the total payment amount: a total of -25.00 gives "69",
   * while 0 or any positive total gives "68".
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
   * The header customer code stays null when the transaction has no customer.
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
   * Uses the same sign test as retCauType: a negative total gives "SCf", otherwise "SCF".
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
   * mod must be a CMSMiscCollection, or the cast throws ClassCastException.
   */
  public void setModel(int type, Object mod) {
    this.model = (CMSMiscCollection) mod;
  }

  /**
   * Uses the shared counter, which CreateReceiptRows has reset to 0.
   */
  public void retProgRow() {
    receipt.getRecRow().setProgRow(this.row_receipt);
  }

  /**
   * Concatenates "68" with the int 0, so the row cause type is "680".
   */
  public void retCauTypeLine() {
    int code = 0;
    receipt.getRecRow().setCauType("68" + code);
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
   * Each paid-in row carries quantity 1.
   */
  public void retQta() {
    int q = 1;
    receipt.getRecRow().setQta(q);
  }

  /**
   * This method, retGrosSale and retMovValue all write the same transaction amount, converted to
   * double.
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
   * Payment progressive numbers start at 0, so the second payment gets 1.
   */
  public void retProgPay() {
    receipt.getRecPay().setProgPay(this.row_receipt);
  }

  /**
   * Indexes Payments by row_receipt, so the value matches the payment being mapped only while
   * CreateReceiptPays runs.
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
   * Uses the same indexing as retPaymentCashCode; the Currency amount is stored as a double.
   */
  public void retAmount() {
    Currency val = Payments[row_receipt].getAmount();
    receipt.getRecPay().setAmount(val.doubleValue());
  }
}
