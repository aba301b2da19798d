package com.ixnolin.mb.account.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.billing.Card;

import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.R;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.BaseLayout;

/**
 * Asks for a card's second PIN, CVV2 and expiry date (YYMM); OK puts them on the card and runs the
 * confirm listener.
 */
public final class CardActivationDialog extends BaseLayout {

	final Card card;
	Dialog dialog;
	View.OnClickListener onConfirmListener;

	private CardActivationDialog(Context context, Card card) {
		super(context);
		inflate(context, LayoutIds.cardActivationLayout, this);
		this.card = card;
		findViewById(ViewIds.okButton).setOnClickListener(new CardActivationOkListener(this));
		findViewById(ViewIds.cancelButton).setOnClickListener(new CardActivationCancelListener(this));
	}

	public static CardActivationDialog show(Activity activity, Card card) {
		CardActivationDialog form = new CardActivationDialog(activity, card);
		form.dialog = new AlertDialog.Builder(activity).setTitle(R.string.card_activation_title).setView(form).create();
		form.dialog.show();
		return form;
	}

	public void setOnConfirmListener(View.OnClickListener listener) {
		this.onConfirmListener = listener;
	}
}
