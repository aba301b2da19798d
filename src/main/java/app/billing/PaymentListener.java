/*
 * The started events come from submit and resume themselves; the outcome events come from the
 * response callbacks after the request's loading flag is cleared.
 */
package app.billing;

/**
 * Steps of a service payment: submit asks for the confirmation data (onConfirmStarted, then
 * onConfirmRequired or onConfirmFailed); resume pays (onPaymentStarted, then onPaymentDone or
 * onPaymentFailed).
 */
public interface PaymentListener
{
	void onConfirmStarted();

	void onPaymentStarted();

	void onConfirmRequired(PaymentRequest request);

	void onPaymentDone(PaymentRequest request);

	void onConfirmFailed(Exception error);

	void onPaymentFailed(Exception error);
}
