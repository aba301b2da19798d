/*
 * Renaming or removing a constant breaks reading stored rows and JSON that use the old name,
 * because valueOf then throws.
 */
package app.billing;

/**
 * Kinds of recorded transfers and payments. Constant names are stored as text and read back with
 * valueOf.
 */
public enum TransferType
{
	PaymentBill,
	PaymentLoan,
	PaymentShop,
	TransferNFT,
	TransferCCT,
	TransferCDT,
	TransferCIT,
	TransferRTG,
	TransferACH,
	TransferSOT;
}
