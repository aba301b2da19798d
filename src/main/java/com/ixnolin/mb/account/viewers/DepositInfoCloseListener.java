package com.ixnolin.mb.account.viewers;

import android.view.View;

/**
 * Close handler: records an OK result in the shared DepositInfo refresh state, so DepositInfo
 * reloads the periodics when it resumes, then finishes PeriodicAdd.
 */
final class DepositInfoCloseListener implements View.OnClickListener {
	
	final PeriodicAddCallback depositInfo;

	DepositInfoCloseListener(PeriodicAddCallback depositInfo) {
		this.depositInfo = depositInfo;
	}

	@Override
	public final void onClick(View view) {
		DepositInfo.getRefreshState().setResultData(null);
		depositInfo.periodicAdd.finish();
	}
}
