/*
 * When the group chooser is confirmed, this stores the selected code on the activity as its filter
 * and requests that group. Later refresh taps then reuse the same code.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.ixnolin.mb.account.dialogs.ListChooserDialog;

final class InterestPlanSelectListener implements View.OnClickListener {

	final InterestPlanListClickListener owner;
	final ListChooserDialog dialog;

	InterestPlanSelectListener(InterestPlanListClickListener owner, ListChooserDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		owner.activity.filterCode = dialog.getSelectedCode();
		InterestPlanList.requestGroup(owner.activity, owner.activity.filterCode);
	}
}
