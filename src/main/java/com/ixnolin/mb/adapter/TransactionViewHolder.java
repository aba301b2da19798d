package com.ixnolin.mb.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.ViewIds;

/**
 * Caches one list row's views (a transaction, card, cheque or statement line); stored as that
 * row's tag.
 */
final class TransactionViewHolder
{
	TextView title;
	TextView subtitle;
	TextView amount;

	/**
	 * The row to fill: convertView, or a new row inflated from layout with its holder as tag (a
	 * layout without an amount view leaves amount null).
	 */
	static View row(LayoutInflater inflater, View convertView, int layout)
	{
		if (convertView == null)
		{
			convertView = inflater.inflate(layout, null);
			TransactionViewHolder holder = new TransactionViewHolder();
			holder.title = (TextView)convertView.findViewById(ViewIds.title);
			holder.subtitle = (TextView)convertView.findViewById(ViewIds.subtitle);
			holder.amount = (TextView)convertView.findViewById(ViewIds.amount);
			convertView.setTag(holder);
		}
		return convertView;
	}
}
