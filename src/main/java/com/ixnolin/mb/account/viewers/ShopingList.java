/*
 * Shows a fixed expandable list of three transaction groups: bill, loan and shop payments, each
 * titled from a string resource. The groups are handed to a TransactionGroupAdapter over the
 * overlay's expandable list view. Child clicks and long item clicks go to listeners that receive
 * this activity.
 */
package com.ixnolin.mb.account.viewers;

import android.content.res.Resources;
import android.os.Bundle;

import app.billing.TransactionGroup;
import app.billing.TransferType;
import com.telvavex.ui.gadget.ExpandableListViewOverlay;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.adapter.TransactionGroupAdapter;
import com.ixnolin.mb.ui.FormActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class ShopingList.
 *
 */
public final class ShopingList extends FormActivity {

	/** the Items of TransactionGroup */
	List items;

	/** The ExpandableListViewOverlay */
	private ExpandableListViewOverlay itemsOverlay;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.shopingList);
		titleId = DimenIds2.shopingList;
		initHeader();

		List<TransactionGroup> list = new ArrayList<TransactionGroup>();
		Resources res = getResources();
		list.add(new TransactionGroup(TransferType.PaymentBill,
				res.getString(ResourceIds.paymentBillGroup)));
		list.add(new TransactionGroup(TransferType.PaymentLoan,
				res.getString(ResourceIds.paymentLoanGroup)));
		list.add(new TransactionGroup(TransferType.PaymentShop,
				res.getString(ResourceIds.paymentShopGroup)));
		// items is package-visible and is the same list passed to the adapter, so the order built
		// here, bill then loan then shop, is the order the adapter receives.
		items = list;

		itemsOverlay = (ExpandableListViewOverlay) findViewById(ViewIds.listOverlay);
		TransactionGroupAdapter adapter = new TransactionGroupAdapter(this,
				itemsOverlay.getListView(), items);
		itemsOverlay.getListView().setAdapter(adapter);
		itemsOverlay.getListView().setOnChildClickListener(new ShoppingListChildClickListener(this));
		itemsOverlay.getListView().setOnItemLongClickListener(new ShoppingListItemLongClickListener(
				this));
		// The list is shown at once, with no loader, because the groups are built locally.
		itemsOverlay.showList();
	}
}
