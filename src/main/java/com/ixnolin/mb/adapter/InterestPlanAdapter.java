/*
 * List adapter over InterestPlan objects, with rows from the payment item layout. The first bind
 * of a new row stores its title2, amount2 and subtitle2 views in an InterestPlanViewHolder tag,
 * and later binds reuse it. Each bind writes the plan's name, its rate followed by the currency
 * unit, and a currency label followed by the currency's name.
 */
package com.ixnolin.mb.adapter;

import app.billing.Currency;
import app.billing.InterestPlan;
import app.registry.list.BaseListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavex.Language;
import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;

import java.util.ArrayList;

/**
 * Lists InterestPlan items: name, rate with currency unit, and currency name.
 */
public final class InterestPlanAdapter extends BaseListAdapter
{	
	public InterestPlanAdapter(Context context, ArrayList plans)
	{
		inflater = LayoutInflater.from(context);
		items = plans;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		InterestPlanViewHolder holder;
		
		// A recycled view must have been created by this branch, since its tag is cast to
		// InterestPlanViewHolder.
		if (convertView == null)
		{
			convertView = inflater.inflate(LayoutIds.paymentItemLayout, null);
			holder = new InterestPlanViewHolder();
			holder.title = (TextView)convertView.findViewById(ViewIds.title2);
			holder.amount = (TextView)convertView.findViewById(ViewIds.amount2);
			holder.subtitle = (TextView)convertView.findViewById(ViewIds.subtitle2);
			convertView.setTag(holder);
		}
		else
		{
			holder = (InterestPlanViewHolder)convertView.getTag();			
		}
		
		// Set on every bind, an empty name too, so a recycled row never keeps the previous plan's
		// title.
		holder.title.setText(((InterestPlan)items.get(position)).getName());
		
		// Both resource strings are read again on every bind, so they follow the current
		// resources.
		String currencyUnit = convertView.getContext().getResources().getString(ResourceIds.currencyUnit);
		// The rate goes into the amount field, suffixed with the localized currency unit.
		String value = AmountFormatter.format(((InterestPlan)items.get(position)).getRate(),currencyUnit);
		holder.amount.setText(value);
		
		Currency currency = ((InterestPlan)items.get(position)).getCurrency();
		
		// English uses the currency's English name; every other language uses the Persian name.
		String currencyName = AppSettings.getLanguage() == Language.English ? currency.getEnglishName() : currency.getPersianName();
		String currencyLabel = convertView.getContext().getResources().getString(ResourceIds.currencyLabel);		
		// Joined with one space, so a label "Currency:" and the name "Dollar" give "Currency:
		// Dollar".
		String text = currencyLabel + " " + currencyName;	
		
		holder.subtitle.setText(text);
		
		return convertView;
	}
}
