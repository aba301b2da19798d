/*
 * Routes the info desk buttons to their list screens: currency rates, interest plans, loan plans,
 * branch info and IBANs. The target activity is chosen by the tapped view's id.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;

import com.ixnolin.resources.ViewIds;

final class InfoDeskClickListener implements View.OnClickListener {

	final InfoDesk activity;

	InfoDeskClickListener(InfoDesk activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;

		int id = v.getId();
		// The ids are compared in order, and the first match sets the intent's target class.
		if (id == ViewIds.currencyRateButton)
			intent = new Intent(activity, CurrencyRateList.class);
		else if (id == ViewIds.interestPlanButton)
			intent = new Intent(activity, InterestPlanList.class);
		else if (id == ViewIds.loanPlanButton)
			intent = new Intent(activity, LoanPlanList.class);
		else if (id == ViewIds.branchInfoButton)
			intent = new Intent(activity, BranchInfoList.class);
		else if (id == ViewIds.ibanButton)
			intent = new Intent(activity, GetIban.class);

		activity.startActivity(intent);
	}
}
