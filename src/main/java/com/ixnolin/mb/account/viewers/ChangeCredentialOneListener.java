/*
 * Starts the ChangeCredential screen with the "Credential" extra set to 1 when its view is
 * clicked. The Settings object held by the SettingsView launches it.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;

final class ChangeCredentialOneListener implements View.OnClickListener {

	final SettingsView settingsView;
	final Settings settings;

	ChangeCredentialOneListener(SettingsView settingsView, Settings settings) {
		this.settingsView = settingsView;
		this.settings = settings;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(settingsView.getContext(),
				ChangeCredential.class);
		// ChangeCredential receives 1 under the "Credential" key. The Two and Three listeners
		// differ from this one only in sending 2 and 3.
		intent.putExtra("Credential", 1);
		settingsView.settings.startActivity(intent);
	}

}
