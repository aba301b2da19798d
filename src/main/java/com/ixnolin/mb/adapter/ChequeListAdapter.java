package com.ixnolin.mb.adapter;

import app.core.billing.ChequeItem;
import app.registry.list.BaseListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;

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
		CardViewHolder holder;

		if (convertView == null)
		{
			convertView = inflater.inflate(LayoutIds.cardItemLayout, null);
			holder = new CardViewHolder();
			holder.title = (TextView)convertView.findViewById(ViewIds.title);
			holder.subtitle = (TextView)convertView.findViewById(ViewIds.subtitle);
			convertView.setTag(holder);
		}
		else
		{
			holder = (CardViewHolder)convertView.getTag();
		}

		ChequeItem cheque = (ChequeItem)items.get(position);
		holder.title.setText(cheque.getNumber() + "  " + AmountFormatter.format(cheque.getAmount()));
		holder.subtitle.setText(AmountFormatter.format(cheque.getDate()) + "  " + cheque.getStatus());

		return convertView;
	}
}
