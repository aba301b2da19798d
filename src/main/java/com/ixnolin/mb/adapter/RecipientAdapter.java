package com.ixnolin.mb.adapter;

import app.billing.IbanAccount;
import app.registry.list.BaseListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;

import java.util.ArrayList;

/**
 * Lists IbanAccount items, number as title and IBAN as subtitle.
 */
public final class RecipientAdapter extends BaseListAdapter
{	
	public RecipientAdapter(Context context, ArrayList recipients)
	{
		inflater = LayoutInflater.from(context);
		items = recipients;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		RecipientViewHolder holder;
		
		if (convertView == null)
		{
			convertView = inflater.inflate(LayoutIds.recipientItemLayout, null);
			holder = new RecipientViewHolder();
			holder.title = (TextView)convertView.findViewById(ViewIds.recipientNumber);
			holder.subtitle = (TextView)convertView.findViewById(ViewIds.recipientIban);
			holder.icon = (ImageView)convertView.findViewById(ViewIds.icon);
			// Created once per inflated row; the tag set on each bind tells it which recipient the
			// row currently shows.
			holder.icon.setOnClickListener(new RecipientClickListener(this, holder));
			convertView.setTag(holder);
		}
		else
		{
			holder = (RecipientViewHolder)convertView.getTag();			
		}
		
		// Must be reset on every bind, or a recycled row's click would act on the previous
		// recipient.
		holder.icon.setTag(((IbanAccount)items.get(position)).getNumber());	
		holder.title.setDisplayText(((IbanAccount)items.get(position)).getNumber());
		holder.subtitle.setDisplayText(((IbanAccount)items.get(position)).getIban());
		return convertView;
	}
}
