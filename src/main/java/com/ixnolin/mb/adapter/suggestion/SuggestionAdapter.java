/*
 * Offers deposit options as drop-down suggestions that are narrowed by typed text. The constructor
 * copies the input into an ordered, duplicate-free set, and each SuggestionFilter pass reads that
 * set. The filter then replaces filtered and the ArrayAdapter contents together. getView binds
 * each row from filtered, with the title from displayName and the deposit name below it.
 */
package com.ixnolin.mb.adapter.suggestion;

import app.billing.Account;
import app.billing.FinancialAccount;
import app.billing.DepositOption;
import app.registry.CardValidator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.App;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SuggestionAdapter extends ArrayAdapter implements Filterable
{
	/**
	 * This is the input with duplicates removed and first-seen order kept; every filter pass
	 * starts from it.
	 */
	final Set items;
	/**
	 * This is the list getView indexes. It starts as a copy of items, and publishResults replaces
	 * it.
	 */
	List filtered;
	Filter filter;
	
	private SuggestionAdapter(Context context, int layoutId, int tvId, List items)
	{
		super(context, layoutId, tvId, items);
		filtered = new ArrayList();
		this.items = new LinkedHashSet();
		filter = new SuggestionFilter(this);
		
		for (Object obj : items)
		{
			this.items.add(obj);
		}
		
		addFiltered(this.items);
	}
	
	public SuggestionAdapter(Context context, List items)
	{
		this(context, LayoutIds.suggestionItemLayout, ViewIds.title, items);
	}
	
	/**
	 * Appends each value not already present, in iteration order. The contains check is linear, so
	 * the total cost grows with the square of the count.
	 */
	final void addFiltered(Set values)
	{
		for (Object value : values)
		{
			if (!filtered.contains(value))
			{
				filtered.add(value);
			}
		}
	}
	
	static String displayName(FinancialAccount deposit)
	{		
		if (deposit instanceof Account)
		{
			Account account = (Account)deposit;
			
			// numbers carrying the account prefix are shown without their first two characters
			if (!CardValidator.isBlank(account.getIban()) && 
				!CardValidator.isBlank(deposit.getNumber()) &&
				deposit.getNumber().startsWith(account.getIban()))
			{
				// The first two characters are dropped whatever the prefix's length, so number
				// "AB123" with prefix "AB" shows "123".
				return deposit.getNumber().substring(2);
			}
		}	
		
		// Anything other than an Account, or an Account without a matching prefix, shows its full
		// number.
		return deposit.getNumber();	
	}
	
	@Override
	public final Filter getFilter() 
	{
		return filter;
	}
	
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) 
	{
		SuggestionViewHolder holder;	
		AppSettings.setLanguage(AppSettings.getLanguage());
		App.getInstance().applyLanguage();
		
		// When filtered is empty, nothing is bound and convertView is returned as passed.
		if (filtered.size() > 0)
		{
			if (convertView == null)
			{
				convertView = LayoutInflater.from(getContext()).inflate(LayoutIds.suggestionItemLayout, parent, false);
				holder = new SuggestionViewHolder();
				holder.title = (TextView)convertView.findViewById(ViewIds.title);
				holder.subtitle = (TextView)convertView.findViewById(ViewIds.depositName);
				convertView.setTag(holder);
			}
			else 
			{
				holder = (SuggestionViewHolder)convertView.getTag();
			}
			// The position indexes filtered, which publishResults keeps in step with the
			// ArrayAdapter's own list.
			holder.title.setText(displayName(((DepositOption)filtered.get(position)).getDeposit()));	
			holder.subtitle.setText(((DepositOption)filtered.get(position)).getDeposit().getName());
		}
		return convertView;
	}
}
