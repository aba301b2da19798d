/*
 * Pairs a FinancialAccount with a display label, and toString returns only that label as the
 * option's string form.
 */
package app.billing;

public final class DepositOption
{
	private String label;
	private FinancialAccount deposit;


	public DepositOption(String label, FinancialAccount deposit)
	{
		this.label = label;
		this.deposit = deposit;
	}

	public final FinancialAccount getDeposit()
	{
		return deposit;
	}

	@Override
	public final String toString()
	{
		return label;
	}
}
