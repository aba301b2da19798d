package com.ixnolin.mb.account.viewers;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import com.telvavex.android.widget.ToastMessage;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.adapter.StandingEventAdapter;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

import app.billing.StandingEvent;
import app.billing.TopupRepositoryManager;
import app.db.NotificationEvent;
import app.db.StatementItem;

import java.util.ArrayList;

/**
 * Lists the events of one standing order. They are taken from TopupRepositoryManager and kept only
 * when their standing order equals the order.
 */
final class StandingOrderEventsView extends InflatedRelativeLayout {

	final StandingOrderInfo standingOrderInfo;
	private ListViewOverlay overlay;
	private OnClickListener clickListener;
	ImageView detailIcon;

	public StandingOrderEventsView(
			StandingOrderInfo standingOrderInfo, Context context) {
		super(context, LayoutIds.standingOrderEvents);
		
		this.clickListener = new StandingOrderEventsClickListener(this);
		this.standingOrderInfo = standingOrderInfo;
		this.position = DimenIds2.standingOrderEvents;

		overlay = (ListViewOverlay) findViewById(ViewIds.listOverlay);
		// Cached events are shown at once. With none held for this order, a "Detail" request goes
		// out only if the AppSettings flag is set; otherwise nothing loads.
		if (TopupRepositoryManager.getInstance().getByOrder(standingOrderInfo.order).size() != 0) {
			loadEvents();
		} else {
			if (AppSettings.isAutoLoad()) {
				standingOrderInfo.getLoader().show();
				overlay.showLoading();
				standingOrderInfo.order.sendRequest("Detail");	
			}
		}

		detailIcon = (ImageView) findViewById(ViewIds.refresh);
		detailIcon.setOnClickListener(clickListener);
	}

	private void loadEvents() {
		ArrayList<StandingEvent> topupEvent = new ArrayList<StandingEvent>();

		for (StandingEvent e : (ArrayList<StandingEvent>) TopupRepositoryManager.getInstance().getItems()) {
			// Matching uses equals against the order object, so an event's standing order must compare
			// equal to it to be listed.
			if (e.getStandingOrder().equals(standingOrderInfo.order)) {
				topupEvent.add(e);
			}
		}
		// When no event matches, the empty state is shown rather than an empty list.
		if (topupEvent.size() == 0) {
			overlay.showEmpty();
		} else {
			ListView listView = overlay.getListView();
			StandingEventAdapter adapter = new StandingEventAdapter(
					getContext(), topupEvent);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new StandingOrderEventsItemClickListener(this, listView));
			overlay.showList();
		}
	}

	@Override
	public final void bind(StatementItem item) {
		detailIcon.setEnabled(true);
		if (item instanceof NotificationEvent) {
			String message;
			// showResult is told whether any cached events exist.
			overlay.showResult(TopupRepositoryManager.getInstance().size() != 0);
			String[] actions = { "standingorderlist", "standingorderinfo" };
			message = ErrorMessages.getMessage(item, actions);
			ToastMessage.show(standingOrderInfo, message);
		} else {
			loadEvents();
		}
	}
}
