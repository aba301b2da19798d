/*
 * List adapter over StandingEvent objects, using TransactionViewHolder rows from the transaction
 * item layout. It shows the description as the title, the frequency code turned into a label by
 * LabelFormatter as the subtitle, and the formatted execution date in the amount view.
 */
package com.ixnolin.mb.adapter;

import app.billing.StandingEvent;
import app.registry.list.BaseListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.mb.format.LabelFormatter;

import java.util.ArrayList;

/**
 * Lists the executions of a standing order (StandingEvent): description, frequency and the date
 * it ran.
 */
public final class StandingEventAdapter extends BaseListAdapter
{
	public StandingEventAdapter(Context context, ArrayList events)
	{
		inflater = LayoutInflater.from(context);
		items = events;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		convertView = TransactionViewHolder.row(inflater, convertView, LayoutIds.transactionItemLayout);
		TransactionViewHolder holder = (TransactionViewHolder)convertView.getTag();

		StandingEvent event = (StandingEvent)items.get(position);
		holder.title.setText(event.getDescription());
		// A frequency code with no matching label_ string is shown as the raw code.
		holder.subtitle.setText(LabelFormatter.format(convertView.getContext(), event.getFrequency()));
		// The amount view holds a date here; AmountFormatter also has an overload for dates.
		holder.amount.setText(AmountFormatter.format(event.getExecutionDate()));

		return convertView;
	}
}
