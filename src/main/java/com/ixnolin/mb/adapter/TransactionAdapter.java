/*
 * Lists incoming events, one row each. A row shows the target account number, a success or failure
 * label, and the formatted transaction time. Rows come from TransactionViewHolder.row, which
 * either reuses or builds a tagged row.
 */
package com.ixnolin.mb.adapter;

import app.billing.IncomingEvent;
import app.registry.list.BaseListAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;

import java.util.ArrayList;

public final class TransactionAdapter extends BaseListAdapter
{
	public TransactionAdapter(Context context, ArrayList events)
	{
		inflater = LayoutInflater.from(context);
		items = events;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// When convertView is null, row inflates a new row and tags it with a holder. Otherwise it
		// returns the reused row, whose existing tag is read next.
		convertView = TransactionViewHolder.row(inflater, convertView, LayoutIds.transactionItemLayout);
		TransactionViewHolder holder = (TransactionViewHolder)convertView.getTag();
		
		IncomingEvent event = (IncomingEvent)items.get(position);
		
		// A null event leaves the row exactly as it was inflated or last bound, because no field
		// is reset.
		if (event != null)
		{
			// An event with no target shows an empty title.
			holder.title.setText(event.getTarget() != null ? event.getTarget().getNumber() : "");

			Resources resources;
			
			resources = convertView.getResources();
			
			String text = resources.getString(event.isSuccess() ? ResourceIds.successLabel : ResourceIds.failureLabel);
			
			holder.subtitle.setText(text);
			// The amount field carries the formatted transaction time, not a sum.
			holder.amount.setText(AmountFormatter.format(event.getTransactionAt()));
		}
		
		return convertView;
	}
}
