package com.dalnoren.reports.receipt.decoding.EOD;

import com.dalnoren.reports.receipt.decoding.ArmDecoder;
import com.dalnoren.reports.receipt.decoding.WrapperForEODZ;
import com.dalnoren.reports.receipt.decoding.WrapperForEODZ2;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cs.eod.CMSEODReport;
import com.zentelio.cs.readings.CMSTrialBalance;

import java.util.Date;

/** ---------------------------------------------------------------------
* <P> DecodeEODbase
* <P> This class implements the decoding of the serialized EOD report data.
* <P> It assigns OBJECT data to TREE for data presentation as specified by the RECEIPT.
----------------------------------------------------------------------------
*/

public class DecodeEODbase extends ArmDecoder {

	private CMSTrialBalance balanceEOD = null;
	private String cashier = "";
	private String currency = "";
	/**
	 * currEODKey and currEODValue hold the label and amount of the row being mapped. The row
	 * methods below read them, so CreateReceiptRows sets both before every mapRow call. Both stay
	 * null until the first row.
	 */
	private String currEODKey = null;
	private ArmCurrency currEODValue = null;
	private int EODType = 21;
	private CMSEODReport infoEODX = null;
	private WrapperForEODZ infoEODZ = null;
	private String shop = "";
	private String eodDescr = "TRANSACTION";

//-------------------------------------------------------------------------------------------------
	/** Loads the translated description of the report.
	*/
	public void Armreceipt()
	{
		// If this is not called before the header is mapped, eodDescr keeps "TRANSACTION" and
		// retCauType uses that.
		eodDescr = ArmConfig.translate("EODBASE","TRANSACTION");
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
		// Precondition: infoEODX must be set. Only a CMSEODReport or a WrapperForEODZ2 passed to
		// setModel sets it; a plain WrapperForEODZ leaves it null. Each report gives eight rows in
		// this fixed order, from initial to final drawer fund.
		currEODKey= ArmConfig.translate("EODINITFUND", "Initial Drawer Fund");
		currEODValue = (ArmCurrency) infoEODX.getDrawerFundInitial();
		mapRow();

		currEODKey= ArmConfig.translate("EODSALES", "Sales");
		currEODValue = (ArmCurrency) infoEODX.getSaleTotal();
		mapRow();

		currEODKey= ArmConfig.translate("EODSALESRET", "Sales/Return");
		currEODValue = (ArmCurrency) infoEODX.getSaleReturnTotal();
		mapRow();

		currEODKey= ArmConfig.translate("EODRETURNS", "Returns");
		// Worked example: a returns total of 120.00 becomes -120.00, so retQta also reports -1 for
		// this row.
		currEODValue = infoEODX.getReturnTotal().multiply(-1);// returns are shown as negative
		mapRow();

		currEODKey= ArmConfig.translate("EODPAIDINS", "Collections");
		currEODValue = (ArmCurrency) infoEODX.getCollections();
		mapRow();

		currEODKey= ArmConfig.translate("EODPAIDOUTS", "Paid outs");
		currEODValue = (ArmCurrency) infoEODX.getPaidouts();
		mapRow();

		currEODKey= ArmConfig.translate("EODCASHDROPS", "Cash drops");
		currEODValue = (ArmCurrency) infoEODX.getCashdrops();
		mapRow();

		currEODKey= ArmConfig.translate("EODFINALFUND", "Final Drawer Fund");
		currEODValue = (ArmCurrency) infoEODX.getDrawerFundTotal();
		mapRow();
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Associate code
	*/
	public void retAssociateCode()
	//Associate Code
	{
		// Rows carry the report operator as associate code, and the associate name is left empty.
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
		// cashier is set by setModel. It is the report operator, or the operator id when a wrapper
		// is given.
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

		// The header type is the report description loaded by Armreceipt.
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

		grossSale = currEODValue.round().doubleValue();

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

		// The amount is rounded with ArmCurrency.round before it is turned into a double.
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

		// Unlike movement, net sale and sale price, the payment amount is passed unrounded.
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
		// The exchange factor is always 1, and amounts are passed on as they are.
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

		// Quantity carries only the sign of the amount. -0.01 gives -1, while 0.00 and any
		// positive amount give 1.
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

		salePrice = currEODValue.round().doubleValue();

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
		// Any model of another type only updates EODType and leaves the fields from the previous
		// call in place.
		EODType = type;

		// WrapperForEODZ2 must be tested before WrapperForEODZ. The Z2 object is stored in a
		// WrapperForEODZ field, so it is a subtype and would otherwise take the last branch,
		// leaving infoEODX null.
		if(mod instanceof CMSEODReport)
		{
			CMSEODReport infoEOD = (CMSEODReport)mod;

			infoEODX = infoEOD;

			balanceEOD = infoEOD.getTrialBalance();
			shop = infoEOD.getStore();
			cashier = infoEOD.getOperator();
			// For a CMSEODReport the currency comes from the sale total's currency type. The
			// wrapper branches take it from the store instead.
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
