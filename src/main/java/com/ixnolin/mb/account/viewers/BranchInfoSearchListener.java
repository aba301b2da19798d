/*
 * Runs a branch search from BranchInfoList's search field, online through BranchInfoStore or
 * offline over the stored branches.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.ixnolin.resources.AppSettings;

import app.billing.BranchInfoStore;

final class BranchInfoSearchListener implements View.OnClickListener {

	final BranchInfoList activity;

	BranchInfoSearchListener(BranchInfoList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The server is asked for the branches holding the word, or for all of them when it is
		// empty; offline, the stored branches are searched.
		String word = activity.searchEdit.getValue().trim();
		if (!AppSettings.isOnline()) {
			activity.populateList(BranchInfoStore.getInstance().search(word));
			return;
		}
		// Only the online path disables the button and shows loading, because only that path waits
		// for BranchInfoList.update to re-enable it.
		activity.searchButton.setEnabled(false);
		activity.listOverlay.showLoading();
		if (word.length()==0)
			BranchInfoStore.getInstance().refresh();
		else
			BranchInfoStore.getInstance().refreshByFilter(word);
	}
}
