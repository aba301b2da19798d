/*
 * Plain mutable holder for a deposit with optional bounds on amount and dates and a status; every
 * field starts null.
 */
package app.billing;

import java.math.BigDecimal;

public final class AccountSummary
{
	public Account deposit = null;
	public BigDecimal minAmount = null;
	public BigDecimal maxAmount = null;
	public String minRegisterDate = null;
	public String minTransferDate = null;
	public String maxTransferDate = null;
	public String maxRegisterDate = null;
	public String status = null;
}
