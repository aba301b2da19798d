/*
 * Applies the status picked in the chooser to FilterDialog: the button gets the code as its tag
 * and the label as its text, and the code is mapped to a StatusFilter value.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

import com.telvavex.ui.gadget.chooser.ChooserDialog;

final class StatusSelectListener implements View.OnClickListener {
	final StatusClickListener owner;
	
	StatusSelectListener(StatusClickListener owner) {
		this.owner = owner;
	}
	
	public final void onClick(View view) {
		String code = ((ChooserDialog)view).getSelectedItem().getCode();
		String label = ((ChooserDialog)view).getSelectedItem().getLabel();
		
		this.owner.owner.statusButton.setTag(code);
		this.owner.owner.statusButton.setText(label);
		
		// A code that matches none of the five strings leaves the earlier status as it was.
		if (code.equals("All") || code == null) {
			this.owner.owner.status = StatusFilter.ALL;
		}
		else {
			if (code.equals("Active")) {
				this.owner.owner.status = StatusFilter.ACTIVE;
			}
			else if (code.equals("Canceled")) {
				this.owner.owner.status = StatusFilter.CANCELED;
			}
			else if (code.equals("Unsuccessful")) {
				this.owner.owner.status = StatusFilter.UNSUCCESSFUL;
			}
			else if (code.equals("Finished")) {
				this.owner.owner.status = StatusFilter.FINISHED;
			}
		}
	}
}
