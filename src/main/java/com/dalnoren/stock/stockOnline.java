/*
 * Runs a parameterised query on a connection supplied from outside and returns its rows in pages.
 * The result set and statement stay open between calls, so a later call can continue reading. A
 * call with carry_on true starts a new query, and one with false resumes the open cursor.
 * getIsFinished reports whether the last page was cut at the size limit, with rows possibly left.
 * The connection is never closed here.
 */
package com.dalnoren.stock;

import com.dalnoren.dao.DAOItem;
import com.dalnoren.dao.DAOPage;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

public class stockOnline implements stockOnlineSQL
{
  private int rowsNumber = 0;
  Connection con = null;
  PreparedStatement pstmt = null;
  ResultSet rs = null;
  boolean isFinished = false;


  public stockOnline() {
  }
  public void setConnection(Connection con) {
	  this.con =  con;
  }
  public Connection getConnection() {
		return con;
	}
  /**
   * Does nothing; the argument is ignored.
   */
  public void setResultset(boolean carryOn) {
	}
  public void setRowNumbers(int num) {
	   rowsNumber=num;
  }
  public int getRowNumbers()
  {
	   return rowsNumber;
  }
  /* Implementa la ricerca; se carry_on e' false prosegue sul resultset
   * gia' aperto, restituendo al massimo getRowNumbers()+1 righe per pagina
   */
  public DAOPage lookUpItems(String queryType, Vector par, boolean carry_on) throws SQLException
  {
	  DAOPage outPg = new DAOPage();
	  DAOItem outTO = null;
	  int pageRaw=0;
	  try {
	      if(carry_on)
		  {
	    	closeCursor();
	    	con = getConnection();
			pstmt = con.prepareStatement(queryType);
			// Parameters bind by position in Vector order; only String and Integer values are
			// bound, and any other type leaves its placeholder unset.
			for (int i = 0; i < par.size(); i++) {
				if(par.get(i) instanceof String)
	            	pstmt.setString(i + 1,(String)par.get(i));
				else if(par.get(i) instanceof Integer)
		        {
		        	Integer is = (Integer)par.get(i);
	            	pstmt.setInt(i+1,is.intValue());
		        }	
	        }
	        rs = pstmt.executeQuery();
		   }
	       while(rs.next())
	       {
 	        outTO = new DAOItem();
		    ResultSetMetaData met = rs.getMetaData();
		    for(int ncol = 0; ncol<met.getColumnCount();ncol++)
		    {
		      met.getColumnName(ncol+1);
		      // SQL NULL becomes an empty string and every other value its toString text, keyed by
		      // column name.
		      if(rs.getObject(ncol+1) != null){
		        outTO.put(met.getColumnName(ncol+1),(rs.getObject(ncol+1)).toString());
		      }
		      else {
			    outTO.put(met.getColumnName(ncol+1),"");
		      }
		  }
		      pageRaw++;
		      outPg.add(outTO);
		      // The check runs after the row is added, so with rowsNumber 10 the eleventh row
		      // fills the page; rs and pstmt stay open for the next call with carry_on false.
		      if(pageRaw>getRowNumbers()){
		    		  setIsFinished(true);
		    		  return outPg;
		      }
 	      }
		  // Reached only when the cursor is exhausted; both are closed, but the fields still refer
		  // to them.
		  setIsFinished(false);
	      rs.close();
	      pstmt.close();
	      return outPg;
   	  }  catch(Exception e){
   		  setIsFinished(false);
   		  closeCursor();
   		  throw new SQLException(e);
   	  }
  }
  public void setIsFinished(boolean finished) {
	  isFinished = finished;
	  return;
  }
  public boolean getIsFinished() {
	  return isFinished;
  }
  private void closeCursor() {
	  try { if(rs != null) rs.close(); } catch(Exception ce){}
	  try { if(pstmt != null) pstmt.close(); } catch(Exception ce){}
  }
}
