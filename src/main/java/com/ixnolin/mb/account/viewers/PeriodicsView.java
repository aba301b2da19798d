/*
 * Shows a deposit's periodics in a list overlay on the deposit screen. The constructor wires both
 * buttons to one PeriodicsClickListener and fills the list if the deposit already holds periodics.
 * reload and the add button both disable add, show the loaders and start a "PeriodicsSelect"
 * fetch. bind re-enables add and either rebuilds the list or toasts a message for a
 * NotificationEvent. A tapped row opens a Remove menu that leads to a "PeriodicsDelete" fetch.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import app.billing.Periodic;
import app.db.NotificationEvent;
import app.db.StatementItem;
import com.telvavex.android.widget.ToastMessage;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.adapter.PeriodicalListAdapter;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

import java.util.ArrayList;

final class PeriodicsView extends InflatedRelativeLayout {

	final DepositInfo depositInfo;
	/**
	 * Package-visible so that PeriodicsClickListener can switch it to loading.
	 */
	ListViewOverlay listOverlay;
	private View.OnClickListener clickListener = new PeriodicsClickListener(this);
	private ImageView addButton;
	private ImageView infoButton;

	public PeriodicsView(DepositInfo depositInfo, Context context) {
		super(context, LayoutIds.periodicsLayout);
		this.depositInfo = depositInfo;
		position = DimenIds2.periodicsDimen;

		addButton = (ImageView) findViewById(ViewIds.addButton);
		infoButton = (ImageView) findViewById(ViewIds.infoButton);
		addButton.setOnClickListener(clickListener);
		infoButton.setOnClickListener(clickListener);
		listOverlay = (ListViewOverlay) findViewById(ViewIds.listOverlay);
		// The list is built here only when periodics are already cached. With none, the overlay
		// keeps its state until bind.
		ArrayList<Periodic> periodics = depositInfo.deposit.getPeriodics();
		if (periodics.size() != 0)
			loadPeriodics();
	}

	/**
	 * Public, unlike the cheque views' loaders. It reads the deposit's cached periodics each time:
	 * zero shows the empty state, otherwise a new adapter and row listener replace the old ones.
	 */
	public void loadPeriodics() {
		ArrayList<Periodic> periodics = depositInfo.deposit.getPeriodics();
		if (periodics.size() == 0) {
			listOverlay.showEmpty();
		} else {
			ListView listView = listOverlay.getListView();
			listView.setAdapter(new PeriodicalListAdapter(getContext(), periodics));
			listView.setOnItemClickListener(new PeriodicItemClickListener(this, listView));
			listOverlay.showList();
		}
	}

	/**
	 * Fetches the periodics from the server again, as the add button does.
	 */
	public void reload() {
		// The button is disabled here just as a tap would disable it, and bind enables it again.
		addButton.setEnabled(false);
		depositInfo.getLoader().show();
		listOverlay.showLoading();
		depositInfo.deposit.fetch("PeriodicsSelect", null);
	}

	@Override
	public void bind(StatementItem item) {
		// Runs for both outcomes, so the add button never stays disabled after a bind.
		addButton.setEnabled(true);

		if (item instanceof NotificationEvent) {
			// Tells the overlay whether periodics are still cached, for example true when four
			// remain from an earlier load.
			listOverlay.showResult(depositInfo.deposit.getPeriodics().size() != 0);
			// Two message keys are given, one for adding and one for cancelling, where the cheque
			// views pass a single key.
			String message = ErrorMessages.getMessage(item, new String[]{"periodicadd", "periodiccancel"});
			ToastMessage.show(getContext(), message);
		} else
			loadPeriodics();
	}

	@Override
	public void refresh() {
		// Before the list's first build there is no adapter, and refresh does nothing.
		if (listOverlay.getListView().getAdapter() != null)
			((BaseAdapter) listOverlay.getListView().getAdapter()).notifyDataSetChanged();
	}
}
