/*
 * Builds a filter form inside an AlertDialog with four date buttons, two amount fields, a status
 * chooser and a search box with deposit suggestions. The constructor is private, so showDialog is
 * the only way to create the form; it puts the view into the dialog and stores the dialog so the
 * closing handlers can reach it. Date and status handlers write the chosen values back into the
 * package-private fields, and the getters read those values once the OK listener fires.
 */
package com.ixnolin.mb.account.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import app.billing.Account;
import app.billing.DepositRepository;

import com.telvavex.android.widget.AutoCompleteTextView;
import com.telvavex.android.widget.Button;
import com.telvavex.android.widget.TextView;
import com.telvavex.android.widget.specific.DigitGroupingTextEdit;
import com.telvavex.ui.BaseActivity;
import com.telvavex.ui.DirectionUtils;
import com.telvavex.ui.LayoutDirection;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.BaseLayout;

import java.math.BigDecimal;

public final class FilterDialog extends BaseLayout {
	private LayoutDirection layoutDirection;
	/**
	 * Set by showDialog and used by the handlers to close the form.
	 */
	Dialog dialog;
	View.OnClickListener onOkListener;
	StatusFilter status;
	Button fromDateButton;
	Button toDateButton;
	Button thirdDateButton;
	Button fourthDateButton;
	Button statusButton;
	/**
	 * Each holds the year followed by a two-digit month and day, written by a date handler; each
	 * stays null until its date is picked.
	 */
	String fromDate, toDate, thirdDate, fourthDate;
	private AutoCompleteTextView searchEdit;

	private FilterDialog(Context context, LayoutDirection layoutDirection) {
		super(context);

		inflate(context, LayoutIds.filterDialogLayout, this);
		this.layoutDirection = layoutDirection;
		// This must run before the suggestion adapter is built, because the adapter reads
		// getActivity; the context has to be a BaseActivity or the cast fails.
		setActivity((BaseActivity)context);
		
		DirectionUtils.applyDirection(this.layoutDirection, (TableLayout)findViewById(ViewIds.tableLayout));
		
		TextView titleView = (TextView)findViewById(ViewIds.titleView);
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The alignment tests for LeftToRight, while the gravity below tests for RightToLeft; both
		// pick the same side for those two directions.
		layoutParams.addRule(this.layoutDirection == LayoutDirection.LeftToRight ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		titleView.setLayoutParams(layoutParams);
		titleView.setGravity((this.layoutDirection == LayoutDirection.RightToLeft ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
				
		// Swap the two buttons for layouts that are not left-to-right
		if (this.layoutDirection != LayoutDirection.LeftToRight) {
			LinearLayout buttonsLayout = (LinearLayout)findViewById(ViewIds.buttonContainer);
			View buttonView0 = buttonsLayout.getChildAt(0);
			View buttonView1 = buttonsLayout.getChildAt(1);
			
			// The views must be detached before they are re-added, because Android rejects a child
			// that still has a parent; this assumes the container holds exactly two buttons.
			buttonsLayout.removeAllViews();
			
			buttonsLayout.addView(buttonView1);
			buttonsLayout.addView(buttonView0);
		}
		
		fromDateButton = (Button)findViewById(ViewIds.fromDateButton);
		fromDateButton.setOnClickListener(new FilterFromDateClickListener(this));
		
		toDateButton = (Button)findViewById(ViewIds.toDateButton);
		toDateButton.setOnClickListener(new FilterToDateClickListener(this));
		
		thirdDateButton = (Button)findViewById(ViewIds.thirdDateButton);
		thirdDateButton.setOnClickListener(new ThirdDateClickListener(this));
		
		fourthDateButton = (Button)findViewById(ViewIds.fourthDateButton);
		fourthDateButton.setOnClickListener(new FourthDateClickListener(this));
		
		statusButton = (Button)findViewById(ViewIds.statusButton);
		statusButton.setOnClickListener(new StatusClickListener(this));
		
		searchEdit = (AutoCompleteTextView)findViewById(ViewIds.searchEdit);
		// Suggestions come from the server deposit list, and getSearchItem later looks the typed
		// text up in DepositRepository.
		com.ixnolin.mb.adapter.suggestion.SuggestionAdapter adapter = new com.ixnolin.mb.adapter.suggestion.SuggestionAdapter(getActivity(), app.cardlist.CardSourceListFactory.listServerDeposits());
		searchEdit.setAdapter(adapter);
		// Pressing Done in the search box can close the form the same way the OK button does.
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));		
		((Button)findViewById(ViewIds.okButton)).setOnClickListener(new FilterOkListener(this));
		((Button)findViewById(ViewIds.cancelButton)).setOnClickListener(new FilterCancelListener(this));
	}
	
	public final static FilterDialog showDialog(BaseActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		FilterDialog chooser = new FilterDialog(activity, activity.getDirection());
		builder.setView(chooser);
		AlertDialog dialog = builder.create();
		chooser.dialog = dialog;
		chooser.setActivity(activity);
		dialog.show();
		
		return chooser;
	}

	public final String getFromDate() {
		return this.fromDate;
	}
	
	public final void setOnOkListener(View.OnClickListener listener) {
		this.onOkListener = listener;
	}
	
	public final String getToDate() {
		return this.toDate;
	}
  
	public final String getThirdDate() {
		return this.thirdDate;
	}
	
	public final String getFourthDate() {
		return this.fourthDate;
	}
	
	public final BigDecimal getFirstAmount() {
		return ((DigitGroupingTextEdit)findViewById(ViewIds.firstAmountField)).getAmount();
	}

	public final BigDecimal getSecondAmount() {
		return ((DigitGroupingTextEdit)findViewById(ViewIds.secondAmountField)).getAmount();
	}
	
	public final Account getSearchItem() {
		// Only text of two or more characters triggers a lookup; null, empty or one-character
		// input returns null.
		return this.searchEdit.getValue() != null && this.searchEdit.getValue().length() > 1 ? DepositRepository.getInstance().findDeposit(this.searchEdit.getValue()) : null;
	}
	
	public final StatusFilter getStatus() {
		// Falls back to ALL when no status was chosen.
		return this.status == null ? StatusFilter.ALL : this.status;
	}
}
