/*
 * Plain holder of the values that insertEvent passes to the request factory when inserting events.
 */
package app.billing;

import java.math.BigDecimal;

@SuppressWarnings("WeakerAccess")
public final class EventData
{
	public Account source;
	public String orderSerial;
	public String eventSerial;
	public BigDecimal amount;
	public BigDecimal transferredAmount;
}
