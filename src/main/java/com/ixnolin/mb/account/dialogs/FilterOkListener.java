/*
 * OK button handler of a FilterDialog. It checks the form and either reports the resource's
 * validation message, or closes the dialog, clears the form's dialog field and hands the form
 * itself to the OK listener, which may be unset.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

import com.telvavex.ui.gadget.MessageBox;
import com.ixnolin.resources.ResourceIds;

final class FilterOkListener implements View.OnClickListener {
	final FilterDialog owner;
	
	FilterOkListener(FilterDialog owner) {
		this.owner = owner;
	}
	
	public final void onClick(View view) {
		// On invalid input a message is shown and the dialog stays open. Otherwise the dialog
		// closes before the OK listener runs.
		if (!this.owner.validate()) {
			MessageBox.show(this.owner.getActivity(), this.owner.getResources().getString(ResourceIds.validationErrorMessage));
		}
		else {
			this.owner.dialog.dismiss();
			this.owner.dialog = null;
			
			if (this.owner.onOkListener != null) {
				this.owner.onOkListener.onClick(owner);
			}		
		}
	}
}
