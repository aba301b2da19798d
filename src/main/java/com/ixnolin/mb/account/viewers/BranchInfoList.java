/*
 * Lists bank branches held by BranchInfoStore and keeps the list in step by observing the store.
 * onCreate shows the stored branches or starts a fetch, BranchInfoSearchListener starts searches,
 * and update redraws the list whenever the store reports a change or a notification. The observer
 * is dropped in onDestroy.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telvavex.android.widget.TextEdit;
import com.telvavex.android.widget.ToastMessage;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.R;
import com.ixnolin.mb.adapter.BranchInfoAdapter;
import com.ixnolin.mb.ui.FormActivity;

import app.billing.BranchInfoStore;
import app.db.ChangeEvent;
import app.db.ChangeReason;
import app.db.NotificationEvent;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * The bank's branches from BranchInfoStore, with a search word. A row opens the branch's details.
 */
public final class BranchInfoList extends FormActivity implements Observer {

	TextEdit searchEdit;
	View searchButton;
	ListViewOverlay listOverlay;

	/**
	 * An empty list shows the overlay's empty state. Otherwise each call replaces any earlier
	 * adapter and click listener with new ones.
	 */
	void populateList(ArrayList branches) {
		if (branches.size()==0)
			listOverlay.showEmpty();
		else {
			final ListView view = listOverlay.getListView();
			view.setAdapter(new BranchInfoAdapter(getBaseContext(), branches));
			view.setOnItemClickListener(new BranchInfoItemClickListener(this, view));
			listOverlay.showList();
		}
	}

	@Override public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.branch_info_list);
		initHeader();
		titleId = R.dimen.branch_list_title;
		searchEdit = (TextEdit) findViewById(R.id.search_edit);
		searchButton = findViewById(R.id.search_button);
		searchButton.setOnClickListener(new BranchInfoSearchListener(this));
		listOverlay = (ListViewOverlay) findViewById(R.id.list_overlay);
		// The observer is registered before any refresh starts, so the store's answer cannot be
		// missed.
		BranchInfoStore.getInstance().addObserver(this);
		// Stored branches show at once; with none, every branch is fetched when online.
		if (BranchInfoStore.getInstance().size()!=0) {
			populateList(BranchInfoStore.getInstance().getItems());
		} else if (AppSettings.isOnline()) {
			listOverlay.showLoading();
			BranchInfoStore.getInstance().refresh();
		}
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// Without this the store would keep calling update on a destroyed activity.
		BranchInfoStore.getInstance().deleteObserver(this);
	}

	/**
	 * A search's answer lists just the branches found; any other change lists every stored branch.
	 */
	public void update(Observable obs, Object data) {
		// Every answer re-enables the search button that an online search disabled.
		searchButton.setEnabled(true);
		if (data instanceof NotificationEvent) {
			// A notification keeps the list shown only if the store still holds branches, and its
			// message appears as a toast.
			listOverlay.showResult(BranchInfoStore.getInstance().size()!=0);
			ToastMessage.show(this, ErrorMessages.getMessage((NotificationEvent) data,"common"));
		} else if (((ChangeEvent) data).getReason() == ChangeReason.ShowResultOnly) {
			populateList(((ChangeEvent) data).getItems());
		} else {
			populateList(BranchInfoStore.getInstance().getItems());
		}
	}
}
