/*
 * Holds the confirmation inputs that a TransferResult sends when confirmed; the fields are
 * package-private so TransferResult can read and restore them directly.
 */
package app.billing;

/**
 * The values entered for a transfer's confirmation inputs, first to fourth.
 */
public final class TransferDetails
{
	String first;
	String second;
	String third;
	String fourth;

	public final void setFirst(String value)
	{
		first = value;
	}

	public final void setSecond(String value)
	{
		second = value;
	}

	public final void setThird(String value)
	{
		third = value;
	}

	public final void setFourth(String value)
	{
		fourth = value;
	}
}
