package com.dalnoren.dao;

/**
 *  Usato per filtrare i dati in fase di lettura e reperire altri parametri,
 *  ad esempio:
 *  filter -> userName=Pippo;
 *  		  lastName=Lippo
 *  		  realName=Nome
 *  orderBy -> User
 *  language -> IT
 *  
 */	
public class DAOParameters
{
	/**
	 * Starts as an empty filter, so getFilter never returns null. setFilter is private, so callers
	 * fill it through add().
	 */
	private DAOFilter filter = new DAOFilter();
	/**
	 * orderBy and language stay null until set.
	 */
	private String orderBy;
	private String language;

	/**
	 * Returns the filter.
	 * @return DAOFilter
	 */
	public DAOFilter getFilter() 
	{
		return this.filter;
	}

	/**
	 * Returns the language.
	 * @return String
	 */
	public String getLanguage() 
	{
		return this.language;
	}

	/**
	 * Returns the orderBy.
	 * @return String
	 */
	public String getOrderBy() 
	{
		return this.orderBy;
	}

	/**
	 * Sets the filter.
	 * @param newFilter The filter to set
	 */
	private void setFilter(DAOFilter newFilter) 
	{
		this.filter = newFilter;
	}

	/**
	 * Sets the language.
	 * @param newLanguage The language to set
	 */
	public void setLanguage(String newLanguage) 
	{
		this.language = newLanguage;
	}

	/**
	 * Sets the orderBy.
	 * @param newOrderBy The orderBy to set
	 */
	public void setOrderBy(String newOrderBy) 
	{
		this.orderBy = newOrderBy;
	}

}
