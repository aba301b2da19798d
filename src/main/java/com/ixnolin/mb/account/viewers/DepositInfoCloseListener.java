package com.ixnolin.mb.account.viewers;

import android.view.View;

/**
 * Close handler: records an OK result in the shared DepositInfo refresh state, so DepositInfo
 * reloads the periodics when it resumes, then finishes PeriodicAdd.
 */
final class DepositInfoCloseListener implements View.OnClickListener {
	
	final PeriodicAddCallback callback;

	DepositInfoCloseListener(PeriodicAddCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(View view) {
		DepositInfo.getRefreshState().setResultData(null);
		callback.periodicAdd.finish();
	}
}
