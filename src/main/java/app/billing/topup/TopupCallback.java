/*
 * Receives a top-up's progress and outcome; each finishing method is passed either the
 * TopupRequest or the exception that ended the step.
 */
package app.billing.topup;

import app.billing.TopupRequest;

/**
 * Steps of a top-up: execute (onLoading, then onConfirm or onError) and confirm (onProgress, then
 * onReceipt or onFailure).
 */
public interface TopupCallback
{
	void onLoading();

	void onConfirm(TopupRequest result);

	void onError(Exception error);

	void onProgress();

	void onReceipt(TopupRequest result);

	void onFailure(Exception error);
}
