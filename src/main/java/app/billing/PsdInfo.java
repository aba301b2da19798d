/*
 * Holds the deposit payment's extra credentials in package-visible fields that other billing code
 * sets; each has-method is a null check, so an empty string still counts as set.
 */
package app.billing;

/**
 * The second password, one-time password and ticket sent with a payment from a deposit; each is
 * sent only when set.
 */
public final class PsdInfo
{
	String pin;
	String otp;
	String ticket;

	public final boolean hasPin()
	{
		return pin != null;
	}

	public final String getPin()
	{
		return pin;
	}

	public final boolean hasOtp()
	{
		return otp != null;
	}

	public final String getOtp()
	{
		return otp;
	}

	public final boolean hasTicket()
	{
		return ticket != null;
	}

	public final String getTicket()
	{
		return ticket;
	}
}
