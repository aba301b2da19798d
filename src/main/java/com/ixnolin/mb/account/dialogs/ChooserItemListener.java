/*
 * Records the item picked in the list chooser: the label becomes the picker button's text, and the
 * code becomes what ListChooserDialog.getSelectedCode returns.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

import com.telvavex.ui.gadget.chooser.ChooserDialog;

final class ChooserItemListener implements View.OnClickListener {
	final ChooserOpenListener owner;
	
	ChooserItemListener(ChooserOpenListener owner) {
		this.owner = owner;
	}
	
	public final void onClick(View view) {
		String code = ((ChooserDialog)view).getSelectedItem().getCode();
		String label = ((ChooserDialog)view).getSelectedItem().getLabel();
		
		this.owner.dialog.pickerButton.setText(label);
		this.owner.dialog.selectedCode = code;
	}
}
