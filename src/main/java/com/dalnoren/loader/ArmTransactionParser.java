/*
 * Turns staging rows, one DAOItem at a time, into pipe-delimited header, detail and
 * inventory-trail text records, and writes each collected list to a file. A caller sets the
 * current row with setDAOItem and then calls parseTrn, or parseFiscDoc for trail records. parseTrn
 * filters the row by its transaction and record type, starts a new header when TRANSACTION_ID
 * changes, and resolves a reason code and quantity before building the detail. Each Create* method
 * walks a field-mapping table from the implemented interface, filling the HD, DT or InvTrail
 * object by reflection while appending the same values to a record string. Finished records
 * collect in three DAOPage lists that createFile writes out, and some lookups query the staging
 * table through a pooled connection.
 */
package com.dalnoren.loader;

import com.dalnoren.dao.DAOApplicationException;
import com.dalnoren.dao.DAOItem;
import com.dalnoren.dao.DAOPage;
import com.dalnoren.dao.DAOSystemException;
import com.dalnoren.dao.OracleDAO;
import com.dalnoren.dao.OraclePoolControl;
import com.dalnoren.dao.armTransaction.OraclearmtransactionDAO;
import com.dalnoren.table.ArmTransaction;
import com.dalnoren.table.ArmTransactionDT;
import com.dalnoren.table.ArmTransactionHD;
import com.dalnoren.table.ArmTransactionInvTrail;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;

import java.lang.reflect.InvocationTargetException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

public class ArmTransactionParser extends OracleDAO implements ArmTransaction {
	/**
	 * The current input row; the Check*, Create* and mapping methods all read from it, so it must
	 * be set before parsing, and CreateHeaderandDetailsFinacial and getMiscRowType replace or
	 * modify it.
	 */
	DAOItem DAOItem = null;
	
	/**
	 * parseTrn replaces DT for each accepted row and HD only when a new transaction starts, so HD
	 * keeps the values set at the transaction's first row while its later details are built.
	 */
	ArmTransactionDT DT = new ArmTransactionDT();
	ArmTransactionHD HD = new ArmTransactionHD();
	Long id_serial;
	
	ArmTransactionInvTrail InvTrail= new ArmTransactionInvTrail();
	/**
	 * Holds the TRANSACTION_ID of the last row checked; starting at "current" means the first row
	 * with any other id counts as a new transaction.
	 */
	String KeyCurrentTransaction= new String("current");//TRANSACTION_ID
	String KeyTestTransaction= new String("temp");							
	
	/**
	 * Finished record strings, one list per record kind, later written out by createFile.
	 */
	DAOPage recDTs = new DAOPage();
	DAOPage recHDs = new DAOPage();
	DAOPage recInvTrails= new DAOPage();
		
	/**
	 * Returns true when the row's TRANSACTION_ID differs from the previously stored one, and in
	 * both branches stores the current id for the next call; ids A, A, B give true, false, true.
	 * TRANSACTION_ID must be present or compareTo throws.
	 */
	private boolean CheckKey(){
		//false significa non creare una nuova hd
		boolean status = false;
		KeyTestTransaction = (String) getDAOItem().get("TRANSACTION_ID");
		if (KeyCurrentTransaction.compareTo(KeyTestTransaction) != 0){
			KeyCurrentTransaction = (String) getDAOItem().get("TRANSACTION_ID");
			KeyTestTransaction = KeyCurrentTransaction;
					
			status = true;
			
		}else{
			KeyCurrentTransaction = (String) getDAOItem().get("TRANSACTION_ID");			
			
			status = false;
			
		}
		return status;
	}

	/**
	 * Accepts the row if TRANSACTION_TYPE equals any HEADER_TRX_TYPE_CODE or the trimmed
	 * RECORD_TYPE equals any ROW_TRX_TYPE_CODE; the second loop never resets a true from the
	 * first. TRANSACTION_TYPE is compared untrimmed.
	 */
	private boolean CheckRecordType(){
		boolean status = false;			
		int map_type = 0;		
		String field = (String) getDAOItem().get("TRANSACTION_TYPE");
		for (map_type = 0;map_type < HEADER_TRX_TYPE_CODE.length; map_type++){
			String mapT = HEADER_TRX_TYPE_CODE[map_type];				
			if (field.compareTo(mapT) == 0){				
				status = true;
				break;						
			}
		}
		
		field = (String) getDAOItem().get("RECORD_TYPE");
		field = field.trim();
		for (map_type = 0;map_type < ROW_TRX_TYPE_CODE.length; map_type++){
			String mapT = ROW_TRX_TYPE_CODE[map_type];				
			if (field.compareTo(mapT) == 0){				
				status = true;
				break;						
			}
		}		
		return status;
	}
	
	private String CreateDetails(){		
		String record = new String();
		int map_record = 0;
		map_record =  FIELDS_MAPPING_ROW.length;
		
		try{
			for (map_record = 0;map_record < FIELDS_MAPPING_ROW.length; map_record++){
					
				String field = FIELDS_MAPPING_ROW[map_record][0];				
				String type = FIELDS_MAPPING_ROW[map_record][1];
				String value = FIELDS_MAPPING_ROW[map_record][2];
				
				// aggiorna il DAOItem della DT (dettagli)
				DT.setDAOItem(this.getDAOItem());
				// The separator goes before every entry but the first, so entries a, b, c give
				// "a|b|c".
				if (record.compareTo("") != 0){
					record += "|";
				}
				
				if (type.compareTo("I") == 0){
					DT.getClass().getDeclaredField(field).set(DT,new Integer(value));
					record += new Integer(value).intValue();
				}else
				if (type.compareTo("S") == 0){
					DT.getClass().getDeclaredField(field).set(DT,value);
					record += value;
				}else
				if (type.compareTo("FL") == 0){
					Class[]  cl = new Class[]{};
					Object[] ar = new Object[]{};
					Long l = (Long) DT.getClass().getMethod(value,cl).invoke(DT,ar); 				
					DT.getClass().getDeclaredField(field).set(DT,l);
					record += l;
				}else
				if (type.compareTo("FS") == 0){
					Class[]  cl = new Class[]{};
					Object[] ar = new Object[]{};
					String s = (String) DT.getClass().getMethod(value,cl).invoke(DT,ar); 				
					DT.getClass().getDeclaredField(field).set(DT,s);					
					record += s;
				}else
				if (type.compareTo("FD") == 0){
					Class[]  cl = new Class[]{};
					Object[] ar = new Object[]{};					
					String s = (String) DT.getClass().getMethod(value,cl).invoke(DT,ar);
					DT.getClass().getDeclaredField(field).set(DT,s);					
					record += s;				
				}else
				if (type.compareTo("RF") == 0){				
					Float v = null;
					if (getDAOItem().get(value) != ""){	
						v = new Float(getDAOItem().get(value).toString());
					}else{
						v = new Float((float)0.0);
					}								
					String vstr = v.toString();
					vstr = vstr.replace('.',',');
					record += vstr;					
				}else
				if (type.compareTo("RI") == 0){				
					Integer v = null;
					if (getDAOItem().get(value) != ""){	
						v = new Integer(getDAOItem().get(value).toString());
					}else{
						v = new Integer(0);
					}							
					DT.getClass().getDeclaredField(field).set(DT,v);
					record += v;				
				}else
				if (type.compareTo("RS") == 0){				
					String v = (String) getDAOItem().get(value);									
					DT.getClass().getDeclaredField(field).set(DT,v);
					record += v;
				}else
				if (type.compareTo("RD") == 0){				
					String v = (String)getDAOItem().get(value);
					if (getDAOItem().get(value) != ""){							
						DT.getClass().getDeclaredField(field).set(DT,v);
					}
					record+=v;					
				}								
			}
			return record;
		}catch (SecurityException e) {
			getTracer().error(e.toString());
			e.printStackTrace();
		}catch (IllegalArgumentException e) {
			getTracer().error(e.toString());
			e.printStackTrace();
		}catch (IllegalAccessException e) {
			getTracer().error(e.toString());
			e.printStackTrace();
		}catch (NoSuchFieldException e) {
			getTracer().error(e.toString());				
			e.printStackTrace();
		}catch (NoSuchMethodException e) {
			getTracer().error(e.toString());
			e.printStackTrace();		
		}catch (InvocationTargetException e) {		
			getTracer().error(e.toString());
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * t selects the list and writer: "H" writes the header buffer through HD, "D" the detail
	 * buffer through DT, "I" the trail buffer through InvTrail, each opening filename, writing
	 * every record in order and closing it. Any other t writes nothing.
	 */
	public void createFile(String filename,DAOPage rec,String t) {
		    if (t.compareTo("H") == 0){
			    HD.openFile_W(filename);
			    for (int i=0;i < getRecHDs().size(); i++){
				    String r = (String) getRecHDs().get(i);
				    HD.writeRecord(r);
			    }
			    HD.closeFile();
		    }	
		    if (t.compareTo("D") == 0){
			    DT.openFile_W(filename);
			    for (int i=0;i < getRecDTs().size(); i++){
				    String r = (String) getRecDTs().get(i);
				    DT.writeRecord(r);
			    }
			    DT.closeFile();
		    }	
		    if (t.compareTo("I") == 0){
			    InvTrail.openFile_W(filename);
			    for (int i=0;i < getRecInvTrails().size(); i++){
				    String r = (String) getRecInvTrails().get(i);
				    InvTrail.writeRecord(r);
			    }
			    InvTrail.closeFile();
		    }				
	}
	
	/**
	 * Walks FIELDS_MAPPING_HEAD into HD the same way CreateDetails walks its table, with no RF
	 * type. On a reflection failure it returns the record built so far rather than null, so
	 * callers always get a string.
	 */
	private String CreateHeader(){
		String record = new String();
		int map_record = 0;
		map_record =  FIELDS_MAPPING_HEAD.length;
		
		try{
			for (map_record = 0;map_record < FIELDS_MAPPING_HEAD.length; map_record++){
					
				String field = FIELDS_MAPPING_HEAD[map_record][0];				
				String type = FIELDS_MAPPING_HEAD[map_record][1];
				String value = FIELDS_MAPPING_HEAD[map_record][2];
				
				HD.setDAOItem(this.getDAOItem());
				if (record.compareTo("") != 0){
					record += "|";
				}
								
				if (type.compareTo("I") == 0){
					HD.getClass().getDeclaredField(field).set(HD,new Integer(value));
					record += new Integer(value).intValue();
				}else
				if (type.compareTo("S") == 0){
					HD.getClass().getDeclaredField(field).set(HD,value);
					record += value;
				}else
				if (type.compareTo("FL") == 0){
					Class[]  cl = new Class[]{};
					Object[] ar = new Object[]{};
					Long l = (Long) HD.getClass().getMethod(value,cl).invoke(HD,ar); 				
					HD.getClass().getDeclaredField(field).set(HD,l);
					record += l;
				}else
				if (type.compareTo("FS") == 0){
					Class[]  cl = new Class[]{};
					Object[] ar = new Object[]{};
					String s = (String) HD.getClass().getMethod(value,cl).invoke(HD,ar); 				
					HD.getClass().getDeclaredField(field).set(HD,s);					
					record += s;
				}else
				if (type.compareTo("FD") == 0){
					Class[]  cl = new Class[]{};
					Object[] ar = new Object[]{};					
					String s = (String) HD.getClass().getMethod(value,cl).invoke(HD,ar);
					HD.getClass().getDeclaredField(field).set(HD,s);					
					record += s;				
				}else
				if (type.compareTo("RI") == 0){							
					Integer v = new Integer(0);
					if (getDAOItem().get(value) != ""){	
						v = (Integer) getDAOItem().get(value);												
					}
					
					HD.getClass().getDeclaredField(field).set(HD,v);					
					record += v.intValue();				
				}else
				if (type.compareTo("RS") == 0){				
					String v = (String) getDAOItem().get(value);																		
					HD.getClass().getDeclaredField(field).set(HD,v);					
					record += v;					
				}else
				if (type.compareTo("RD") == 0){
					String v = (String)getDAOItem().get(value);
					// una data vuota lascia il campo vuoto nel record
					if (v != null && v.trim().length() > 0){
						HD.getClass().getDeclaredField(field).set(HD,v);										
						record+=v;
					}					
				}				
			}
			return record;
		}catch (SecurityException e) {
			getTracer().error(e.toString());
			e.printStackTrace();
		}catch (IllegalArgumentException e) {
			getTracer().error(e.toString());
			e.printStackTrace();
		}catch (IllegalAccessException e) {
			getTracer().error(e.toString());
			e.printStackTrace();
		}catch (NoSuchFieldException e) {
			getTracer().error(e.toString());				
			e.printStackTrace();
		}catch (NoSuchMethodException e) {
			getTracer().error(e.toString());
			e.printStackTrace();		
		}catch (InvocationTargetException e) {		
			getTracer().error(e.toString());
			e.printStackTrace();
		}
		return record;
	}

	/**
	 * Replaces the current row with the financial transaction fetched by its TRANSACTION_ID. Only
	 * when getMiscRowType finds a MISC_ITEM reason does it add one header and, if it builds, one
	 * detail. DAO errors are traced, and nothing is added for that row.
	 */
	private void CreateHeaderandDetailsFinacial(){
		String record = null;		
		OraclearmtransactionDAO oradao = new OraclearmtransactionDAO();
		try {
			DAOItem rec  = oradao.getFinancialTransaction((String)getDAOItem().get("TRANSACTION_ID"));		
			// From here on getDAOItem returns the fetched record, so getMiscRowType and both
			// builders read it instead of the staging row.
			setDAOItem(rec);
			if (getMiscRowType() == true){
				record = CreateHeader();
				recHDs.add(record);
				record = CreateDetails();
				if (record != null){
					recDTs.add(record);
				}
			}
		} catch (DAOSystemException e) {									
			getTracer().error(e.toString());
			e.printStackTrace();
		} catch (DAOApplicationException e) {			
			getTracer().error(e.toString());
			e.printStackTrace();
		}
	}
	
	/**
	 * Walks FIELDS_MAPPING_INVTRAIL into InvTrail like the other builders, adding RL for Long
	 * columns, and an RF that also stores the comma-decimal string in the field. doc_type matters
	 * only for the getPAYMENT_C entry. On a reflection failure it returns the partial record.
	 */
	private String CreateInvtrail(String doc_type){
		String record = new String();
		int map_record = 0;
		map_record =  FIELDS_MAPPING_INVTRAIL.length;
		
		try{
			for (map_record = 0;map_record < FIELDS_MAPPING_INVTRAIL.length; map_record++){
					
				String field = FIELDS_MAPPING_INVTRAIL[map_record][0];				
				String type = FIELDS_MAPPING_INVTRAIL[map_record][1];
				String value = FIELDS_MAPPING_INVTRAIL[map_record][2];
				 						
				if (record.compareTo("") != 0){
					record += "|";
				}
								
				if (type.compareTo("I") == 0){
					InvTrail.getClass().getDeclaredField(field).set(InvTrail,new Integer(value));
					record += new Integer(value).intValue();
				}else
				if (type.compareTo("S") == 0){		 			
					InvTrail.getClass().getDeclaredField(field).set(InvTrail,value);
					record += value;
				}else
				if (type.compareTo("FL") == 0){
					Class[]  cl = new Class[]{};
					Object[] ar = new Object[]{};
					Long l = (Long) InvTrail.getClass().getMethod(value,cl).invoke(InvTrail,ar); 				
					InvTrail.getClass().getDeclaredField(field).set(InvTrail,l);
					record += l;
				}else
				if (type.compareTo("FS") == 0){
					Class[]  cl = new Class[]{};
					Object[] ar = new Object[]{};			
					String s;
					// For the getPAYMENT_C entry with doc_type "TF" (any case), the record gets
					// "003" without calling the getter or setting the field; any other doc_type
					// calls the getter as usual.
					if (value.equalsIgnoreCase("getPAYMENT_C")){
						if (doc_type.equalsIgnoreCase("TF")){
							s = "003";
					}else{
							s = (String) InvTrail.getClass().getMethod(value,cl).invoke(InvTrail,ar); 				
							InvTrail.getClass().getDeclaredField(field).set(InvTrail,s);
						}						 	
					}else{											
						s = (String) InvTrail.getClass().getMethod(value,cl).invoke(InvTrail,ar);
						InvTrail.getClass().getDeclaredField(field).set(InvTrail,s);
					}
					record += s;
				}else
				if (type.compareTo("FD") == 0){					
					Class[]  cl = new Class[]{};
					Object[] ar = new Object[]{};					
					String s = (String) InvTrail.getClass().getMethod(value,cl).invoke(InvTrail,ar);
					InvTrail.getClass().getDeclaredField(field).set(InvTrail,s);														
					record += s;				
				}else
				if (type.compareTo("RI") == 0){				
					Integer v = new Integer(0);
					if (getDAOItem().get(value) != ""){	
						v = (Integer) getDAOItem().get(value);						
					}							
					InvTrail.getClass().getDeclaredField(field).set(InvTrail,v);
					record += v.intValue();				
				}else
				if (type.compareTo("RS") == 0){				
					String v = (String) getDAOItem().get(value);
					InvTrail.getClass().getDeclaredField(field).set(InvTrail,v);
					record += v;				
				}else
				if (type.compareTo("RF") == 0){
					Float v = null;
					if (getDAOItem().get(value) != ""){	
						v = new Float(getDAOItem().get(value).toString());
					}else{
						v = new Float((float)0.0);
					}								
					String vstr = v.toString();
					vstr = vstr.replace('.',',');
					InvTrail.getClass().getDeclaredField(field).set(InvTrail,vstr);					
					record += vstr;
				}else
				if (type.compareTo("RL") == 0){
					Long v = (Long) getDAOItem().get(value);							
					InvTrail.getClass().getDeclaredField(field).set(InvTrail,v);
					record += v;				
				}else
				if (type.compareTo("RD") == 0){
					String v = (String)getDAOItem().get(value);
					if (getDAOItem().get(value) != ""){							
						InvTrail.getClass().getDeclaredField(field).set(InvTrail,v);
					}
					record+=v;					
				}else								
				if (type.compareTo("S") == 0){				
					InvTrail.getClass().getDeclaredField(field).set(InvTrail,value);
					record += value;
				}				
			}
			return record;
		}catch (SecurityException e) {
			getTracer().error(e.toString());
			e.printStackTrace();
		}catch (IllegalArgumentException e) {
			getTracer().error(e.toString());
			e.printStackTrace();
		}catch (IllegalAccessException e) {
			getTracer().error(e.toString());
			e.printStackTrace();
		}catch (NoSuchFieldException e) {
			getTracer().error(e.toString());				
			e.printStackTrace();
		}catch (NoSuchMethodException e) {
			getTracer().error(e.toString());
			e.printStackTrace();		
		}catch (InvocationTargetException e) {		
			getTracer().error(e.toString());
			e.printStackTrace();
		}
		return record;
	}

	public ArmTransactionInvTrail getArmTransactionInvTrailClass(){
		return InvTrail;
	}
	
	
	public ArmTransactionParser getArmTransactionParser() {
		return null;
	}

	public DAOItem getDAOItem() {
		return DAOItem;
	}

	public ArmTransactionDT getDTTransactionClass(){
		return DT;
	}

	public ArmTransactionHD getHDTransactionClass(){
		return HD;
	}

	/**
	 * Reads the CASHIER_TXN_REASON of the transaction's 'P' record and looks for a MISC_ITEM entry
	 * whose column 1 equals it. On a match, DT's reason comes from column 3 and its item from
	 * column 0. Its quantity is "0" when column 2 is "0", otherwise the row's QUANTITY. It then
	 * copies TND_AMOUNT from the 'A' record into the current row. Returns true only on a MISC_ITEM
	 * match.
	 */
	private boolean getMiscRowType(){
		boolean status = false;		
		CallableStatement stmt = null;
		String result = "";
        ResultSet rs = null;
		String tr =  (String) getDAOItem().get("TRANSACTION_ID");
		String sqlStatement = "select CASHIER_TXN_REASON from arm_stg_txn_dtl where transaction_id = ? and record_type='P'";						
		// The same pooled connection serves both queries below.
		Connection con = OraclePoolControl.getOracleConnector().getConnection();		
		try{					
			stmt = con.prepareCall(sqlStatement);					
			stmt.setString(1,tr);			
            rs = stmt.executeQuery();
                        
            // If several 'P' records exist, the last one read wins.
            while (rs.next()){
            	result = rs.getString("CASHIER_TXN_REASON");
            }            
            rs.close();
            stmt.close();
		}catch(Exception ecc){						
			 getTracer().error(ecc.toString());
			 try {rs.close();} catch(Exception e){}
             try {stmt.close();} catch(Exception e){}
		}
		
		// The first matching MISC_ITEM entry is used and the loop stops.
		for (int x = 0; x < MISC_ITEM.length; x++) {
			String appo = MISC_ITEM[x][1];					
			if (result.compareTo(appo) == 0){		
				status = true;							
				String qta = MISC_ITEM[x][2];
				String cau = MISC_ITEM[x][3];
				String item = MISC_ITEM[x][0];
				DT.setCau(cau);
				DT.setRposItem(item);
				if (qta.compareTo("0") == 0){					
					DT.setQuant("0");
				}else{					
					// QUANTITY must be present here, or toString throws.
					DT.setQuant(getDAOItem().get("QUANTITY").toString());	
				}
				
				break;
			}
		}	
		
		sqlStatement = "select TND_AMOUNT from arm_stg_txn_dtl where record_type='A' and transaction_id=?";
		result = "";
		try{					
			stmt = con.prepareCall(sqlStatement);					
			stmt.setString(1,tr);			
            rs = stmt.executeQuery();            
            while (rs.next()){
            	String str = rs.getString("TND_AMOUNT");
            	result = str;
            }            
            rs.close();
            stmt.close();
		}catch(Exception ecc){						
			 getTracer().error(ecc.toString());
			 try {rs.close();} catch(Exception e){}
             try {stmt.close();} catch(Exception e){}
             try {con.close();} catch(Exception e){}
		}
		
		// result is reset before the second query. If there is no 'A' row, TND_AMOUNT receives "".
		DAOItem rec  = getDAOItem();
		rec.put("TND_AMOUNT",result);
		setDAOItem(rec);
		
		return status;		
	}

	public DAOPage getRecDTs() {
		return recDTs;
	}

	public DAOPage getRecHDs() {
		return recHDs;
	}

	public DAOPage getRecInvTrails(){
		return recInvTrails;
		} 
	
	/**
	 * Finds the first ROW_TRX_LINE_TYPE_MAPPING entry whose transaction type, line item type,
	 * original line type and record type equal the row's trimmed TRANSACTION_TYPE, LINE_ITEM_TYPE,
	 * ORIG_LINE_ITEM_TYPE and RECORD_TYPE, and sets DT's reason and quantity from it. All four
	 * columns must be non-null. Returns false when no entry matches.
	 */
	private boolean GetRowMapping(){
		boolean status = false;
		getDAOItem().get("LINE_ID");
		String strValue = (String) getDAOItem().get("LINE_ITEM_TYPE");
		String strTrx = (String) getDAOItem().get("TRANSACTION_TYPE");
		String strOrig_line = (String) getDAOItem().get("ORIG_LINE_ITEM_TYPE");
		String recordType = (String) getDAOItem().get("RECORD_TYPE");
		
		for (int i = 0; i < ArmTransaction.ROW_TRX_LINE_TYPE_MAPPING.length; i++) {
				String transaction_type = ArmTransaction.ROW_TRX_LINE_TYPE_MAPPING[i][0];
				String line_item_type = ArmTransaction.ROW_TRX_LINE_TYPE_MAPPING[i][1];
				String asis_cau_code = ArmTransaction.ROW_TRX_LINE_TYPE_MAPPING[i][2];
				String asis_cau_descr = ArmTransaction.ROW_TRX_LINE_TYPE_MAPPING[i][3];				
				String asis_cau_sign = ArmTransaction.ROW_TRX_LINE_TYPE_MAPPING[i][4];
				String lineorig =ArmTransaction.ROW_TRX_LINE_TYPE_MAPPING[i][5];
				String lineRecord_Type = ArmTransaction.ROW_TRX_LINE_TYPE_MAPPING[i][6];				
				if ((line_item_type.compareTo(strValue.trim()) == 0) 
				 && (transaction_type.compareTo(strTrx.trim()) == 0)
				 && (lineorig.compareTo(strOrig_line.trim()) == 0)
				 && (lineRecord_Type.compareTo(recordType.trim()) == 0)){
					
					//cerca la causale in base al MISC_ITEM_ID e non al segno
					for (int x = 0; x < MISC_ITEM.length; x++) {
						// A MISC_ITEM entry whose column 1 equals the row's MISC_ITEM_ID (treated
						// as "" when null) takes precedence over the mapping entry's own reason
						// code.
						String appo = MISC_ITEM[x][1];
						String appo2 = "";
						if ((String)getDAOItem().get("MISC_ITEM_ID") != null){
							appo2 = (String)getDAOItem().get("MISC_ITEM_ID");
						} 
						String cau = "";
						if (appo2.compareTo(appo) == 0){
							String qta = MISC_ITEM[x][2];													
							
							// With an empty quantity column the reason depends on the entry's
							// sign: "-" picks column 3, anything else column 4. A non-empty
							// quantity column always picks column 3; e.g. sign "+" with quantity
							// "" gives column 4.
							if (qta.compareTo("") == 0){
								if (asis_cau_sign.compareTo("-") == 0){
									cau = MISC_ITEM[x][3];
								}else{
									cau = MISC_ITEM[x][4];
								}
							}else{
								cau = MISC_ITEM[x][3];								
							}
							
							DT.setCau(cau);
							if (qta.compareTo("0") == 0){					
								DT.setQuant("0");
							}else{					
								DT.setQuant(getDAOItem().get("QUANTITY").toString());	
							}
							
							return true;
						}
					}
					
					// With no MISC_ITEM match, a CREDIT tender on the transaction swaps the
					// entry's reason code for CREDIT_CODE.
					String cau_changed = getTransactionTenderCode();
					if (cau_changed.compareTo("") != 0){
						asis_cau_code = cau_changed;
					}
					
				 	DT.setCau(asis_cau_code);
					
					// "-" prefixes the QUANTITY text (3 becomes "-3"), "+" copies it and "N" gives
					// "0"; any other sign leaves DT's quantity unchanged.
					if (asis_cau_sign.compareTo("-") == 0){
						DT.setQuant("-"+getDAOItem().get("QUANTITY").toString());
					}else
					if (asis_cau_sign.compareTo("+") == 0){
						DT.setQuant(getDAOItem().get("QUANTITY").toString());
					}else
					if (asis_cau_sign.compareTo("N") == 0){
						DT.setQuant("0");
					}
					
					status = true;
					return status;
				}		
		}	
		return status;
	}

	/**
	 * The local starts null, so each call builds a new AutoTracer for this object.
	 */
	public Tracer getTracer() {
		Tracer tracer = null;
		if (tracer == null){
			tracer = new AutoTracer(this);
		}
		return tracer;
	}
	
	/**
	 * Each call queries the transaction's 'A' record and returns CREDIT_CODE when its TND_TYPE,
	 * trimmed, is exactly "CREDIT", and "" otherwise, including when no record is found.
	 */
	private String getTransactionTenderCode(){
		String codeType = null;
		CallableStatement stmt = null;
		String result = "";
        ResultSet rs = null;
		String tr =  (String) getDAOItem().get("TRANSACTION_ID");
		String sqlStatement = "select TND_TYPE from arm_stg_txn_dtl where transaction_id = ? and record_type='A'";						
		Connection con = OraclePoolControl.getOracleConnector().getConnection();		
		try{					
			stmt = con.prepareCall(sqlStatement);					
			stmt.setString(1,tr);			
            rs = stmt.executeQuery();
                        
            while (rs.next()){
            	result = rs.getString("TND_TYPE");
            }            
            rs.close();
            stmt.close();
		}catch(Exception ecc){						
			 getTracer().error(ecc.toString());
			 try {rs.close();} catch(Exception e){}
             try {stmt.close();} catch(Exception e){}
             try {con.close();} catch(Exception e){}
		}
				
		if (result.trim().compareTo("CREDIT") == 0)
			codeType = CREDIT_CODE;
		else
			codeType = "";
		
		return codeType;			
	}
	
	/**
	 * Appends one inventory-trail record built from the current row, passing doc_type through to
	 * CreateInvtrail.
	 */
	public void parseFiscDoc(String soc,String shop,String doc_type){							
		String rec_Detail = CreateInvtrail(doc_type);
		recInvTrails.add(rec_Detail);
	}
	
	/**
	 * Processes the current staging row and appends to the header and detail buffers; setDAOItem
	 * must be called first.
	 */
	public void parseTrn(String soc,String shop) {	
		boolean type_tr = true;
		// Rows whose types match neither code table produce nothing.
		if (CheckRecordType() == false) return;//controlla il tipo di record		
		// Each accepted row starts with a fresh DT so detail values from the previous row do not
		// carry over.
		DT = new ArmTransactionDT();
		String tr =  getDAOItem().get("TRANSACTION_TYPE").toString().trim();
		// TRNCOL and TRNPOT rows take the financial path, which builds its own header and detail
		// and returns before CheckKey, so the stored transaction id is not updated for them.
		if ((tr.compareTo("TRNCOL") == 0) || (tr.compareTo("TRNPOT") == 0)){
			HD = new ArmTransactionHD();
			HD.setSoc(soc);
			HD.setShop_c(shop);
			CreateHeaderandDetailsFinacial();
			return;
		}else {
			 type_tr = true;
			// ID_ITM must be present, or toString throws.
			DT.setRposItem (getDAOItem().get("ID_ITM").toString().trim());
		}
		//controlla chiave	
		if (CheckKey()){
			//inserisce l'header
			HD = new ArmTransactionHD();
			HD.setSoc(soc);
			HD.setShop_c(shop);
			// A header is added only on the first row of each transaction and only if that row
			// maps; later rows of the same transaction make CheckKey return false.
			if (GetRowMapping() == true){
				String rec_Head = CreateHeader();
				recHDs.add(rec_Head);
			}
		}
		String rec_Detail = null;
		// GetRowMapping runs again for the detail, repeating its tender query and resetting DT's
		// reason and quantity for this row.
		if (GetRowMapping() == true){			
			// The header's coupon reason is copied into DT so the transaction's details carry it.
			if (HD.getCoupon_reasonCode() != null)
				DT.setCouponReasonCode(HD.getCoupon_reasonCode());
			rec_Detail = CreateDetails();
			if (rec_Detail != null){
				recDTs.add(rec_Detail);
			}
		}
		
		return;					
	}

	public void setDAOItem(DAOItem item) {
		DAOItem = item;
	}

	public void setRecDTs(DAOPage page) {
		recDTs = page;
	}

	public void setRecHDs(DAOPage page) {
		recHDs = page;
	}

	public void setRecInvTrails(DAOPage page) {
		recInvTrails = page;
	}

	/**
	 * Writes to the current HD, which parseTrn replaces at the next new transaction or financial
	 * row.
	 */
	public void setShop_c(String string) {
		HD.setShop_c(string);		
	}

	public void setSoc(String string) {
		HD.setSoc(string);		
	}
		
}
