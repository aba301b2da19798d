/*
 * Builds the card PIN form, titled with the card number, and shows it in an AlertDialog through
 * show. The OK and cancel buttons get listeners that reach back into this form for the card, the
 * dialog, the PIN and the confirm listener.
 */
package com.ixnolin.mb.account.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.billing.Card;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.BaseLayout;

/**
 * Asks for the PIN of a card not yet used in this session. OK keeps the PIN on the card, which
 * makes it activated, and then calls the confirm listener.
 */
public final class CardSecurityDialog extends BaseLayout {
	final Card card;
	Dialog dialog;
	View.OnClickListener onConfirmListener;

	private CardSecurityDialog(Context context, Card card) {
		super(context);
		inflate(context, LayoutIds.cardSecurityLayout, this);
		this.card = card;
		((TextView)findViewById(ViewIds.titleView)).setText(card.getNumber());
		((Button)findViewById(ViewIds.okButton)).setOnClickListener(new CardSecurityOkListener(this));
		((Button)findViewById(ViewIds.cancelButton)).setOnClickListener(new CardSecurityCancelListener(this));
	}

	public final static CardSecurityDialog show(Activity activity, Card card) {
		CardSecurityDialog form = new CardSecurityDialog(activity, card);
		AlertDialog dialog = new AlertDialog.Builder(activity).setView(form).create();
		// Stored before the dialog is shown, since the button listeners close the dialog through
		// this field.
		form.dialog = dialog;
		dialog.show();
		return form;
	}

	final String getPin() {
		return ((TextEdit)findViewById(ViewIds.pinEdit)).getValue();
	}

	/**
	 * Read when OK is clicked, so it may be set after show returns.
	 */
	public final void setOnConfirmListener(View.OnClickListener listener) {
		this.onConfirmListener = listener;
	}
}
