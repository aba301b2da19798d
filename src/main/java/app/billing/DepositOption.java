package app.billing;

public final class DepositOption
{
	private String label;
	private Account2 deposit;


	public DepositOption(String label, Account2 deposit)
	{
		this.label = label;
		this.deposit = deposit;
	}

	public final Account2 getDeposit()
	{
		return deposit;
	}

	/**
	 * The label is returned so list widgets that render items through toString() show it.
	 */
	@Override
	public final String toString()
	{
		return label;
	}
}
