/*
 * A plain holder: its four package-private flags are set by app.billing code, read through the has
 * methods, and default to false.
 */
package app.billing;

/**
 * Which of the four extra confirmation inputs (dtms1 to dtms4) a transfer asks for.
 */
public final class DtmsOptions
{
	boolean dtms1;
	boolean dtms2;
	boolean dtms3;
	boolean dtms4;

	public final boolean hasDtms1()
	{
		return dtms1;
	}

	public final boolean hasDtms2()
	{
		return dtms2;
	}

	public final boolean hasDtms3()
	{
		return dtms3;
	}

	public final boolean hasDtms4()
	{
		return dtms4;
	}
}
