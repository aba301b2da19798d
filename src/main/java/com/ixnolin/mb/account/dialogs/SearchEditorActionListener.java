/*
 * Lets the Done key in FilterDialog's search box submit the form: invalid input shows the
 * validation message, while valid input closes the dialog and calls the OK listener with the
 * filter form.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telvavex.ui.gadget.MessageBox;
import com.ixnolin.resources.ResourceIds;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final FilterDialog owner;
	
	SearchEditorActionListener(FilterDialog owner) {
		this.owner = owner;
	}
	
	public boolean onEditorAction(TextView v, int actionId,	KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// Mirrors FilterOkListener. On invalid input a message is shown and the dialog
			// stays open.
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

			// Returning true marks Done as handled; other actions return false so the editor's
			// default handling runs.
			return true;
		}
		
		return false;
	}
}
