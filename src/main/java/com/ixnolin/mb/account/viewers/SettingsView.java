/*
 * Builds the settings screen from its layout, wires one listener to each control, and loads the
 * checkbox from AppSettings. The third credential row either gets a listener or is hidden,
 * depending on a bool resource. The checkbox is set from AppSettings.isAutoLoad() before its
 * change listener is attached, so setting it at start does not write the flag back.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Context;
import android.view.View;

import com.telvavex.android.widget.CheckBox;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.BoolIds;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

final class SettingsView extends InflatedRelativeLayout {

	final Settings settings;
	
	public SettingsView(Settings settings, Context context) {
		super(context, LayoutIds.settings);
		this.settings = settings;
		position = DimenIds2.settings;

		findViewById(ViewIds.changeCredentialOne).setOnClickListener(
				new ChangeCredentialOneListener(this, settings));

		findViewById(ViewIds.changeCredentialTwo).setOnClickListener(
				new ChangeCredentialTwoListener(this, settings));

		// When the resource is false, the row is set to GONE, so it takes no space and gets no
		// listener.
		if (getResources().getBoolean(BoolIds.changeCredentialThreeEnabled)) {
			findViewById(ViewIds.changeCredentialThree).setOnClickListener(
					new ChangeCredentialThreeListener(this, settings));
		} else {
			findViewById(ViewIds.changeCredentialThree).setVisibility(View.GONE);
		}

		// Sign-out is two steps: this listener asks for confirmation, and SignOutConfirmListener
		// does the work.
		findViewById(ViewIds.signOut).setOnClickListener(new SettingsSignOutListener(this, settings));

		((CheckBox) findViewById(ViewIds.settingCheckBox))
				.setChecked(AppSettings.isAutoLoad());
		((CheckBox) findViewById(ViewIds.settingCheckBox))
				.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, settings));
	}

}
