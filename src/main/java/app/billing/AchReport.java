/*
 * Carries the ACH report's filter values from the screen to the request builder, with no logic of
 * its own.
 */
package app.billing;

/**
 * Filter of the ACH report. Plain data holder; every field starts null, and achReportRequest
 * sends "null" (or "0-0-0-0" for the deposit) in place of a missing value.
 */
public final class AchReport
{
	public String fromRegisterDate = null;
	public String toRegisterDate = null;
	public String referenceId = null;
	public String destinationIban = null;
	public Account sourceDeposit = null;
}
