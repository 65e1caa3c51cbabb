/*
 * Reads a serialized transaction from a fixed file and prints its main figures to standard output.
 * The constructor deserializes one object. If it is a CMSCompositePOSTransactionAppModel, the
 * constructor prints the customer, creation date and operator. It then casts the payment
 * transaction to CMSCompositePOSTransaction and prints quantity, VAT, totals, discount, reduction,
 * the first line item and the first payment. Any other object type prints nothing.
 */
package com.dalnoren;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.discount.Discount;
import com.zentelio.cr.employee.Employee;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.pos.POSLineItemDetail;
import com.zentelio.cr.pos.PaymentTransaction;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;
import com.zentelio.cs.pos.CMSCompositePOSTransactionAppModel;
import com.zentelio.cs.pos.CMSReturnLineItemDetail;
import com.zentelio.cs.pos.CMSSaleLineItemDetail;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;
import java.util.Date;

public class TestTransaction {
	 /**
	  * These fields hold the stream and the objects read; only the constructor assigns them.
	  */
	 FileInputStream in = null;
	 ObjectInputStream s =null;
	 PaymentTransaction pay = null;
	 CMSCompositePOSTransactionAppModel  transmodel = null;
	 CMSCompositePOSTransaction          trans   = null;
	 Object obj;
	public TestTransaction() throws OptionalDataException, ClassNotFoundException, IOException {
		
		try {
			in = new FileInputStream("..\\files\\prod\\receiptblueprints\\CMSCompositePOSTransaction.rdo");
			s = new ObjectInputStream(in);
			obj = s.readObject();
			// The stream is closed once the single object is read; everything after it works only
			// on the deserialized object graph.
			s.close();
			if (obj instanceof CMSCompositePOSTransactionAppModel)
			{
				transmodel = (CMSCompositePOSTransactionAppModel) obj;
				Customer customer = transmodel.getCustomer();
				System.out.print(customer.getFirstName()+"\n");
		
				transmodel.getPaymentTransaction().getId();
				Date datecreated = transmodel.getPaymentTransaction().getCreateDate();
				System.out.print(datecreated.toString()+"\n");	
				
				Employee Operator = transmodel.getPaymentTransaction().getTheOperator();
				 Operator.getFirstName();
				System.out.print(Operator.getFirstName()+"\n");	
				
				
				// The cast assumes the app model's payment transaction is a
				// CMSCompositePOSTransaction; otherwise it throws ClassCastException.
				trans = (CMSCompositePOSTransaction)transmodel.getPaymentTransaction();
			
				int totQta = trans.getCompositeTotalQuantityOfItems();
				System.out.print(totQta+"\n");
				
				ArmCurrency totVat = trans.getCompositeVatAmount();
				System.out.print(totVat.getFormattedStringValue()+"\n");
				
				ArmCurrency totAmount = trans.getCompositeTotalAmountDue();
				System.out.print(totAmount.getFormattedStringValue()+"\n");
				
				Discount totDisc = trans.getDiscount();
				// A missing discount yields null, so the amount is printed only when one exists;
				// totRed below is handled the same way.
				if (totDisc != null)
				{
					System.out.print(totDisc.getAmount().getFormattedStringValue()+"\n");
				}
				
				
				ArmCurrency totRed = trans.getCompositeReductionAmount();
				if (totRed != null)
				{
				System.out.print(totRed.getFormattedStringValue()+"\n");
				}
				
				// Only the first line item is read, so the array must hold at least one element or
				// the index throws.
				POSLineItemDetail[] Lines = trans.getLineItemDetailsArray();
	
				// Sale and return details print the same five values; a detail of any other type
				// prints nothing here.
				if(Lines[0] instanceof CMSSaleLineItemDetail)
				{
					POSLineItem LineItem = Lines[0].getLineItem();
					String item = LineItem.getItem().getId();
					System.out.print(item+"\n");
					ArmCurrency ReductionAmount = Lines[0].getReductionAmount();
					System.out.print(ReductionAmount.getFormattedStringValue()+"\n");
					
					Integer qta = Lines[0].getLineItem().getQuantity();
					System.out.print(qta.toString()+"\n");
					
					ArmCurrency amountDueline = 
					Lines[0].getTotalAmountDue();
					amountDueline.getFormattedStringValue();
					System.out.print(amountDueline.getFormattedStringValue()+"\n");
					
					ArmCurrency amountVatline = Lines[0].getVatAmount();
					amountVatline.getFormattedStringValue();
			
					String description = Lines[0].getLineItem().getItemDescription();
					System.out.print(description+"\n");
					}
				else
				  if(Lines[0] instanceof CMSReturnLineItemDetail)
  				{		
  					POSLineItem LineItem = Lines[0].getLineItem();
					String item = LineItem.getItem().getId();
					System.out.print(item+"\n");
					ArmCurrency ReductionAmount = Lines[0].getReductionAmount();
					System.out.print(ReductionAmount.getFormattedStringValue()+"\n");
					
					Integer qta = Lines[0].getLineItem().getQuantity();
					System.out.print(qta.toString()+"\n");
					
					ArmCurrency amountDueline = 
					Lines[0].getTotalAmountDue();
					amountDueline.getFormattedStringValue();
					System.out.print(amountDueline.getFormattedStringValue()+"\n");
					
					ArmCurrency amountVatline = Lines[0].getVatAmount();
					amountVatline.getFormattedStringValue();
			
					String description = Lines[0].getLineItem().getItemDescription();
					System.out.print(description+"\n");
				
  				}
				
				
				// As with the line items, only the first payment is printed: its name and its
				// amount.
				Payment[] Payments = trans.getPaymentsArray();
				System.out.print(Payments[0].getTransactionPaymentName()+"\n");
				System.out.print(Payments[0].getAmount().formattedStringValue()+"\n");
				Payments[0].getCurrencyTypeConvertedFrom().getDescription();
			}
			s.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				in.close();
			}
		}
		
	
	}

	
	public static void main(String[] args) throws OptionalDataException, ClassNotFoundException, IOException {
		TestTransaction TestTransaction = new TestTransaction();

	}

}
