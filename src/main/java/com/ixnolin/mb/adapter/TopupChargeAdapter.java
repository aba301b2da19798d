package com.ixnolin.mb.adapter;

import app.billing.TopupCharge;
import app.registry.list.BaseListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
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
		TransactionViewHolder holder;

		if (convertView == null)
		{
			convertView = inflater.inflate(LayoutIds.transactionItemLayout, null);
			holder = new TransactionViewHolder();
			holder.title = (TextView)convertView.findViewById(ViewIds.title);
			holder.subtitle = (TextView)convertView.findViewById(ViewIds.subtitle);
			holder.amount = (TextView)convertView.findViewById(ViewIds.amount);
			convertView.setTag(holder);
		}
		else
		{
			holder = (TransactionViewHolder)convertView.getTag();
		}

		TopupCharge charge = (TopupCharge)items.get(position);
		holder.title.setText(charge.getDescription());
		holder.subtitle.setText(LabelFormatter.format(convertView.getContext(), charge.getStatus()));
		holder.amount.setText(charge.getDestination());

		return convertView;
	}
}
