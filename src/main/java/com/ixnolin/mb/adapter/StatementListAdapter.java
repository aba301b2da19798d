/*
 * List adapter over AccountStatement objects, using TransactionViewHolder rows from the card item
 * layout. The title is the formatted amount; the subtitle is the commit date and the resulting
 * balance, both formatted and two spaces apart.
 */
package com.ixnolin.mb.adapter;

import app.billing.AccountStatement;
import app.registry.list.BaseListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.LayoutIds;

import java.util.ArrayList;

/**
 * Lists AccountStatement items: the change, then date and balance after it.
 */
public final class StatementListAdapter extends BaseListAdapter
{
	public StatementListAdapter(Context context, ArrayList statements)
	{
		inflater = LayoutInflater.from(context);
		items = statements;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		convertView = TransactionViewHolder.row(inflater, convertView, LayoutIds.cardItemLayout);
		TransactionViewHolder holder = (TransactionViewHolder)convertView.getTag();

		// The list is raw, so a wrong item type shows up only at this cast, when its row is bound.
		AccountStatement statement = (AccountStatement)items.get(position);
		holder.title.setText(AmountFormatter.format(statement.getAmount()));
		holder.subtitle.setText(AmountFormatter.format(statement.getCommittedAt()) + "  " + AmountFormatter.format(statement.getBalance()));

		return convertView;
	}
}
