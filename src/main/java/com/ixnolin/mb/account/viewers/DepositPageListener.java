/*
 * Redraws the page that DepositInfo's pager currently shows by calling refresh on it. Every page
 * must be an InflatedRelativeLayout, or the cast fails.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.ixnolin.mb.ui.InflatedRelativeLayout;

/**
 * Redraws the section the pager turns to.
 */
final class DepositPageListener implements View.OnClickListener {

	final DepositInfo depositInfo;

	DepositPageListener(DepositInfo depositInfo) {
		this.depositInfo = depositInfo;
	}

	@Override
	public void onClick(View view) {
		((InflatedRelativeLayout) depositInfo.getPager().getCurrentView()).refresh();
	}
}
