/*
 * Enumerates two account kinds, CurrentAccount and GeneralAccount, with no extra data.
 */
package app.billing;

public enum AccountType
{
	CurrentAccount,
	GeneralAccount;
}
