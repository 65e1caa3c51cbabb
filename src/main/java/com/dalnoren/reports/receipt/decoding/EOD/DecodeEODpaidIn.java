package com.dalnoren.reports.receipt.decoding.EOD;

import com.dalnoren.reports.receipt.decoding.ArmDecoder;
import com.dalnoren.reports.receipt.decoding.WrapperForEODZ;
import com.dalnoren.reports.receipt.decoding.WrapperForEODZ2;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cs.eod.CMSEODReport;
import com.zentelio.cs.eod.CMSEODReport.PaidInsStruct;
import com.zentelio.cs.readings.CMSTrialBalance;

import java.util.Date;

/** ---------------------------------------------------------------------
* <P> DecodeEODpaidIn
* <P> This class implements the decoding of the serialized EOD paid-in data.
* <P> It assigns OBJECT data to TREE for data presentation as specified by the RECEIPT.
----------------------------------------------------------------------------
*/

public class DecodeEODpaidIn extends ArmDecoder {

	private CMSTrialBalance balanceEOD = null;
	private String cashier = "";
	private String currency = "";
	/**
	 * currEODKey and currEODValue hold the label and amount of the paid-in row being mapped. The
	 * row methods below read them, so both are set before every mapRow call.
	 */
	private String currEODKey = null;
	private ArmCurrency currEODValue = null;
	private int EODType = 21;
	private CMSEODReport infoEODX = null;
	private WrapperForEODZ infoEODZ = null;
	private String shop = "";
	private String eodDescr = "EOD Report";


//-------------------------------------------------------------------------------------------------
	/** Loads the translated description of the report.
	*/
	public void Armreceipt()
	{
		// Until this runs, retCauType uses the default "EOD Report".
		eodDescr = ArmConfig.translate("EODPAIDIN","EOD Report");
	}

//-------------------------------------------------------------------------------------------------
	public void CreateReceiptHeader()
	{
		mapHead();
	}

//-------------------------------------------------------------------------------------------------
	public void CreateReceiptPays()
	{
	}

//-------------------------------------------------------------------------------------------------
	public void CreateReceiptRows()
	{
		int i = 0;

		// "Paid in Details" is only the starting label. Each loop pass replaces it before mapRow,
		// so with no paid-ins nothing is mapped.
		currEODKey="Paid in Details";

		// infoEODX must be set by setModel: a CMSEODReport or a WrapperForEODZ2, but not a plain
		// WrapperForEODZ. A null array and an empty array both give no rows, because the null test
		// sits in the loop condition.
		PaidInsStruct[] paidIns = infoEODX.getPaidInsStruct();

		for(i=0;(paidIns!=null && i<paidIns.length);i++)
		{
			String paidinType = paidIns[i].getPaidInType();

			// The label is the configured value for the paid-in type when one exists, otherwise
			// the raw type. Both get a "- " prefix, so type X with no configured value shows as "-
			// X".
			if(ArmConfig.hasValue(paidinType))
			{
				currEODKey = "- "+ArmConfig.getValue(paidinType);
			}
			else
			{
				currEODKey = "- "+paidinType;
			}

			// The paid-in amount is used as is, with no sign change.
			currEODValue = (ArmCurrency)paidIns[i].getPaidInAmt();

			mapRow();
		}
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Associate code
	*/
	public void retAssociateCode()
	//Associate Code
	{
		// Rows carry the report operator as associate code, and the associate name is empty.
		String associate = cashier;

		getReceipt().getRecRow().setAssociateCode(associate);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Associate name
	*/
	public void retAssociateName()
	//Associate Descr
	{
		String associate = "";

		getReceipt().getRecRow().setAssociateDescr(associate);
	}

//-------------------------------------------------------------------------------------------------
	public void retBarcode()
	{
		String barCode = "";

		getReceipt().getRecRow().setBarcode(barCode);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Cashier's codename
	*/
	public void retCashier()
	//Cashier
	{
		String descr = cashier;

		getReceipt().getRecHead().setCashier(descr);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Cashier's description
	*/
	public void retCashierDescr()
	//Cashier Descr
	{
		String code = cashier;
		String descr = cashier;

		getReceipt().getRecHead().setCashierDescr(descr);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates type
	*/
	public void retCauType()
	// CAUTYPE
	{
		String code = eodDescr;

		getReceipt().getRecHead().setCauType(code);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates type
	*/
	public void retCauTypeLine()
	// CAUTYPE_LINE
	{
		int type = 0;

			// Every row gets the same line type, "EOD0".
			getReceipt().getRecRow().setCauType("EOD" + type);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Currency code
	*/
	public void retCurrencyCode()
	//Currency code
	{
		String code = currency;

		getReceipt().getRecHead().setCurrencyCode(code);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Customer Code
	*/
	public void retCustomerCode()
	//Customer Code
	{
		String code = null;

		getReceipt().getRecHead().setCustomerCode(code);
	}

//-------------------------------------------------------------------------------------------------
	public void retCustomerDetails()
	{
	}

//-------------------------------------------------------------------------------------------------
	public void retDiscount()
	//Discount
	{
		double discount = 0.0;

		getReceipt().getRecRow().setDiscount(discount);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the ESE code
	*/
	public void retEseCode()
	//Esecode
	{
		String eseCode = null;

		getReceipt().getRecHead().setEseCode(eseCode);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the ESE description
	*/
	public void retEseDescr()
	{
		String value = "";

		getReceipt().getRecHead().setEseDescr (value);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Fiscal Date/Time
	*/
	public void retFiscDateTime()
	//Fiscal Date/Time
	{
		Date value = null;

		getReceipt().getRecHead().setFiscDateTime(value);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Fiscal progressive
	*/
	public void retFiscprog()
	//Fiscal progressive
	{
		String value = null;

		getReceipt().getRecHead().setFiscprog(value);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Gross Sale Price
	*/
	public void retGrosSale()
	//Gross Sale Value
	{
		double grossSale = 0.0;

		grossSale = currEODValue.doubleValue();

		getReceipt().getRecRow().setGrosSale(grossSale);
	}

//-------------------------------------------------------------------------------------------------
	public void retItemDetails()
	{
	}

//-------------------------------------------------------------------------------------------------
	public void retMarkdown()
	// Markdown
	{
		double markdown = 0.0;

		getReceipt().getRecRow().setMarkDown(markdown);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the movement value
	*/
	public void retMovValue()
	//Movement Value
	{
		double movValue = 0.0;

		movValue = currEODValue.round().doubleValue();

		getReceipt().getRecRow().setMovValue(movValue);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the net sale value
	*/
	public void retNetSale()
	//Net Sale Value
	{
		double netSale = 0.0;
		int qta = 1;

		if(currEODValue.doubleValue()<0)
		{
			qta = -1;
		}

		netSale = currEODValue.round().doubleValue();

		getReceipt().getRecRow().setNetSale(netSale);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the payment amount
	*/
	public void retPaymentAmount()
	//Amount
	{
		ArmCurrency val = currEODValue;

		// The payment amount is passed unrounded.
		getReceipt().getRecPay().setAmount(val.doubleValue());
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Payment Code
	*/
	public void retPaymentCashCode()
	//Cash money code
	{
		String code = currEODKey;

		getReceipt().getRecPay().setPaymentCashCode(code);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Payment Code
	*/
	public void retPaymentCode()
	//Payment Code
	{
		String code = currEODKey;

		getReceipt().getRecPay().setPaymentCode(code);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Payment Exchange Factor
	*/
	public void retPaymentExchange()
	//Exchange
	{
		// The exchange factor is always 1, and amounts are passed on unconverted.
		getReceipt().getRecPay().setExchange("1");
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Payment progressive
	*/
	public void retPaymentProg()
	//Progressive of payment
	{
		getReceipt().getRecPay().setProgPay(currPayN);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Product Description
	*/
	public void retProductDescr()
	//Product name
	{
		String description = currEODKey;

		getReceipt().getRecRow().setItemDescription(description);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Row progressive
	*/
	public void retProgRow()
	//Progressive row
	{
		getReceipt().getRecRow().setProgRow(currRowN);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the QTA
	*/
	public void retQta()
	//Number of items
	{
		int qta = 1;

		// Quantity carries only the sign of the amount. -5.00 gives -1, while 0.00 gives 1.
		if(currEODValue.doubleValue()<0)
		{
			qta = -1;
		}

		getReceipt().getRecRow().setQta(qta);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the sale price
	*/
	public void retSalePrice()
	//Sale price
	{
		double salePrice = 0.0;

		// Sale price uses the raw amount, while movement and net sale use the rounded one.
		salePrice = currEODValue.doubleValue();

		getReceipt().getRecRow().setSalePrice(salePrice);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the SalesTransaction type
	*/
	public void retSaleType()
	//Sales type
	{
		String code = "EOD";

		getReceipt().getRecHead().setSaleType(code);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Store ID
	*/
	public void retSoc_shop_code()
	//Store Code
	{
		String code = shop;

		getReceipt().getRecHead().setSoc_shop_code(code);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Transaction ID
	*/
	public void retTransaction()
	//Transaction
	{
		getReceipt().getRecHead().setTransaction("");
	}

//-------------------------------------------------------------------------------------------------
	public void setdocumentContainer(ReceiptContainer document)
	{
		setReceipt(document);
	}

//-------------------------------------------------------------------------------------------------
	/** Assigns data structures that will provide the information.
	*/
	public void setModel(int type , Object mod)
	{
		// Any model of another type only updates EODType and keeps the previous data.
		EODType = type;

		// WrapperForEODZ2 must be tested before WrapperForEODZ. It is stored in a WrapperForEODZ
		// field, so it is a subtype and would otherwise take the last branch, leaving infoEODX
		// null.
		if(mod instanceof CMSEODReport)
		{
			CMSEODReport infoEOD = (CMSEODReport)mod;

			infoEODX = infoEOD;

			balanceEOD = infoEOD.getTrialBalance();
			shop = infoEOD.getStore();
			cashier = infoEOD.getOperator();
			// For a CMSEODReport the currency comes from the sale total. The wrapper branches take
			// the store's currency.
			currency = infoEOD.getSaleTotal().getCurrencyType().getCode();
		}
		else if(mod instanceof WrapperForEODZ2)
		{
			WrapperForEODZ2 infoEOD = (WrapperForEODZ2)mod;

			infoEODX = infoEOD.getReport();

			infoEODZ = infoEOD;

			balanceEOD = infoEODX.getTrialBalance();
			shop = infoEOD.getStore().getId();
			cashier = infoEOD.getTheOperator().getId();
			currency = infoEOD.getStore().getCurrencyType().getCode();
		}
		else if(mod instanceof WrapperForEODZ)
		{
			WrapperForEODZ infoEOD = (WrapperForEODZ)mod;

			infoEODX = null;

			infoEODZ = infoEOD;

			balanceEOD = infoEODZ.getTrialBalance();
			shop = infoEOD.getStore().getId();
			cashier = infoEOD.getTheOperator().getId();
			currency = infoEOD.getStore().getCurrencyType().getCode();
		}
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Tax value
	*/
	public void setTax()
	//Tax
	{
		double tax = 0.0;

		getReceipt().getRecRow().setTax(tax);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the VAT value
	*/
	public void setVat()
	//Vat
	{
		double vatRate = 0.0;

		getReceipt().getRecRow().setVat(vatRate);
	}

//-------------------------------------------------------------------------------------------------
}
