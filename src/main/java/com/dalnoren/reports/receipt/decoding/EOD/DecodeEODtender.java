package com.dalnoren.reports.receipt.decoding.EOD;

import com.dalnoren.reports.receipt.decoding.ArmDecoder;
import com.dalnoren.reports.receipt.decoding.WrapperForEODZ;
import com.dalnoren.reports.receipt.decoding.WrapperForEODZ2;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ARMHashTable;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyException;
import com.zentelio.cs.eod.AccountableMedia;
import com.zentelio.cs.eod.CMSEODReport;
import com.zentelio.cs.readings.CMSTrialBalance;

import java.util.Date;
import java.util.Enumeration;

/** ---------------------------------------------------------------------
* <P> DecodeEODtender
* <P> This class implements the decoding of the serialized EOD tender data.
* <P> It assigns EOD object data to TREE for data presentation as specified by the RECEIPT.
----------------------------------------------------------------------------
*/

public class DecodeEODtender extends ArmDecoder {

	private CMSTrialBalance balanceEOD = null;
	private String cashier = "";
	private String currency = "";
	/**
	 * currEODKey, currEODValue, currAccount and isTendered describe the row being mapped. The row
	 * methods read them, so all are set before each mapRow call.
	 */
	private String currEODKey = null;
	private ArmCurrency currEODValue = null;
	private int EODType = 21;
	private CMSEODReport infoEODX = null;
    private AccountableMedia currAccount;
	private WrapperForEODZ infoEODZ = null;
	private String shop = "";
	private String eodDescr = "FINANCIAL";
    /**
     * isTendered is true while the tendered row is mapped and false for the reported row.
     * retItemDetails reads it to set the row's type.
     */
    private boolean isTendered;

//-------------------------------------------------------------------------------------------------
	/** Loads the translated description of the report.
	*/
	public void Armreceipt()
	{
		// Until this runs, retCauType uses the default "FINANCIAL".
		eodDescr = ArmConfig.translate("EODTENDER","FINANCIAL");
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
		Enumeration<?> tkLines = null;
		// Only a CMSEODReport or a WrapperForEODZ2 sets infoEODX. With a plain WrapperForEODZ
		// model no rows are produced.
		if(infoEODX != null)
		{
			AccountableMedia[] am = infoEODX.getAccountableMedia();
			for(int i = 0; i < am.length; i++){
				currAccount = am[i];
				currEODKey = am[i].getDecription();
				ArmCurrency tendered = (ArmCurrency)am[i].getTendered();
				ArmCurrency reported = (ArmCurrency)am[i].getReported();
				// Media with both amounts zero are skipped. Otherwise exactly two rows follow,
				// tendered first, then reported, even if one of them is zero. For example,
				// tendered 0.00 and reported 50.00 give two rows.
				ArmCurrency zero = new ArmCurrency(0.0);
				try
				{
					// one row for the tendered and one for the reported amount
					if(!tendered.equals(zero) || !reported.equals(zero)){
						// Set isTendered before each mapRow, because the row is labelled while it
						// is built, not afterwards.
						isTendered = true;
						currEODValue = tendered;
						mapRow();
						isTendered = false;
						currEODValue = reported;
						mapRow();
					}
				}
				catch (CurrencyException _ce)
				{
					// A CurrencyException is logged and the loop moves on to the next media. If it
					// happens after the first mapRow, the tendered row has already been mapped
					// without its reported row.
					getTracer().error("Currency exception:"+_ce.toString());
				}
			}
		}
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Associate code
	*/
	public void retAssociateCode()
	//Associate Code
	{
		// In this receipt both the associate code and the associate name carry the media
		// description, not the cashier.
		String associate = currEODKey;

		getReceipt().getRecRow().setAssociateCode(associate);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the Associate name
	*/
	public void retAssociateName()
	//Associate Descr
	{
		String associate = "";
		associate = currEODKey;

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
		double val = 0.0;

		getReceipt().getRecRow().setGrosSale(0.0);
	}

//-------------------------------------------------------------------------------------------------
    /** Puts the current accountable media and its tendered or reported value into the row details
    */
    public void retItemDetails() {
        ARMHashTable details = null;
        String itemDetail = null;
        details = getReceipt().getRecRow().getItemDetails();
        // The row's details map receives the accountable media object itself along with the key
        // and amount. The map is used without a null check, so the row must already provide one.
        details.put("raw_object", currAccount);
        details.put("eodkey", currEODKey);
        details.put("eodvalue", currEODValue);

        if(isTendered){
            details.put("type", "tendered");
        }else{
            details.put("type", "reported");
        }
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

		// Net sale and movement are rounded, while retSalePrice and retPaymentAmount use the raw
		// amount.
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
		// Quantity is always 1 here, whatever the sign of the amount.
		int qta = 1;

		getReceipt().getRecRow().setQta(qta);
	}

//-------------------------------------------------------------------------------------------------
	/** Updates Transaction object with the sale price
	*/
	public void retSalePrice()
	//Sale price
	{
		double salePrice = 0.0;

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
