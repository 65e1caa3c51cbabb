/*
 * Holds the article stock queries as constants, which stockOnline picks up by implementing this
 * interface. Every query selects the same twenty columns from RK_ITEM_VW joined to four tables
 * that link the store to its party and address, aliasing id_str_rt as shop and fy as year. They
 * differ only in the filter, whose ? placeholders are bound in order from the caller's parameter
 * list.
 */
package com.dalnoren.stock;

public interface stockOnlineSQL
{
  /**
   * Ends with "and " and no condition, so a caller must append a filter before it can run.
   */
  String sqlDefault = "select distinct RK_ITEM_VW.id_str_rt shop,de_str_rt,a1_ads,mu_nm,"
	  				 + "barcode,model,fabric,id_color,product_num,"
	  				 + "de_product,id_brn,nm_brn,id_spr,nm_spr,fy as year,season,de_season,"
	  				 + "qu_store_available,currency_code,retail_value from RK_ITEM_VW,pa_prty,pa_str_rtl,lo_ads_prty,lo_ads_nstd "
					+ "where RK_ITEM_VW.id_str_rt=pa_prty.id_prty and RK_ITEM_VW.id_str_rt=pa_str_rtl.id_str_rt "
					+ "and pa_prty.id_prty=lo_ads_prty.id_prty and lo_ads_prty.id_ads=lo_ads_nstd.id_ads and ";
  /**
   * Two parameters: store id, then barcode.
   */
  String sql1 = "select distinct RK_ITEM_VW.id_str_rt shop,de_str_rt,a1_ads,mu_nm,"
	    		+ "barcode,model,fabric,id_color,product_num,"
	  				 + "de_product,id_brn,nm_brn,id_spr,nm_spr,fy as year,season,de_season,"
	  				 + "qu_store_available,currency_code,retail_value from RK_ITEM_VW,pa_prty,pa_str_rtl,lo_ads_prty,lo_ads_nstd "
			    	+ "where RK_ITEM_VW.id_str_rt=pa_prty.id_prty and RK_ITEM_VW.id_str_rt=pa_str_rtl.id_str_rt "
			    	+ "and pa_prty.id_prty=lo_ads_prty.id_prty and lo_ads_prty.id_ads=lo_ads_nstd.id_ads and "
			         + "RK_ITEM_VW.id_str_rt=? and RK_ITEM_VW.barcode=? ";
  /**
   * Two parameters: a store id to exclude, then a barcode; rows come ordered by store id.
   */
  String sql2 = "select distinct RK_ITEM_VW.id_str_rt shop,de_str_rt,a1_ads,mu_nm,"
	    		+ "barcode,model,fabric,id_color,product_num,"
	  				 + "de_product,id_brn,nm_brn,id_spr,nm_spr,fy as year,season,de_season,"
	  				 + "qu_store_available,currency_code,retail_value from RK_ITEM_VW,pa_prty,pa_str_rtl,lo_ads_prty,lo_ads_nstd "
			    	+ "where RK_ITEM_VW.id_str_rt=pa_prty.id_prty and RK_ITEM_VW.id_str_rt=pa_str_rtl.id_str_rt "
			    	+ "and pa_prty.id_prty=lo_ads_prty.id_prty and lo_ads_prty.id_ads=lo_ads_nstd.id_ads "
			    	+ "and RK_ITEM_VW.id_str_rt <> ? "
			         + " and RK_ITEM_VW.barcode=? "
			         + "order by id_str_rt";
  
  /**
   * Twelve parameters: model, fabric, colour, id_spr and fy appear twice, so those five values
   * must be passed twice in that order, then season, then a barcode to exclude.
   */
  String sql3 = "select distinct RK_ITEM_VW.id_str_rt shop,de_str_rt,a1_ads,mu_nm,"
	    		+ "barcode,model,fabric,id_color,product_num,"
	  				 + "de_product,id_brn,nm_brn,id_spr,nm_spr,fy as year,season,de_season,"
	  				 + "qu_store_available,currency_code,retail_value from RK_ITEM_VW,pa_prty,pa_str_rtl,lo_ads_prty,lo_ads_nstd "
			    	+ "where RK_ITEM_VW.id_str_rt=pa_prty.id_prty and RK_ITEM_VW.id_str_rt=pa_str_rtl.id_str_rt "
			    	+ "and pa_prty.id_prty=lo_ads_prty.id_prty and lo_ads_prty.id_ads=lo_ads_nstd.id_ads and "
			            + " model=? and fabric=? and id_color=? and id_spr=? and fy=? and "
			             + "model=? and fabric=? and id_color=? and id_spr=? and fy=? and "
			             + "season=? and barcode <> ?";


  /**
   * Four parameters: model, fabric, colour and id_spr, with no store or barcode filter.
   */
  String sql4 = "select distinct RK_ITEM_VW.id_str_rt shop,de_str_rt,a1_ads,mu_nm,"
	    		+ "barcode,model,fabric,id_color,product_num,"
	  				 + "de_product,id_brn,nm_brn,id_spr,nm_spr,fy as year,season,de_season,"
	  				 + "qu_store_available,currency_code,retail_value from RK_ITEM_VW,pa_prty,pa_str_rtl,lo_ads_prty,lo_ads_nstd "
			    	+ "where RK_ITEM_VW.id_str_rt=pa_prty.id_prty and RK_ITEM_VW.id_str_rt=pa_str_rtl.id_str_rt "
			    	+ "and pa_prty.id_prty=lo_ads_prty.id_prty and lo_ads_prty.id_ads=lo_ads_nstd.id_ads and "
			            + " model=? and fabric=? and id_color=? and id_spr=? ";




/**
 * Same text as sql4, taking the same four parameters in the same order.
 */
String sql5 = "select distinct RK_ITEM_VW.id_str_rt shop,de_str_rt,a1_ads,mu_nm,"
	+ "barcode,model,fabric,id_color,product_num,"
	  				 + "de_product,id_brn,nm_brn,id_spr,nm_spr,fy as year,season,de_season,"
	  				 + "qu_store_available,currency_code,retail_value from RK_ITEM_VW,pa_prty,pa_str_rtl,lo_ads_prty,lo_ads_nstd "
			    	+ "where RK_ITEM_VW.id_str_rt=pa_prty.id_prty and RK_ITEM_VW.id_str_rt=pa_str_rtl.id_str_rt "
			    	+ "and pa_prty.id_prty=lo_ads_prty.id_prty and lo_ads_prty.id_ads=lo_ads_nstd.id_ads and "
			         + " model=? and fabric=? and id_color=? and id_spr=? ";
}
