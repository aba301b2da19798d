/*
 * Shows a deposit's incoming cheques in a list overlay on the deposit screen. The constructor
 * wires the add and info buttons to one shared listener, and it fills the list straight away if
 * the deposit already holds cheques. A tap on add disables the button and starts a
 * "ChequesIncoming" fetch. bind turns the button back on, then either rebuilds the list from the
 * deposit or shows a toast for a NotificationEvent. A tapped row opens the cheque's details
 * through ChequeIncomingItemClickListener.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import app.core.billing.ChequeItem;
import app.db.NotificationEvent;
import app.db.StatementItem;
import com.telvavex.android.widget.ToastMessage;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.adapter.ChequeListAdapter;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

import java.util.ArrayList;

/**
 * Lists the deposit's incoming cheques. The add button starts a fetch, and bind either
 * rebuilds the list or reports the failure.
 */
final class ChequesIncomingView extends InflatedRelativeLayout {

	final DepositInfo depositInfo;
	/**
	 * Package-visible so that ChequesIncomingClickListener can put the overlay into its loading
	 * state.
	 */
	ListViewOverlay listOverlay;
	private ImageView addButton;
	private ImageView infoButton;
	/**
	 * Created during field initialisation, before the constructor body runs. Both buttons share
	 * it, and it tells them apart by view id.
	 */
	private View.OnClickListener clickListener = new ChequesIncomingClickListener(this);

	public ChequesIncomingView(DepositInfo depositInfo, Context context) {
		super(context, LayoutIds.chequesIncomingLayout);
		this.depositInfo = depositInfo;
		position = DimenIds2.incomingDimen;

		addButton = (ImageView) findViewById(ViewIds.addButton);
		infoButton = (ImageView) findViewById(ViewIds.infoButton);
		addButton.setOnClickListener(clickListener);
		infoButton.setOnClickListener(clickListener);
		listOverlay = (ListViewOverlay) findViewById(ViewIds.listOverlay);
		// The list is built here only when cheques are already cached. With none cached, the
		// overlay stays as it is until bind runs.
		ArrayList<ChequeItem> incomingCheques = depositInfo.deposit.getIncomingCheques();
		if (incomingCheques.size() != 0)
			loadIncomingCheques();
	}

	/**
	 * Reads the deposit's cached cheques again instead of taking them as an argument. An empty
	 * list shows the overlay's empty state; otherwise a new adapter and row listener replace any
	 * earlier ones.
	 */
	private void loadIncomingCheques() {
		ArrayList<ChequeItem> cheques = depositInfo.deposit.getIncomingCheques();
		if (cheques.size() == 0) {
			listOverlay.showEmpty();
		} else {
			ListView listView = listOverlay.getListView();
			listView.setAdapter(new ChequeListAdapter(getContext(), cheques));
			listView.setOnItemClickListener(new ChequeIncomingItemClickListener(this, listView));
			listOverlay.showList();
		}
	}

	@Override
	public void bind(StatementItem item) {
		// Runs on every bind, whether it reports success or failure, so the add button disabled by
		// a tap becomes usable again.
		addButton.setEnabled(true);

		if (item instanceof NotificationEvent) {
			// The flag tells the overlay whether cheques from an earlier load are still cached.
			// For example, it is true when three remain, so the overlay can pick its state from
			// what is already there.
			listOverlay.showResult(depositInfo.deposit.getIncomingCheques().size() != 0);
			String message = ErrorMessages.getMessage(item, "lastcheques");
			ToastMessage.show(getContext(), message);
		} else
			loadIncomingCheques();
	}

	@Override
	public void refresh() {
		// There is no adapter until the list has been built once, so before that refresh does
		// nothing.
		if (listOverlay.getListView().getAdapter() != null)
			((BaseAdapter) listOverlay.getListView().getAdapter()).notifyDataSetChanged();
	}
}
