/*
 * List adapter over CurrencyRate objects. It inflates the card item layout when needed, writes the
 * currency's name as the title, and fills the rateRow string with the formatted buying rate as its
 * first argument and the selling rate as its second.
 */
package com.ixnolin.mb.adapter;

import app.billing.Currency;
import app.billing.CurrencyRate;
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
import com.ixnolin.resources.R;
import com.ixnolin.resources.ViewIds;

import java.util.ArrayList;

/**
 * Lists CurrencyRate items: the currency's name, and its buying and selling rates.
 */
public final class CurrencyRateAdapter extends BaseListAdapter
{
	public CurrencyRateAdapter(Context context, ArrayList rates)
	{
		inflater = LayoutInflater.from(context);
		items = rates;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// As in the branch adapter, views are looked up by id on every bind instead of being kept
		// in a holder.
		if (convertView == null)
			convertView = inflater.inflate(LayoutIds.cardItemLayout, null);

		CurrencyRate rate = (CurrencyRate)items.get(position);
		// The language is read again for each row, so after a language change, rows bound from
		// then on show the other name without rebuilding the adapter.
		Currency currency = rate.getCurrency();
		// English uses the currency's English name; every other language uses the Persian name.
		((TextView)convertView.findViewById(ViewIds.title)).setText(AppSettings.getLanguage() == Language.English ? currency.getEnglishName() : currency.getPersianName());
		((TextView)convertView.findViewById(ViewIds.subtitle)).setText(convertView.getContext().getString(R.string.rateRow,
				AmountFormatter.format(rate.getBuyRate()), AmountFormatter.format(rate.getSellRate())));
		return convertView;
	}
}
