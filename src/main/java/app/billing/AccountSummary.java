package app.billing;

import java.math.BigDecimal;

/**
 * Plain data holder; every field starts null and nothing is checked.
 */
public final class AccountSummary
{
	public Account currency = null;
	public BigDecimal amount = null;
	public BigDecimal fee = null;
	public String referenceId = null;
	public String description = null;
	public String status = null;
	public String title = null;
	public String note = null;
}
