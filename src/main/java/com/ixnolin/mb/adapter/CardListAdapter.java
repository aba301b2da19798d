/*
 * List adapter over Card objects. TransactionViewHolder.row returns a row, reused or inflated from
 * the card item layout, whose tag holds the holder. Each bind writes the card's number and name
 * into that holder.
 */
package com.ixnolin.mb.adapter;

import app.billing.Card;
import app.registry.list.BaseListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnolin.resources.LayoutIds;

import java.util.ArrayList;

/**
 * Lists Card items: number and name.
 */
public final class CardListAdapter extends BaseListAdapter
{
	public CardListAdapter(Context context, ArrayList cards)
	{
		inflater = LayoutInflater.from(context);
		items = cards;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		convertView = TransactionViewHolder.row(inflater, convertView, LayoutIds.cardItemLayout);
		// The cast relies on row having stored a TransactionViewHolder as the view's tag.
		TransactionViewHolder holder = (TransactionViewHolder)convertView.getTag();

		Card card = (Card)items.get(position);
		holder.title.setText(card.getNumber());
		holder.subtitle.setText(card.getName());

		return convertView;
	}
}
