/*
 * Writes the checkbox's new state straight to the AppSettings auto-load flag.
 * StandingOrderListView and StandingOrderEventsView read that flag to decide whether to request
 * data when they open with nothing cached.
 */
package com.ixnolin.mb.account.viewers;

import android.widget.CompoundButton;

import com.ixnolin.resources.AppSettings;

final class SettingsCheckedChangeListener implements
		CompoundButton.OnCheckedChangeListener {

	final SettingsView settingsView;
	final Settings settings;

	SettingsCheckedChangeListener(SettingsView settingsView,
			Settings settings) {
		this.settingsView = settingsView;
		this.settings = settings;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// The new value is stored at once, with no confirmation step.
		AppSettings.setAutoLoad(isChecked);
	}

}
