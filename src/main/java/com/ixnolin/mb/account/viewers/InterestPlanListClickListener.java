package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.ixnolin.mb.account.dialogs.ListChooserDialog;

final class InterestPlanListClickListener implements View.OnClickListener {

	final InterestPlanList activity;

	InterestPlanListClickListener(InterestPlanList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Buttons are matched against the activity's own fields. Refresh reuses the current
		// filterCode, while the group button opens a chooser.
		if (v.getId() == activity.refreshButton.getId()) {
			InterestPlanList.requestGroup(activity, activity.filterCode);
		} else if (v.getId() == activity.groupButton.getId()) {
			ListChooserDialog dlg = ListChooserDialog.showDialog(activity);
			dlg.setOnOkListener(new InterestPlanSelectListener(this, dlg));
		}
	}
}
