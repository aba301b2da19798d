/*
 * A plain two-value enum; it carries no data or behaviour of its own.
 */
package app.billing;

/**
 * The two cheque lists of a deposit: the cheques it wrote and the cheques paid into it.
 */
public enum ChequeType
{
	Outgoing,
	Incoming;
}
