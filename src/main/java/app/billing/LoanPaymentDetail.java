/*
 * Filled from two sides. The public constructor takes only the payable amount from a
 * LoanPaymentDto, while the package-private constructor and fields let LoanPaymentData restore the
 * flags and inputs from JSON. Callers read the required flags and set the three inputs;
 * payableAmount has no getter here.
 */
package app.billing;

import com.ixnolin.client.service.model.dto.LoanPaymentDto;

import java.math.BigDecimal;

/**
 * What the server answered for a loan payment before it is committed, and what the user entered
 * on the confirmation screen: the amount, fee and note inputs, each shown only when required.
 */
public final class LoanPaymentDetail
{
	BigDecimal payableAmount;
	boolean amountRequired;
	boolean feeRequired;
	boolean noteRequired;
	String amount;
	String fee;
	String note;

	LoanPaymentDetail()
	{
	}

	public LoanPaymentDetail(LoanPaymentDto dto)
	{
		payableAmount = dto.getAmount();
	}

	public final boolean isAmountRequired()
	{
		return amountRequired;
	}

	public final boolean isFeeRequired()
	{
		return feeRequired;
	}

	public final boolean isNoteRequired()
	{
		return noteRequired;
	}

	public final void setAmount(String amount)
	{
		this.amount = amount;
	}

	public final void setFee(String fee)
	{
		this.fee = fee;
	}

	public final void setNote(String note)
	{
		this.note = note;
	}
}
