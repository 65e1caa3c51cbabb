/*
 * Prints the default CRM code for every gender, age and country combination, then prints the first
 * available code.
 */
package com.dalnoren;

import com.dalnoren.crm.crmCustomer;
import com.dalnoren.crm.exception.crmCustomerException;

public class TestcrmCustomer {

	public static void main(String[] args) {

		testDefault();
		testFirst();
	}

	public static void testDefault() {
		String code = "";
		String[] genders = { "M", "F" };
		// Age codes mix padded and unpadded forms, such as "2" and "03"; with 2 genders, 8 ages
		// and 9 countries the loops print 144 lines.
		String[] ages = { "00", "2", "03", "04", "05", "6", "07", "08" };
		String[] countries = { "BE", "I", "F", "USA", "UK", "D", "J", "S", "CH" };

		try {
			crmCustomer gesCRM = new crmCustomer();
			for (int sex = 0; sex < genders.length; sex++) {
				String gender = genders[sex];
				for (int age = 0; age < ages.length; age++) {
					String ageCode = ages[age];
					for (int country = 0; country < countries.length; country++) {
						String countryCode = countries[country];

						System.out.print(gender + "+");
						System.out.print(ageCode + "+");
						System.out.print(countryCode + "=");

						// A single blank is passed as the third argument for every combination.
						code = gesCRM.getDefaultCode(gender, ageCode, " ",
								countryCode);
						System.out.println(code);
					}
				}
			}
		} catch (crmCustomerException e) {
			e.printStackTrace();
		}
	}

	public static void testFirst() {
		String code = "";
		try {
			// A fresh crmCustomer is built here, separate from the one used by testDefault.
			crmCustomer gesCRM = new crmCustomer();
			code = gesCRM.getFirstAvailableCode();
			gesCRM = null;
			System.out.println("Codice CRM:" + code);
		} catch (crmCustomerException e) {
			e.printStackTrace();
		}
	}

}
