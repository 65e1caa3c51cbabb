/*
 * Queries item stock availability. main loads the server configuration and initialises a database
 * connection pool, then takes a connection from it. It runs one parameterised view query for a
 * store and a barcode, copies each returned row into a record object, prints three of its fields,
 * and closes the connection. OpenDB must run before the connection is taken, since it fills the
 * pool properties from the loaded configuration.
 */
package com.dalnoren;

import com.dalnoren.dao.DAOItem;
import com.dalnoren.dao.DAOPage;
import com.dalnoren.dao.OraclePoolControl;
import com.dalnoren.stock.stockOnLineRecord;
import com.dalnoren.stock.stockOnline;
import com.dalnoren.utils.ArmConfig;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

public class TryStockOnLine {
	static Connection con=null;
    /**
     * Database type code accepted by OpenDB; it matches case 1 of its switch.
     */
    static final int ORACLE=1;
	
	public static void main(String[] args) {
		
		stockOnline stk = new stockOnline();		
		try {
			OpenDB(ORACLE);
			con=OraclePoolControl.getOracleConnector().getConnection();
			stk.setConnection(con);
			stk.setRowNumbers(10);

	        Vector par=new Vector();
	        // Bind values follow the order of the two question marks in the query: store id at
	        // index 0, barcode at index 1.
	        par.add(0,"000004037");
	        par.add(1,"012301590009");

	        // Row values are read below by upper-case keys that match the selected names, so the
	        // alias shop is read as SHOP.
	        DAOPage items=stk.lookUpItems("select distinct RK_ITEM_VW.id_str_rt shop,de_str_rt,a1_ads,mu_nm,barcode,model,fabric,id_color,product_num,de_product,id_brn,nm_brn,id_spr,nm_spr,fy as year,season,de_season,qu_store_available,currency_code,retail_value from RK_ITEM_VW,pa_prty,pa_str_rtl,lo_ads_prty,lo_ads_nstd where RK_ITEM_VW.id_str_rt=pa_prty.id_prty and RK_ITEM_VW.id_str_rt=pa_str_rtl.id_str_rt and pa_prty.id_prty=lo_ads_prty.id_prty and lo_ads_prty.id_ads=lo_ads_nstd.id_ads and RK_ITEM_VW.id_str_rt=? and RK_ITEM_VW.barcode=? ",par,true);
	        
	        try{
	        // An empty result skips all the printing.
	        if (items.size() >0){
	            System.out.println("Record estratti ="+items.size());
	            System.out.println("Query ultimata ="+stk.getIsFinished());
	            stockOnLineRecord stkR;
	            for (int i =0; i< items.size();i++){
	               DAOItem record=(DAOItem)items.get(i);
	               
	               stkR = new stockOnLineRecord();
	               
	               // Each cast assumes a String column value. Any other type throws, and the catch
	               // below ends the loop and prints the error.
	               stkR.setBarcode((String)(record.get("BARCODE")));
	               stkR.setCurrency_code((String)(record.get("CURRENCY_CODE")));
	               stkR.setDe_product((String)(record.get("DE_PRODUCT")));
	               stkR.setDe_season((String)(record.get("DE_SEASON")));
	               stkR.setFabric((String)(record.get("FABRIC")));
	               stkR.setId_brn((String)(record.get("ID_BRN")));
	               stkR.setId_spr((String)(record.get("ID_SPR")));
	               stkR.setModel((String)(record.get("MODEL")));
	               stkR.setNm_brn((String)(record.get("NM_BRN")));
	               stkR.setNm_spr((String)(record.get("NM_SPR")));
	               stkR.setProduct_num((String)(record.get("PRODUCT_NUM")));
	               stkR.setQu_store_available((String)(record.get("QU_STORE_AVAILABLE")));
	               stkR.setRetail_value((String)(record.get("RETAIL_VALUE")));
	               stkR.setSeason((String)(record.get("SEASON")));
	               stkR.setShop ((String)(record.get("SHOP")));
	                
	                System.out.println("Barcode ="+stkR.getBarcode());
	                System.out.println("Currency_code ="+stkR.getCurrency_code());
	                System.out.println("de_product ="+stkR.getDe_product());
	            }
	        }
	        }catch(Exception e){e.printStackTrace();};
			// Still reached after an error inside the inner try, because that catch only prints;
			// an SQLException thrown earlier skips it.
			con.close();
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	   /**
		 * Inizializzo i parametri di configurazione.
		 * Viene istanziato il pool connection 
		 */
		private static void OpenDB(int typeDB){
		    /** Configurazione parametri di connessione e database */
			ArmConfig.loadGlobalFile("../files/prod/config/serverconfig.cfg");
		    /** proprieta' DB */
			Properties prop = new Properties();
	        /** Predispongo la ConfigProp per il pool_connection_manager */
	        switch (typeDB){
				// Only this case builds and initialises the pool, with host, port, user, password
				// and sid taken from the global file loaded above; any other type code leaves
				// OpenDB doing nothing beyond loading that file.
				case 1:
			        /** NB instazio il mio OraclePoolControl */
			        OraclePoolControl ora = new OraclePoolControl();
			        /** Predispongo le varie proprieta' */
		            prop.setProperty("host", ArmConfig.getGlobalValue("ORACLEHOST"));
		            prop.setProperty("port", ArmConfig.getGlobalValue("ORACLEPORT"));
		            prop.setProperty("user", ArmConfig.getGlobalValue("ORACLEUSER_MAIN"));
		            prop.setProperty("password", ArmConfig.getGlobalValue("ORACLEPASSWORD_MAIN"));
		            prop.setProperty("sid", ArmConfig.getGlobalValue("ORACLESID"));
		            /** invoco l'inizializzazione */
		            ora.init(prop);				
					break;
				default:
					break;
			}	
		}

}
