/*
 * Shows a single-choice list picker inside an AlertDialog, with OK and cancel buttons ordered by
 * layout direction. The private constructor loads the choices from a string array resource and
 * hands them to the picker button's handler. showDialog creates the dialog and keeps it so the OK
 * and cancel handlers can close it. The item handler records the picked code, and getSelectedCode
 * reads it once the OK listener runs.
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

import com.telvavex.android.widget.Button;
import com.telvavex.android.widget.TextView;
import com.telvavex.ui.BaseActivity;
import com.telvavex.ui.DirectionUtils;
import com.telvavex.ui.LayoutDirection;
import com.ixnolin.resources.ArrayIds;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.BaseLayout;

import java.util.ArrayList;
import java.util.Arrays;

public final class ListChooserDialog extends BaseLayout {
	private LayoutDirection layoutDirection;

	/**
	 * Set by showDialog; the OK and cancel handlers close it and reset it to null.
	 */
	Dialog dialog;
	/**
	 * Written by the item handler, and null until an item is picked.
	 */
	String selectedCode;
	View.OnClickListener onOkListener;
	
	Button pickerButton;

	private ListChooserDialog(Context context, LayoutDirection layoutDirection) {
		super(context);

		inflate(context, LayoutIds.listChooserLayout, this);
		this.layoutDirection = layoutDirection;
		// The context must be a BaseActivity; showDialog sets the activity again after
		// construction.
		setActivity((BaseActivity)context);
		
		DirectionUtils.applyDirection(this.layoutDirection, (TableLayout)findViewById(ViewIds.tableLayout));
		
		TextView titleView = (TextView)findViewById(ViewIds.titleView);
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(this.layoutDirection == LayoutDirection.LeftToRight ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		titleView.setLayoutParams(layoutParams);
		titleView.setGravity((this.layoutDirection == LayoutDirection.RightToLeft ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
				
		// Swap the two buttons for layouts that are not left-to-right
		if (this.layoutDirection != LayoutDirection.LeftToRight) {
			LinearLayout buttonsLayout = (LinearLayout)findViewById(ViewIds.buttonContainer);
			View buttonView0 = buttonsLayout.getChildAt(0);
			View buttonView1 = buttonsLayout.getChildAt(1);
			
			buttonsLayout.removeAllViews();
			
			buttonsLayout.addView(buttonView1);
			buttonsLayout.addView(buttonView0);
		}
		
		// The array entries alternate code and label, the way the open handler pairs them.
		ArrayList<String> chooserItems = new ArrayList<String>(Arrays.asList(getResources().getStringArray(ArrayIds.chooserItems)));
		
		pickerButton = (Button)findViewById(ViewIds.pickerButton);
		pickerButton.setOnClickListener(new ChooserOpenListener(this, context, chooserItems));
		
		((Button)findViewById(ViewIds.okButton)).setOnClickListener(new ChooserOkListener(this));
		((Button)findViewById(ViewIds.cancelButton)).setOnClickListener(new ChooserCancelListener(this));
	}
	
	public final static ListChooserDialog showDialog(BaseActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		// The view takes the activity's direction, which decides the title alignment and the
		// button order.
		ListChooserDialog chooser = new ListChooserDialog(activity, activity.getDirection());
		builder.setView(chooser);
		AlertDialog dialog = builder.create();
		chooser.dialog = dialog;
		chooser.setActivity(activity);
		dialog.show();
		
		return chooser;
	}
	
	public final String getSelectedCode() {
		// AL is the code of the all-items entry the chooser lists first, so making no choice means
		// all items.
		return this.selectedCode != null ? this.selectedCode : "AL";
	}
	
	public final void setOnOkListener(View.OnClickListener listener) {
		// The listener is called with the chooser as its view once OK dismisses the dialog.
		this.onOkListener = listener;
	}
}
