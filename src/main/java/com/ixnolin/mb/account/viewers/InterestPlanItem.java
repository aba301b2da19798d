/*
 * Shows one interest plan, looked up in InterestPlanRepository by the integer id under
 * "KeyNameCornId". The rows are name, code, rate with a localized suffix, currency name in English
 * or Persian by app language, and cash amount. The screen resets the app's idle timer on creation
 * and hides the toolbar action. Without intent extras it finishes.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;

import com.telvavex.Language;
import com.telvavex.ui.gadget.LableValue;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.App;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.R;
import com.ixnolin.mb.ui.FormActivity;
import com.ixnolin.mb.ui.ResourceIds;

import app.billing.InterestPlan;
import app.billing.InterestPlanRepository;

public final class InterestPlanItem extends FormActivity {

	private InterestPlan planItem;
	
	@Override public void onCreate(Bundle state) {
		super.onCreate(state);
		App.getInstance().resetIdleTimer();

		setContentView(R.layout.prospectus_item);
		// The toolbar action is hidden before initHeader runs.
		findViewById(ResourceIds.toolbar_action).setVisibility(View.INVISIBLE);
		initHeader();
		
		String text;
		
		if (getIntent().getExtras()!=null) {
			Bundle extras = getIntent().getExtras();
			
			// planItem is read below with no null check, so the id must be present and resolve to
			// a plan.
			if(extras.containsKey("KeyNameCornId"))
				planItem = (InterestPlan) InterestPlanRepository.getInstance().findById(extras.getInt("KeyNameCornId"));
		
			LableValue lv;

			// An empty name leaves the name row with its layout default.
			if (planItem.getName().length()!=0) {
				lv = (LableValue) findViewById(R.id.lv_name);
				text = planItem.getName();
				lv.setValue(text);
			}

			lv = (LableValue) findViewById(R.id.lv_code);
			text = planItem.getCode();
			lv.setValue(text);

			lv = (LableValue) findViewById(R.id.lv_rate);
			text = AmountFormatter.format(planItem.getRate(),getResources().getString(R.string.rate_suffix));
			lv.setValue(text);

			lv = (LableValue) findViewById(R.id.lv_currency);
			// Any language other than English gets the Persian currency name.
			text = (AppSettings.getLanguage() == Language.English) ? planItem.getCurrency().getEnglishName() : planItem.getCurrency().getPersianName();
			lv.setValue(text);

			lv = (LableValue) findViewById(R.id.lv_cash);
			text = AmountFormatter.format(planItem.getCashAmount());
			lv.setValue(text);
			
		} else {
			finish();
		}
	}	
	
}
