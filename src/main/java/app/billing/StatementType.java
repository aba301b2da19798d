/*
 * Separates deposit statements from card statements; each constant carries a fixed integer code.
 */
package app.billing;

public enum StatementType
{
	DepositStatement(1),
	CardStatement(2);

	private int code;

	private StatementType(int code)
	{
		this.code = code;
	}
}
