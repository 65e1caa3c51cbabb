package com.dalnoren.reports.receipt.decoding;

/**
 * Receipt decoder for paid-in transactions, using the misc collection mapping.
 */

public class DecodePaidIn extends DecodeMiscCollection {
}
