/*
 * Shows a warning box asking the user to confirm sign-out. Only its confirm button leads on, to
 * SignOutConfirmListener.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.MessageBox;
import com.ixnolin.resources.ResourceIds;

final class SettingsSignOutListener implements View.OnClickListener {

	final SettingsView settingsView;
	final Settings settings;

	SettingsSignOutListener(SettingsView settingsView, Settings settings) {
		this.settingsView = settingsView;
		this.settings = settings;
	}

	@Override
	public final void onClick(View view) {
		String message = settingsView.getResources().getString(
				ResourceIds.signOutConfirm);
		// This listener is handed to the confirm handler so it can reach settingsView and its
		// Settings activity. Cancel gets no listener here.
		MessageBox.show(settingsView.settings, message,
				MessageButtons.OkeyCancel, MessageBoxIcon.Warning)
				.setOnConfirmListener(new SignOutConfirmListener(this));
	}

}
