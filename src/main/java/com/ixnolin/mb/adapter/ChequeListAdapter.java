/*
 * List adapter over ChequeItem objects using TransactionViewHolder rows from the card item layout.
 * The title joins the cheque number and formatted amount; the subtitle joins the formatted date
 * and the status.
 */
package com.ixnolin.mb.adapter;

import app.core.billing.ChequeItem;
import app.registry.list.BaseListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.LayoutIds;

import java.util.ArrayList;

/**
 * Lists ChequeItem items: number and amount, then date and status.
 */
public final class ChequeListAdapter extends BaseListAdapter
{
	public ChequeListAdapter(Context context, ArrayList cheques)
	{
		inflater = LayoutInflater.from(context);
		items = cheques;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		convertView = TransactionViewHolder.row(inflater, convertView, LayoutIds.cardItemLayout);
		TransactionViewHolder holder = (TransactionViewHolder)convertView.getTag();

		ChequeItem cheque = (ChequeItem)items.get(position);
		// Both parts are separated by two spaces and go into one view; the status is shown as
		// received, not turned into a label.
		holder.title.setText(cheque.getNumber() + "  " + AmountFormatter.format(cheque.getAmount()));
		holder.subtitle.setText(AmountFormatter.format(cheque.getDate()) + "  " + cheque.getStatus());

		return convertView;
	}
}
