/*
 * Shows the ACH transaction report held by the shared AchTransactionReportRepository as a list,
 * and redraws it when the repository notifies. onCreate sends the refresh and filter buttons to
 * one click listener, registers this screen as an observer, and fills the list at once if the
 * repository already holds items; onDestroy unregisters. Results of refresh, filter and cancel
 * requests arrive through update, which either rebuilds the list adapter or shows an error dialog.
 * The static refreshState lets another screen mark the list stale so that onResume reloads it from
 * the repository.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import app.billing.AchTransactionReportRepository;
import app.db.ChangeEvent;
import app.db.NotificationEvent;
import app.db.StatementItem;

import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.telvavex.android.widget.ToastMessage;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.RefreshState;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.adapter.TransferAdapter;
import com.ixnolin.mb.ui.FormActivity;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

public class ACHTransactionList extends FormActivity implements Observer {

	/**
	 * Shared by all instances and created lazily in onResume, so it stays null until this screen
	 * has resumed once. AchReportListInfo sets it pending after a successful cancel.
	 */
	static RefreshState refreshState;
	ImageView refreshButton;
	ImageView filterButton;
	ListViewOverlay reportOverlay;

	private View.OnClickListener clickListener = new ReportClickListener(this);

	/**
	 * Copies the items into a snapshot first, so later changes to the passed list do not reach the
	 * adapter. An empty list shows the overlay's empty state instead of a list. Otherwise each
	 * call installs a new TransferAdapter and item click listener, replacing the previous ones.
	 */
	private void populateList(ArrayList items) {
		final CopyOnWriteArrayList snapshot = new CopyOnWriteArrayList(items);
		if (snapshot.size() == 0) {
			reportOverlay.showEmpty();
		} else {
			ListView view = reportOverlay.getListView();
			view.setAdapter(new TransferAdapter(this, new ArrayList(snapshot)));
			view.setOnItemClickListener(new ReportItemClickListener(this, view));
			reportOverlay.showList();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.ach_transaction_list);
		initHeader();
		titleId = DimenIds2.ach_transaction_list;
		refreshButton = (ImageView) findViewById(ViewIds.list_action_button);
		refreshButton.setOnClickListener(clickListener);
		filterButton = (ImageView) findViewById(ViewIds.filter_button);
		filterButton.setOnClickListener(clickListener);
		reportOverlay = (ListViewOverlay) findViewById(ViewIds.report_list_overlay);
		AchTransactionReportRepository.getInstance().addObserver(this);
		// Fills the list at once only when the repository already holds data. With an empty
		// repository the overlay keeps its initial state until update delivers a result.
		if (AchTransactionReportRepository.getInstance().size() != 0) {
			populateList(AchTransactionReportRepository.getInstance()
					.getItems());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AchTransactionReportRepository.getInstance().deleteObserver(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (refreshState == null) {
			refreshState = new RefreshState();
		}
		if (refreshState.isPending()) {
			populateList(AchTransactionReportRepository.getInstance()
					.getItems());
		}
	}

	/**
	 * Null data only re-enables the refresh button. A NotificationEvent is handled as the failure
	 * case and any other item as success. Actions are matched case-sensitively: "Cancel",
	 * "filter", and everything else.
	 */
	public void update(Observable observable, Object data) {
		refreshButton.setEnabled(true);
		if (data != null) {
			// Only non-null data hides the loader, so a null notification leaves it as it is.
			getLoader().hide();
			StatementItem statementItem = (StatementItem) data;
			if (statementItem.getType().equals("Cancel")) {
				if (statementItem instanceof NotificationEvent)
					MessageBox.show(
							this,
							ErrorMessages
									.getMessage(
											statementItem,
											getResources()
													.getString(
															ResourceIds.cancel_failed),
											"common"));
				else
					ToastMessage
							.show(
									this,
									getResources()
											.getString(
													ResourceIds.cancel_succeeded));
			} else if (statementItem.getType().equals("filter")) {
				// When a filter fails, showResult gets true if the repository still holds items,
				// which keeps the earlier list, and false otherwise; the error dialog follows.
				if (statementItem instanceof NotificationEvent) {
					reportOverlay
							.showResult(AchTransactionReportRepository.getInstance()
									.size() != 0);
					MessageBox.show(this, ErrorMessages
							.getMessage(statementItem, new String[] {
									"achreportlist", "achreportinfo" }));
				} else {
					// A successful filter carries its own result set in the ChangeEvent, so the
					// list shows those items rather than the whole repository. Any filter item
					// that is not a NotificationEvent is cast to ChangeEvent.
					populateList(((ChangeEvent) statementItem).getItems());
				}
			} else {
				if (statementItem instanceof NotificationEvent) {
					reportOverlay
							.showResult(AchTransactionReportRepository.getInstance()
									.size() != 0);
					MessageBox.show(this, ErrorMessages
							.getMessage(statementItem, new String[] {
									"achreportlist", "achreportinfo" }));
				} else {
					// Any other successful event reloads the full repository contents.
					populateList(AchTransactionReportRepository.getInstance()
							.getItems());
				}
			}
		}
	}
}
