/*
 * Holds one detail line of a transaction as public string fields with getters and setters, and
 * computes several output values from an attached DAOItem record or an item string. getDes_pro,
 * getMov_value, getPe1 and getRatio read the DAOItem, and getProg and getSize_prog read rposItem.
 * Both must be set through their setters first, or those getters fail with a NullPointerException.
 * These computed getters ignore the matching fields that their setters write. getDes_pro and
 * getMov_value store their result back into a field as a side effect.
 */
package com.dalnoren.table;

import com.dalnoren.dao.DAOItem;
import com.dalnoren.utils.FileUtil;

/**
 * FIELDS_MAPPING_ROW names these getters in its FS entries.
 */
public class ArmTransactionDT extends FileUtil
{
		/**
		 * The field has the same name as its type. It is the record that every DAOItem-based
		 * getter reads.
		 */
		public DAOItem DAOItem;
		public String trTypeTender;
		public String d_flag;
		public String m_flag;
		public String pas;
		public String flag_state;
		public String idsale;
		public String prog;
		public String cau;
		public Integer prog_row;
		public String salesman_c;
		public String des_pro;
		public String commtext;
		public String size_c;
		public String size_prog;
		public String des_size;
		public String quant;
		public String vac;
		public String vap;
		public String sale_price;
		public String cost_price;
		public String gros_sell;
		public String mov_value;
		public String pe1;
		public String pe2;
		public String pe3;
		public String pe4;
		public String dis_amnt;
		public String red_amnt;
		public String rou_amnt;
		public String iva_c;
		public String ratio;
		public String tot_iva;
		public String cov;
		public String lastupd;
		public String flagstate;
		public String progtr;
		public String cost_list;
		public String cost_local;
		public String CR;
		/**
		 * Source for getProg and getSize_prog. It must be non-null before either one is called.
		 */
		public String rposItem;
		/**
		 * When non-null, getPe1 returns this value in preference to the DSC_REASON field of the
		 * record.
		 */
		public String couponReasonCode;
		
		
		public String getCau(){
			return this.cau;
		}
		public String getCommtext(){
			return this.commtext;
		}
		public String getCost_list(){
			return this.cost_list;
		}
		public String getCost_local(){
			return this.cost_local;
		}
		public String getCost_price(){
			return this.cost_price;
		}
		public String getCov(){
			return this.cov;
		}
		public String getD_flag(){
			return this.d_flag;
		}
		/**
		 * Resets des_pro to empty on every call, so a missing DES_PRO gives an empty string rather
		 * than a stale value. Pipes become spaces and the text is cut to 40 characters. For
		 * example, a 45-character description keeps its first 40 characters.
		 */
		public String getDes_pro(){
			this.des_pro="";
			if (this.getDAOItem().get("DES_PRO")!=null)
			{
				des_pro = this.getDAOItem().get("DES_PRO").toString();
				des_pro = des_pro.replace('|', ' ');
				if (des_pro.length()>40)
					des_pro = des_pro.substring(0,40);
			}
				return this.des_pro;
		}
		
		public String getDes_size(){
			return this.des_size;
		}
		public String getDis_amnt(){
			return this.dis_amnt;
		}
		public String getFlag_state(){
			return this.flag_state;
		}
		public String getFlagstate(){
			return this.flagstate;
		}
		public String getGros_sell(){
			return this.gros_sell;
		}
		public String getIdsale(){
			return this.idsale;
		}
		public String getIva_c(){
			return this.iva_c;
		}
		public String getLastupd(){
			return this.lastupd;
		}
		public String getM_flag(){
			return this.m_flag;
		}

		/**
		 * Takes the amount from TND_AMOUNT for TRNPOT and from NET_AMT_D for any other type.
		 * TRANSACTION_TYPE must be present, because compareTo is called on it.
		 */
		public String getMov_value(){
			String tr = (String) this.getDAOItem().get("TRANSACTION_TYPE");
			String field_value = "";
			if(tr.compareTo("TRNPOT") != 0)
				field_value = "NET_AMT_D";
			else
				field_value = "TND_AMOUNT";
			// Parsing through Float normalises the text. 12.5 gives 12.5, and 10 gives 10.0. Float
			// prints 10000000 and above in exponent form, such as 1.0E7.
			Float v = new Float(this.getDAOItem().get(field_value).toString());
			String vstr = v.toString();
			// Swaps the decimal point for a comma, so 12.5 becomes 12,5 and 10 becomes 10,0.
			this.mov_value = vstr.replace('.', ',');
			return this.mov_value;
		}
		public String getPas(){
			return this.pas;
		}
		/**
		 * The local pe1 shadows the field, so a value passed to setPe1 is never returned here.
		 * DSC_REASON must be present when no coupon reason is set.
		 */
		public String getPe1(){
			String pe1 = "";
			if (getCouponReasonCode()!=null){
				pe1 = getCouponReasonCode();
			}else
				pe1 = this.getDAOItem().get("DSC_REASON").toString();
			
			return pe1;
		}
		public String getPe2(){
			return this.pe2;
		}
		public String getPe3(){
			return this.pe3;
		}
		public String getPe4(){
			return this.pe4;
		}
		/**
		 * Returns the first 12 characters of rposItem and ignores the prog field. For
		 * ABCDEFGHIJKLMN it returns ABCDEFGHIJKL. The length check uses the trimmed text, so a
		 * string with fewer than 12 non-blank characters gives null.
		 */
		public String getProg(){
			String result = getRposItem();
			if (result.trim().length()<12)
				return null;
			
			return result.substring(0,12);
		}
		public Integer getProg_row(){
			return this.prog_row;
		}
		public String getProgtr(){
			return this.progtr;
		}
		public String getQuant(){
			return this.quant;
		}
		/**
		 * Always returns a new string and never writes the ratio field. An empty VAT_RATE gives
		 * 0,0. A rate of 0.5 becomes 50.0 and then 50,0, and a rate of 22 stays 22 and gives 22,0.
		 */
		public String getRatio(){
			Float v;
			// An absent VAT_RATE (null) is not equal to an empty string, so it reaches toString
			// and throws.
			if(!"".equals(this.getDAOItem().get("VAT_RATE")))
			{
				v = new Float(this.getDAOItem().get("VAT_RATE").toString());
				// rates given as a fraction are turned into a percentage
				if(v < 1)
					v = v * 100;
			}
			else
				v = new Float(0);
			String vstr = v.toString();
			vstr=vstr.replace('.', ',');
			return vstr;
		}
		public String getRed_amnt(){
			return this.red_amnt;
		}
		public String getRou_amnt(){
			return this.rou_amnt;
		}
		public String getSale_price(){
			return this.sale_price;
		}
		public String getSalesman_c(){
			return this.salesman_c;
		}
		public String getSize_c(){
			return this.size_c;
		}
		/**
		 * Returns the two characters at positions 9 and 10, which lie inside the 12-character
		 * prefix that getProg returns. For ABCDEFGHIJKL it returns JK.
		 */
		public String getSize_prog(){
			String result = getRposItem();
			if (result.trim().length()<12)
				return null;
			
			return result.substring(9,11);
		}
		public String getTot_iva(){
			return this.tot_iva;
		}
		public String getVac(){
			return this.vac;
		}
		public String getVap(){
			return this.vap;
		}
		public void setCau(String value){
			this.cau = value;
		}
		public void setCommtext(String value){
			this.commtext = value; 
		}
		public void setCost_list(String value){
			this.cost_list = value;
		}
		public void setCost_local(String value){
			this.cost_local = value;
		}
		public void setCost_price(String value){
			this.cost_price = value;
		}
		public void setCov(String value){
			this.cov = value;
		}
		public void setD_flag(String value){
			this.d_flag = value;
		}
		public void setDes_pro(String value){
			this.des_pro = value;
		}
		public void setDes_size(String value){
			this.des_size = value;
		}
		public void setDis_amnt(String value){
			this.dis_amnt = value;
		}
		public void setFlag_state(String value){
			this.flag_state = value;
		}
		public void setFlagstate(String value){
			this.flagstate = value;
		}
		public void setGros_sell(String value){
			this.gros_sell = value;
		}
		public void setIdsale(String value){
			this.idsale = value;
		}
		public void setIva_c(String value){
			this.iva_c = value;
		}
		public void setLastupd(String value){
			this.lastupd = value;
		}
		public void setM_flag(String value){
			this.m_flag = value;
		}
		public void setMov_value(String value){
			this.mov_value = value;
		}
		public void setPas(String value){
			this.pas = value;
		}
		public void setPe1(String value){
			this.pe1 = value;
		}
		public void setPe2(String value){
			this.pe2 = value;
		}
		public void setPe3(String value){
			this.pe3 = value;
		}
		public void setPe4(String value){
			this.pe4 = value;
		}
		/**
		 * Keeps only the first 8 characters. A value shorter than 8 throws
		 * StringIndexOutOfBoundsException, and getProg does not read this field.
		 */
		public void setProg(String value){
			this.prog = value.substring(0,8);
		}
		public void setProg_row(Integer value){
			this.prog_row = value;
		}
		public void setProgtr(String value){
			this.progtr = value;
		}
		public void setQuant(String value){
			this.quant = value;
		}
		public void setRatio(String value){
			this.ratio = value;
		}
		public void setRed_amnt(String value){
			this.red_amnt = value;
		}
		public void setRou_amnt(String value){
			this.rou_amnt = value;
		}
		public void setSale_price(String value){
			this.sale_price = value;
		}
		public void setSalesman_c(String value){
			this.salesman_c = value;
		}
		public void setSize_c(String value){
			this.size_c = value;
		}
		public void setSize_prog(String value){
			this.size_prog = value;
		}
		public void setTot_iva(String value){
			this.tot_iva = value;
		}
		public void setVac(String value){
			this.vac = value;
		}
		public void setVap(String value){
			this.vap = value;
		}
		public String getRposItem() {
			return rposItem;
		}
		public void setRposItem(String rposItem) {
			this.rposItem = rposItem;
		}
		public DAOItem getDAOItem() {
			return DAOItem;
		}
		public void setDAOItem(DAOItem dAOItem) {
			DAOItem = dAOItem;
		}
		public String getTrTypeTender() {
			return trTypeTender;
		}
		public void setTrTypeTender(String trTypeTender) {
			this.trTypeTender = trTypeTender;
		}
		public String getCouponReasonCode() {
			return couponReasonCode;
		}
		public void setCouponReasonCode(String couponReasonCode) {
			this.couponReasonCode = couponReasonCode;
		}
			
		}
