/*
 * Only the constant names carry meaning; the RTGS kind is named RTG.
 */
package app.billing;

/**
 * Transfer kinds whose constraints the server reports: normal and standing-order transfers out
 * (NTO, SOO) and in (NTI, SOI), ACH and RTGS.
 */
public enum EventType
{
	NTO,
	NTI,
	SOO,
	SOI,
	ACH,
	RTG;
}
