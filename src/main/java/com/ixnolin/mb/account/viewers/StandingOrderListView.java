/*
 * Shows the standing orders held by ObservableRepository, narrowed by a status filter, and reacts
 * to the replies that bind receives. On start it registers the list activity as a repository
 * observer. It then shows the cached items, or, when none are cached and auto-load is on, requests
 * a refresh. The click listeners change filter and call refresh or update. bind handles "Cancel"
 * replies, "filter" replies carrying their own items, and other replies, which redraw from the
 * repository.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import com.telvavex.android.widget.ToastMessage;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.telvavex.ui.gadget.MessageBox;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.account.dialogs.StatusFilter;
import com.ixnolin.mb.adapter.TopupChargeAdapter;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

import app.billing.ObservableRepository;
import app.billing.TopupCharge;
import app.db.ChangeEvent;
import app.db.NotificationEvent;
import app.db.StatementItem;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

final class StandingOrderListView extends InflatedRelativeLayout {

	private OnClickListener clickListener;
	final StandingOrderList standingOrderList;
	ListViewOverlay overlay;
	ImageView refreshButton;
	ImageView filterButton;
	/**
	 * filter is null until showItems first runs or a listener sets it. showItems treats null as
	 * ALL.
	 */
	StatusFilter filter;
	private ImageView transferButton;

	public StandingOrderListView(StandingOrderList standingOrderList,
			Context context) {
		super(context, LayoutIds.standingOrderList);
		this.standingOrderList = standingOrderList;
		this.clickListener = new StandingOrderListClickListener(this);
		this.position = DimenIds2.standingOrderList;

		this.refreshButton = (ImageView) findViewById(ViewIds.refresh);
		this.filterButton = (ImageView) findViewById(ViewIds.filter);
		this.transferButton = (ImageView) findViewById(ViewIds.transfer);
		this.overlay = (ListViewOverlay) findViewById(ViewIds.listOverlay);

		this.refreshButton.setOnClickListener(clickListener);
		this.filterButton.setOnClickListener(clickListener);
		this.transferButton.setOnClickListener(clickListener);

		// The activity is registered as an observer before any refresh is requested here.
		ObservableRepository.getInstance().addObserver(standingOrderList);
		// With no cached items and auto-load off, nothing is requested and the overlay keeps its
		// laid-out state.
		if (ObservableRepository.getInstance().size() != 0) {
			showItems(ObservableRepository.getInstance().getItems());
		} else {
			if (AppSettings.isAutoLoad()) {
				standingOrderList.getLoader().show();
				overlay.showLoading();
				ObservableRepository.getInstance().refresh();
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void showItems(ArrayList<TopupCharge> items) {
		// Copying into a CopyOnWriteArrayList lets the loop below remove rows while iterating,
		// because its iterator walks a snapshot taken at the start.
		CopyOnWriteArrayList<TopupCharge> topups = new CopyOnWriteArrayList<TopupCharge>(
				items);
		if (filter == null) {
			filter = StatusFilter.ALL;
		}
		if (!filter.equals(StatusFilter.ALL)) {

			for (TopupCharge topup : topups) {
				if (topup != null) {
					// A row is kept when its status string equals filter.toString(). For example,
					// statuses "ACTIVE", "STOPPED", "ACTIVE" under a filter whose string is
					// "ACTIVE" leave two rows. Null entries skip this check and stay.
					if (!topup.getStatus().equals(filter.toString())) {
						topups.remove(topup);
					}
				}
			}
		}

		if (topups.size() == 0) {
			overlay.showEmpty();
		} else {

			ListView listView = overlay.getListView();

			// The filtered rows are copied back into an ArrayList for the adapter.
			ArrayList<TopupCharge> topupList = new ArrayList<TopupCharge>(topups);
			TopupChargeAdapter adapter = new TopupChargeAdapter(getContext(),
					topupList);
			listView.setAdapter(adapter);
			// A new adapter and new row listeners are set on every call.
			listView.setOnItemClickListener(new StandingOrderListItemClickListener(this, listView));
			listView.setOnItemLongClickListener(new StandingOrderListItemLongClickListener(this, listView));
			overlay.showList();
		}

	}

	@Override
	public final void bind(StatementItem item) {
		// The refresh button is enabled again for every reply, whatever its type or outcome.
		refreshButton.setEnabled(true);

		// "Cancel" replies keep the rows shown. A failure shows a toast; success redraws them and
		// shows a dialog.
		if (item.getType().equals("Cancel")) {
			// For "Cancel" replies the rows stay shown. A failure shows a toast built from the
			// cancelStandingOrderFailed text and the "standingordercancel" action. Success redraws
			// the adapter and shows a message box.
			if (item instanceof NotificationEvent) {
				String message;
				message = ErrorMessages.getMessage(item, getResources()
						.getString(ResourceIds.cancelStandingOrderFailed), "standingordercancel");
				ToastMessage.show(getContext(), message);

			} else {
				((TopupChargeAdapter) overlay.getListView().getAdapter()).notifyDataSetChanged();
				String text = getResources().getString(ResourceIds.cancelStandingOrderSucceeded);
				MessageBox.show(standingOrderList, text);
			}
		} else {
			// A successful "filter" reply shows the items it carries itself, not the repository's
			// items, and still applies the current status filter in showItems.
			if (item.getType().equals("filter")) {
				if (item instanceof NotificationEvent) {
					String message;
					// showResult is told whether the repository still holds any items.
					overlay.showResult(ObservableRepository.getInstance().size() != 0);
					String[] actions = { "standingorderlist",
							"standingorderinfo" };
					message = ErrorMessages.getMessage(item, actions);
					ToastMessage.show(getContext(), message);
				} else {
					ChangeEvent changeEvent = (ChangeEvent) item;
					showItems(changeEvent.getItems());
				}
			} else if (item instanceof NotificationEvent) {
				String message;
				overlay.showResult(ObservableRepository.getInstance().size() != 0);
				String[] actions = { "standingorderlist", "standingorderinfo" };
				message = ErrorMessages.getMessage(item, actions);
				ToastMessage.show(getContext(), message);
			} else {
				// Other successful replies redraw from the repository's items through the current
				// filter.
				showItems(ObservableRepository.getInstance().getItems());
			}

		}
	}

}
