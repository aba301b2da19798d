/*
 * One page of DepositInfo's pager, listing the deposit's statement lines. Its buttons share a
 * StatementClickListener that starts fetches on the deposit and disables the button pressed. bind
 * receives each result, re-enables both buttons, and lists the lines or shows the notification.
 * refresh redraws the current adapter.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import app.db.ChangeEvent;
import app.db.NotificationEvent;
import app.db.StatementItem;
import com.telvavex.android.widget.ToastMessage;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.adapter.StatementListAdapter;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

import java.util.ArrayList;

/**
 * Lists the deposit's statement lines. The add button fetches the last lines, the info button
 * asks for two dates and fetches the lines between them.
 */
final class StatementView extends InflatedRelativeLayout {

	final DepositInfo depositInfo;
	ListViewOverlay listOverlay;
	/**
	 * One listener serves both buttons and tells them apart by view id.
	 */
	private View.OnClickListener clickListener = new StatementClickListener(this);
	ImageView addButton;
	ImageView infoButton;

	public StatementView(DepositInfo depositInfo, Context context) {
		super(context, LayoutIds.statementLayout);
		this.depositInfo = depositInfo;
		position = DimenIds2.statementDimen;

		addButton = (ImageView) findViewById(ViewIds.addButton);
		infoButton = (ImageView) findViewById(ViewIds.infoButton);
		addButton.setOnClickListener(clickListener);
		infoButton.setOnClickListener(clickListener);
		listOverlay = (ListViewOverlay) findViewById(ViewIds.listOverlay);
		// Lines already held are listed at once.
		if (depositInfo.deposit.getStatements().size() != 0)
			loadStatements(depositInfo.deposit.getStatements());
	}

	/**
	 * Each non-empty load replaces the adapter and item listener. An empty list shows the empty
	 * state and leaves any earlier adapter set.
	 */
	private void loadStatements(ArrayList statements) {
		if (statements.size() == 0) {
			listOverlay.showEmpty();
		} else {
			ListView listView = listOverlay.getListView();
			listView.setAdapter(new StatementListAdapter(getContext(), statements));
			listView.setOnItemClickListener(new StatementItemClickListener(this, listView));
			listOverlay.showList();
		}
	}

	/**
	 * A fetch, filtered or not, lists the lines it brought.
	 */
	@Override
	public void bind(StatementItem item) {
		// Both buttons are re-enabled on every result, whichever one started the fetch.
		addButton.setEnabled(true);
		infoButton.setEnabled(true);
		if (item instanceof NotificationEvent) {
			// The overlay is told whether an adapter was ever set, that is, whether an earlier
			// list exists to fall back on.
			listOverlay.showResult(listOverlay.getListView().getAdapter() != null);
			ToastMessage.show(getContext(), ErrorMessages.getMessage(item, "common"));
		} else
			loadStatements(((ChangeEvent) item).getItems());
	}

	@Override
	public void refresh() {
		// Before any lines are loaded there is no adapter, so refresh does nothing.
		if (listOverlay.getListView().getAdapter() != null)
			((BaseAdapter) listOverlay.getListView().getAdapter()).notifyDataSetChanged();
	}
}
