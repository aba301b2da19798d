/*
 * Copies the pay id and reference number out of the server's bill payment result.
 */
package app.billing;

import com.ixnolin.dto.BillPayResult;

/**
 * What the server answered for a bill paid from a deposit.
 */
public final class BillPaymentDetail
{
	final String payId;
	final String referenceNumber;

	public BillPaymentDetail(BillPayResult result)
	{
		payId = result.getPayId();
		referenceNumber = result.getReferenceNumber();
	}
}
