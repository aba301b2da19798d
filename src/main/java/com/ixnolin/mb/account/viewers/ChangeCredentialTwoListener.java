/*
 * Starts the ChangeCredential screen with the "Credential" extra set to 2 when its view is
 * clicked. The SettingsView's Settings object launches it.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;

final class ChangeCredentialTwoListener implements View.OnClickListener {

	final SettingsView settingsView;
	final Settings settings;

	ChangeCredentialTwoListener(SettingsView settingsView, Settings settings) {
		this.settingsView = settingsView;
		this.settings = settings;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(settingsView.getContext(),
				ChangeCredential.class);
		// The Two listener sends 2 under the "Credential" key. The One and Three listeners send 1
		// and 3.
		intent.putExtra("Credential", 2);
		settingsView.settings.startActivity(intent);
	}

}
