/*
 * Opens a chooser listing the five status options, each with a fixed code and a localized label,
 * and routes the pick to StatusSelectListener.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

import com.telvavex.ui.gadget.chooser.ChooserDialog;
import com.telvavex.ui.gadget.chooser.ChooserItem;
import com.ixnolin.resources.ResourceIds;

import java.util.ArrayList;

final class StatusClickListener implements View.OnClickListener {
	final FilterDialog owner;
	
	StatusClickListener(FilterDialog owner) {
		this.owner = owner;
	}
	
	public final void onClick(View view) {
		ArrayList<ChooserItem> statusList = new ArrayList<ChooserItem>();
		// These codes must match the strings StatusSelectListener compares, or a pick leaves the
		// status unchanged. The display order is this list's order, with All first.
		statusList.add(ChooserItem.create(this.owner.getContext(), "All", this.owner.getResources().getString(ResourceIds.allStatusLabel)));
		statusList.add(ChooserItem.create(this.owner.getContext(), "Active", this.owner.getResources().getString(ResourceIds.activeStatusLabel)));
		statusList.add(ChooserItem.create(this.owner.getContext(), "Canceled", this.owner.getResources().getString(ResourceIds.canceledStatusLabel)));
		statusList.add(ChooserItem.create(this.owner.getContext(), "Unsuccessful", this.owner.getResources().getString(ResourceIds.unsuccessfulStatusLabel)));
		statusList.add(ChooserItem.create(this.owner.getContext(), "Finished", this.owner.getResources().getString(ResourceIds.finishedStatusLabel)));
		
		ChooserDialog.show(this.owner.getActivity(), statusList).setOnItemClickListener(new StatusSelectListener(this));
	}
}
