/*
 * Lists the receipts held in ReceiptRepository and keeps the list in step with it by observing the
 * repository from onCreate until onDestroy. populate copies the repository items and drops
 * receipts without destinations. It then either shows the empty view or binds a ReceiptListAdapter
 * with an item click listener, and it hides the loader on both paths. update re-enables the
 * refresh button. It repopulates on a plain notification, and on a NotificationEvent it shows the
 * empty view or an error toast.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import app.billing.Receipt;
import app.billing.ReceiptRepository;
import app.db.NotificationEvent;
import com.telvavex.android.widget.ToastMessage;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.adapter.ReceiptListAdapter;
import com.ixnolin.mb.ui.FormActivity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Class ReceiptList
 */
public final class ReceiptList
extends FormActivity
implements Observer {

	/** The logger */
	static final Logger log = LoggerFactory.getLogger(ReceiptList.class);

	/** The ImageView of ReceiptList */
	ImageView refreshButton;

	/**
	 * The ListViewOverlay for overlay listView with empty view
	 */
	ListViewOverlay receiptOverlay;

	/**
	 * populate method populates the receipt list from the repository
	 * If the list is empty the empty view is shown
	 */
	private void populate() {

		// A CopyOnWriteArrayList copy lets receipts be removed inside the for-each loop below: its
		// iterator walks a snapshot and never throws ConcurrentModificationException.
		CopyOnWriteArrayList<Receipt> receipts = new CopyOnWriteArrayList<Receipt>(ReceiptRepository
				.getInstance().getItems());
		// clear receipts with empty destinations !
		for (Receipt receipt : receipts) {
			if (receipt.getDestinations() == null
				|| receipt.getDestinations().size() == 0) {
				// Removal changes only this local copy and not the repository; the running loop
				// keeps walking its original snapshot.
				receipts.remove(receipt);
			}
		}

		if (receipts.size() == 0) {
			log.info("ReceiptList populate will return, no Receipt in Repository");
			receiptOverlay.showEmpty();
			getLoader().hide();
		} else {
			// The adapter gets a plain ArrayList copy of the filtered receipts.
			ReceiptListAdapter adapter = new ReceiptListAdapter(this,
			new ArrayList<Receipt>(receipts));
			receiptOverlay.getListView().setAdapter(adapter);
			ListView theListView = receiptOverlay.getListView();
			theListView.setOnItemClickListener(new ReceiptListItemClickListener(this,
					theListView));
			receiptOverlay.showList();
			getLoader().hide();
			log.info("ReceiptList populate succeed");
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		log.info("ReceiptList onCreate");
		setContentView(LayoutIds.receiptList);
		titleId = DimenIds2.receiptList;
		initHeader();
		refreshButton = (ImageView) findViewById(ViewIds.refreshButton);
		receiptOverlay = (ListViewOverlay) findViewById(ViewIds.listOverlay);

		// Registering before the first populate means any later repository change reaches update;
		// onDestroy removes the registration.
		ReceiptRepository.getInstance().addObserver(this);
		refreshButton.setOnClickListener(new ReceiptListRefreshListener(this));

		populate();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		ReceiptRepository.getInstance().deleteObserver(this);
	}

	@Override
	public final void update(Observable observable, Object data) {
		// Refresh is re-enabled on every notification, success or error.
		refreshButton.setEnabled(true);
		if (data instanceof NotificationEvent) {
			// An error whose message is "notFindAnswer" is treated as having no receipts: the
			// empty view is shown and no toast appears.
			if (((NotificationEvent) data).getError().getMessage()
					.equals("notFindAnswer")) {
				receiptOverlay.showEmpty();
				getLoader().hide();
				log.info("ReceiptList update failed, RECEIPTS NOT FOUND");
			} else {
				// For any other error, the list stays visible only if the repository still holds
				// items, and the message is looked up under the "common" key.
				receiptOverlay.showResult(ReceiptRepository
						.getInstance().size() != 0);
				getLoader().hide();
				ToastMessage.show(this, ErrorMessages.getMessage(
				(NotificationEvent) data, "common"));
				log.info("ReceiptList update failed, error={} ",
				((NotificationEvent) data).getError());
			}
		} else {
			log.info("ReceiptList updated, list will populate");
			populate();
		}
	}
}
