/*
 * A one-page settings screen: onCreate adds a single SettingsView section, then has the base class
 * build the pages from it.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;

import com.ixnolin.mb.ui.PanoActivity;

/**
 * The Class Settings.
 */
public final class Settings extends PanoActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sections.add(new SettingsView(this, this));
		super.buildPages();
	}
}
