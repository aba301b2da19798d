/*
 * Menu screen with five buttons, for currency rates, interest plans, branch info, loan plans and
 * IBANs, that all share one InfoDeskClickListener. Only the layout, header, title and listeners
 * are set up here.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View.OnClickListener;

import com.ixnolin.resources.R;
import com.ixnolin.mb.ui.FormActivity;

public final class InfoDesk extends FormActivity {
	
	/**
	 * The listener is created with the field, before onCreate runs, and holds this screen.
	 */
	private OnClickListener clickListener = new InfoDeskClickListener(this);

	@Override public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.inf_dsk);
        initHeader();
        titleId = R.dimen.info_desk_title;
        findViewById(R.id.currencyRateButton).setOnClickListener(clickListener);
        findViewById(R.id.interestPlanButton).setOnClickListener(clickListener);
        findViewById(R.id.branchInfoButton).setOnClickListener(clickListener);
        findViewById(R.id.loanPlanButton).setOnClickListener(clickListener);
        findViewById(R.id.ibanButton).setOnClickListener(clickListener);
	}
	
}
