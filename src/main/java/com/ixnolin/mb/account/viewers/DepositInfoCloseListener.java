package com.ixnolin.mb.account.viewers;

import android.view.View;

/**
 * Close handler: clears the shared DepositInfo refresh state, then finishes the activity held in
 * add.
 */
final class DepositInfoCloseListener implements View.OnClickListener {
	
	final PeriodicAddCallback depositInfo;

	DepositInfoCloseListener(PeriodicAddCallback depositInfo) {
		this.depositInfo = depositInfo;
	}

	@Override
	public final void onClick(View view) {
		DepositInfo.getRefreshState().setResultData(null);
		depositInfo.add.finish();
	}
}
