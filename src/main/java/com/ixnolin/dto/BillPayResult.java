package com.ixnolin.dto;

/**
 * A bill payment answer that comes with the payment's detail; the same fields as PaymentResult.
 */
public class BillPayResult extends PaymentResult {
}
