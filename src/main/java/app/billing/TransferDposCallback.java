/*
 * Receives what TransferResultCallback reports for a TransferResult; the send step and the confirm
 * step each have their own success and error methods.
 */
package app.billing;

/**
 * Steps of a deposit transfer: sending it (onLoading, then onConfirm or onError) and confirming
 * it (onProgress, then onSuccess or onFailure).
 */
public interface TransferDposCallback
{
	void onLoading();

	void onConfirm(TransferResult result);

	void onError(Exception error);

	void onProgress();

	void onSuccess(TransferResult result);

	void onFailure(Exception error);
}
