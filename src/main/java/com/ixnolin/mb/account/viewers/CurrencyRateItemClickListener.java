/*
 * Shows a message box with the details of a tapped currency rate, titled with the currency's code.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telvavex.ui.gadget.MessageBox;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.R;

import app.billing.CurrencyRate;

final class CurrencyRateItemClickListener implements AdapterView.OnItemClickListener {

	final CurrencyRateList activity;
	final ListView listView;

	CurrencyRateItemClickListener(CurrencyRateList activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Shows the rate's buying and selling prices in rials and the day they were fetched.
		CurrencyRate rate = (CurrencyRate) listView.getItemAtPosition(position);
		// The rate comes from the list view given at construction, at the tapped position. Its
		// three formatted values fill the rateDetail string in this order: buying rate, selling
		// rate, then update time.
		String text = activity.getString(R.string.rateDetail, AmountFormatter.format(rate.getBuyRate()),
				AmountFormatter.format(rate.getSellRate()), AmountFormatter.format(rate.getUpdatedAt()));
		MessageBox.show(activity, text, rate.getCurrency().getCode());
	}
}
