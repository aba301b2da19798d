package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.telvavex.ui.gadget.DialogButtons;
import com.telvavex.ui.gadget.DialogIcon;
import com.telvavex.ui.gadget.MessageDialog;
import com.ixnolin.resources.ResourceIds;

/**
 * Sign-out asks for confirmation first. Logging out happens only in SignOutConfirmListener, after
 * the OK of the warning dialog.
 */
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
		MessageDialog.show(settingsView.settings, message,
				DialogButtons.OkeyCancel, DialogIcon.Warning)
				.setOnConfirmListener(new SignOutConfirmListener(this));
	}

}
