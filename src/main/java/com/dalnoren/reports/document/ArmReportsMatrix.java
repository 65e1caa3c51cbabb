/*
 * Constant tables, each a String[][] whose rows hold three strings: a field name, the flag "F"
 * (the same in every row shown), and a name formed by prefixing "ret" to the field name. The
 * tables are grouped by document section: customer, owner, referenced customer, destination,
 * carrier, key, referenced document, expedition, totals, descriptions, payments and rows. The
 * customer, owner, referenced customer, destination and carrier tables list the same fifteen field
 * names in the same order and differ only in the suffix on the third entry: C, O, R, D and CR. The
 * key and referenced document tables share six field names, which match the Documentkey setters
 * used in ARMReportXmlManager, and the key table adds the suffix K while the referenced document
 * table has none. The expedition, totals and descriptions tables use the bare "ret" plus field
 * name form. The payment table mixes forms, with retPayNo and retPayCode next to names ending in
 * P, while the row table prefixes "retRow" to every field name.
 */
package com.dalnoren.reports.document;

/**
 * The tables are interface fields, so they are implicitly public, static and final, and any
 * implementing class sees them without qualification. Only the array references are final; the
 * rows themselves can still be changed. The trailing commas in some initializers are legal Java
 * and add no empty row, so the owner table, for example, still has exactly fifteen rows. The
 * totals table has fourteen rows, the payment table twelve, the descriptions table ten, and the
 * expedition table four, including ExpeditionCode, which createDefaultParams does not set.
 */
public interface ArmReportsMatrix {

  // Customer
  String[][] DOCUMENT_MAPPING_CUSTOMER={
      {"Type",          "F", "retTypeC"},
      {"Code",          "F", "retCodeC"},
      {"Descr",         "F", "retDescrC"},
      {"Title",         "F", "retTitleC"},
      {"Surname",       "F", "retSurnameC"},
      {"Name",          "F", "retNameC"},
      {"Address",       "F", "retAddressC"},
      {"City",          "F", "retCityC"},
      {"Country",       "F", "retCountryC"},
      {"CountryCode",   "F", "retCountryCodeC"},
      {"Zip",           "F", "retZipC"},
      {"State",         "F", "retStateC"},
      {"StateCode",     "F", "retStateCodeC"},
      {"IdType",        "F", "retIdTypeC"},
      {"IdNumber",      "F", "retIdNumberC"}
    };

  // Owner
  String[][] DOCUMENT_MAPPING_OWNER={
      {"Type",        "F", "retTypeO"},
      {"Code",        "F", "retCodeO"},
      {"Descr",       "F", "retDescrO"},
      {"Title",       "F", "retTitleO"},
      {"Surname",     "F", "retSurnameO"},
      {"Name",        "F", "retNameO"},
      {"Address",     "F", "retAddressO"},
      {"City",        "F", "retCityO"},
      {"Country",     "F", "retCountryO"},
      {"CountryCode", "F", "retCountryCodeO"},
      {"Zip",         "F", "retZipO"},
      {"State",       "F", "retStateO"},
      {"StateCode",   "F", "retStateCodeO"},
      {"IdType",      "F", "retIdTypeO"},
      {"IdNumber",    "F", "retIdNumberO"},
    };

  // Referenced customer
  String[][] DOCUMENT_MAPPING_REFCUSTOMER={
      {"Type",        "F", "retTypeR"},
      {"Code",        "F", "retCodeR"},
      {"Descr",       "F", "retDescrR"},
      {"Title",       "F", "retTitleR"},
      {"Surname",     "F", "retSurnameR"},
      {"Name",        "F", "retNameR"},
      {"Address",     "F", "retAddressR"},
      {"City",        "F", "retCityR"},
      {"Country",     "F", "retCountryR"},
      {"CountryCode", "F", "retCountryCodeR"},
      {"Zip",         "F", "retZipR"},
      {"State",       "F", "retStateR"},
      {"StateCode",   "F", "retStateCodeR"},
      {"IdType",      "F", "retIdTypeR"},
      {"IdNumber",    "F", "retIdNumberR"},
    };
  
  // Referenced document
  String[][] DOCUMENT_MAPPING_REFDOCUMENT={
      {"DocType",         "F", "retDocType"},     
      {"DocNumber",       "F", "retDocNumber"},     
      {"DocDate",         "F", "retDocDate"},     
      {"DocName",         "F", "retDocName"},      
      {"OwnerCode",       "F", "retOwnerCode"},      
      {"DocNote",         "F", "retDocNote"}
  };
  
  // DESTINATION
  String[][] DOCUMENT_MAPPING_DESTINATION={
    {"Type",        "F", "retTypeD"},
    {"Code",        "F", "retCodeD"},
    {"Descr",       "F", "retDescrD"},
    {"Title",       "F", "retTitleD"},
    {"Surname",     "F", "retSurnameD"},
    {"Name",        "F", "retNameD"},
    {"Address",     "F", "retAddressD"},
    {"City",        "F", "retCityD"},
    {"Country",     "F", "retCountryD"},
    {"CountryCode", "F", "retCountryCodeD"},
    {"Zip",         "F", "retZipD"},
    {"State",       "F", "retStateD"},
    {"StateCode",   "F", "retStateCodeD"},
    {"IdType",      "F", "retIdTypeD"},
    {"IdNumber",    "F", "retIdNumberD"}
  };

  // Carrier
  String[][] DOCUMENT_MAPPING_CARRIER={
      {"Type",        "F", "retTypeCR"},
      {"Code",        "F", "retCodeCR"},
      {"Descr",       "F", "retDescrCR"},
      {"Title",       "F", "retTitleCR"},
      {"Surname",     "F", "retSurnameCR"},
      {"Name",        "F", "retNameCR"},
      {"Address",     "F", "retAddressCR"},
      {"City",        "F", "retCityCR"},
      {"Country",     "F", "retCountryCR"},
      {"CountryCode", "F", "retCountryCodeCR"},
      {"Zip",         "F", "retZipCR"},
      {"State",       "F", "retStateCR"},
      {"StateCode",   "F", "retStateCodeCR"},
      {"IdType",      "F", "retIdTypeCR"},
      {"IdNumber",    "F", "retIdNumberCR"}
    };

  // Key of document
  String[][] DOCUMENT_MAPPING_KEY={
      {"DocType",         "F", "retDocTypeK"},     
      {"DocNumber",       "F", "retDocNumberK"},     
      {"DocDate",         "F", "retDocDateK"},     
      {"DocName",         "F", "retDocNameK"},      
      {"OwnerCode",       "F", "retOwnerCodeK"},      
      {"DocNote",         "F", "retDocNoteK"}
  };
  
  // Expedition data
  String[][] DOCUMENT_MAPPING_EXPEDITION={
      {"ExpeditionCode",          "F", "retExpeditionCode"},     
      {"ExpeditionDescr",         "F", "retExpeditionDescr"},     
      {"ExpeditionNo",            "F", "retExpeditionNo"},     
      {"ExpeditionDate",          "F", "retExpeditionDate"}
  };
  
  // Totals of document
  String[][] DOCUMENT_MAPPING_TOTALS={
      {"TotalQty",                "F", "retTotalQty"},
      {"Currency",                "F", "retCurrency"},     
      {"TotalPrice",              "F", "retTotalPrice"},     
      {"TotalDiscount",           "F", "retTotalDiscount"},     
      {"TotalFinalPrice",         "F", "retTotalFinalPrice"},     
      {"TotalVat",                "F", "retTotalVat"},     
      {"TotalNet",                "F", "retTotalNet"},     
      {"TotalCost",               "F", "retTotalCost"},
      {"TotalRefund",             "F", "retTotalRefund"},
      {"RefDocundType",           "F", "retRefDocundType"},
      {"DocPackType",             "F", "retDocPackType"},
      {"DocPackDesc",             "F", "retDocPackDesc"},
      {"DocPackNo",               "F", "retDocPackNo"},
      {"TotalWeight",             "F", "retTotalWeight"}
  };
  
  // Descriptions and values of document
  String[][] DOCUMENT_MAPPING_DESCRS={
      {"DocDescr01",       "F", "retDocDescr01"},
      {"DocValue01",       "F", "retDocValue01"},     
      {"DocDescr02",       "F", "retDocDescr02"},     
      {"DocValue02",       "F", "retDocValue02"},     
      {"DocDescr03",       "F", "retDocDescr03"},     
      {"DocValue03",       "F", "retDocValue03"},     
      {"DocDescr04",       "F", "retDocDescr04"},
      {"DocValue04",       "F", "retDocValue04"},
      {"DocDescr05",       "F", "retDocDescr05"},
      {"DocValue05",       "F", "retDocValue05"}
  };
  
  // Document Payments
  String[][] DOCUMENT_MAPPING_PAYMENT={
      {"RowNo",           "F", "retPayNo"},
      {"Code",            "F", "retPayCode"},     
      {"CodeDescr",       "F", "retCodeDescrP"},     
      {"Currency",        "F", "retCurrencyP"},     
      {"Value",           "F", "retValueP"},     
      {"Note",            "F", "retNoteP"},     
      {"CodeDescr01",     "F", "retCodeDescr01"},     
      {"Value01",         "F", "retValue01"},     
      {"CodeDescr02",     "F", "retCodeDescr02"},     
      {"Value02",         "F", "retValue02"},     
      {"CodeDescr03",     "F", "retCodeDescr03"},
      {"Value03",         "F", "retValue03"}
  };
  
  // Reports matrix mapping for document row
  String[][] DOCUMENT_MAPPING_ROW={
      {"RowNo",             "F", "retRowNo"},
      {"Descr",             "F", "retRowDescr"},     
      {"PackType",          "F", "retRowPackType"},     
      {"PackDescr",         "F", "retRowPackDescr"},     
      {"Qty",               "F", "retRowQty"},     
      {"Currency",          "F", "retRowCurrency"},     
      {"Price",             "F", "retRowPrice"},     
      {"Vat",               "F", "retRowVat"},     
      {"VatPerc",           "F", "retRowVatPerc"},     
      {"VatNet",            "F", "retRowVatNet"},     
      {"Discount01",        "F", "retRowDiscount01"},     
      {"Discount02",        "F", "retRowDiscount02"},     
      {"Discount03",        "F", "retRowDiscount03"},
      {"Discount01Desc",    "F", "retRowDiscount01Desc"},
      {"Discount02Desc",    "F", "retRowDiscount02Desc"},
      {"Discount03Desc",    "F", "retRowDiscount03Desc"},
      {"FinalPrice",        "F", "retRowFinalPrice"},
      {"TotalPrice",        "F", "retRowTotalPrice"},
      {"Cost",              "F", "retRowCost"},
      {"Refund",            "F", "retRowRefund"},
      {"RefundType",        "F", "retRowRefundType"},
      {"PackNo",            "F", "retRowPackNo"},
      {"Weight",            "F", "retRowWeight"},
      {"Desc01",            "F", "retRowDesc01"},
      {"Desc02",            "F", "retRowDesc02"},
      {"Desc03",            "F", "retRowDesc03"},
      {"Desc04",            "F", "retRowDesc04"},
      {"Desc05",            "F", "retRowDesc05"},
      {"Value01",           "F", "retRowValue01"},
      {"Value02",           "F", "retRowValue02"},
      {"Value03",           "F", "retRowValue03"},
      {"Value04",           "F", "retRowValue04"},
      {"Value05",           "F", "retRowValue05"},
    };
}
