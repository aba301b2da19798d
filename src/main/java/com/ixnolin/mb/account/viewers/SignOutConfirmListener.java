/*
 * Runs when sign-out is confirmed. It ends the session, starts SignIn with CLEAR_TOP, calls
 * App.reset(), and shows a long "signed out" toast.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.telvavex.android.widget.ToastMessage;
import com.ixnolin.resources.App;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.mb.ac.SignIn;

import app.net.Session;

final class SignOutConfirmListener implements View.OnClickListener {

	final SettingsSignOutListener parentListener;

	SignOutConfirmListener(SettingsSignOutListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public final void onClick(View view) {
		// The session is logged out before the SignIn screen is started.
		Session.logout();
		Intent intent = new Intent(parentListener.settingsView.settings,
				SignIn.class);
		// With CLEAR_TOP, if SignIn is already in the task, the activities above it are finished
		// rather than kept under a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		parentListener.settingsView.settings.startActivity(intent);
		App.reset();
		// The toast uses the activity's base context and stays on screen for Toast.LENGTH_LONG.
		ToastMessage.show(parentListener.settingsView.settings
				.getBaseContext(), parentListener.settingsView
				.getResources().getString(ResourceIds.signedOut),
				Toast.LENGTH_LONG);
	}

}
