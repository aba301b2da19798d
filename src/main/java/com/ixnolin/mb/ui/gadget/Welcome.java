/*
 * View that inflates the welcome layout into itself and, when a session is logged in and has an
 * expiry, writes that expiry, formatted by AmountFormatter, into the welcome message view.
 */
package com.ixnolin.mb.ui.gadget;

import app.net.Session;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.mb.ui.ResourceIds;
import com.ixnolin.mb.ui.LayoutIds;

public final class Welcome extends FrameLayout {

	public Welcome(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflation must come first, because the message view looked up below belongs to this
		// layout.
		View.inflate(context, LayoutIds.welcome, this);
		// If either check fails, the message view keeps the text the layout gave it.
		if (Session.isLoggedIn() && app.net.Session.getInstance().getExpiry() != null) {
			TextView view = (TextView) findViewById(ResourceIds.welcomeMessage);
			view.setText(AmountFormatter.format(app.net.Session.getInstance().getExpiry()));
		}
	}
}
