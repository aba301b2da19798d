/*
 * Starts the ChangeCredential screen with the "Credential" extra set to 3. SettingsView attaches
 * it only when the changeCredentialThreeEnabled bool resource is true.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;

final class ChangeCredentialThreeListener implements View.OnClickListener {

	final SettingsView settingsView;
	final Settings settings;

	ChangeCredentialThreeListener(SettingsView settingsView, Settings settings) {
		this.settingsView = settingsView;
		this.settings = settings;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(settingsView.getContext(),
				ChangeCredential.class);
		// The Three listener sends 3 under the same "Credential" key. Otherwise it matches the One
		// and Two listeners.
		intent.putExtra("Credential", 3);
        settingsView.settings.startActivity(intent);
	}

}
