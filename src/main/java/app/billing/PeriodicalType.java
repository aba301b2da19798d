package app.billing;

/**
 * Enumeration describes periodic types, for example, periodic balance, statement..
 */
public enum PeriodicalType {
	/**
	 * Constant names are stored as text and read back with valueOf, so renaming a constant breaks
	 * rows already stored.
	 */
	PeriodicalBalance, PeriodicalStatement
}
