// Stands in for the POS framework class com.zentelio.cr.rules.BusinessRuleException.
package com.zentelio.cr.rules;

public class BusinessRuleException extends Exception {
}
