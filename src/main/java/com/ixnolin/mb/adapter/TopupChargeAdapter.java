/*
 * List adapter over TopupCharge objects, using TransactionViewHolder rows from the transaction
 * item layout. It shows the description as the title, the status code turned into a label by
 * LabelFormatter as the subtitle, and the destination text in the amount view.
 */
package com.ixnolin.mb.adapter;

import app.billing.TopupCharge;
import app.registry.list.BaseListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnolin.resources.LayoutIds;
import com.ixnolin.mb.format.LabelFormatter;

import java.util.ArrayList;

/**
 * Lists standing orders (TopupCharge): description, status label and destination.
 */
public final class TopupChargeAdapter extends BaseListAdapter
{
	public TopupChargeAdapter(Context context, ArrayList charges)
	{
		inflater = LayoutInflater.from(context);
		items = charges;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		convertView = TransactionViewHolder.row(inflater, convertView, LayoutIds.transactionItemLayout);
		TransactionViewHolder holder = (TransactionViewHolder)convertView.getTag();

		TopupCharge charge = (TopupCharge)items.get(position);
		holder.title.setText(charge.getDescription());
		// A status with no label_ resource is shown as the code itself.
		holder.subtitle.setText(LabelFormatter.format(convertView.getContext(), charge.getStatus()));
		holder.amount.setText(charge.getDestination());

		return convertView;
	}
}
