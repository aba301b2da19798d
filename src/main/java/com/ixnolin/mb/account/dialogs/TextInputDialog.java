/*
 * Shows a single text field inside an AlertDialog with OK and cancel buttons ordered by layout
 * direction. showDialog builds the view, stores the dialog for the button handlers, fills the
 * field with the initial value and shows the dialog. After OK passes validation, the OK listener
 * runs and can read getInputText.
 */
package com.ixnolin.mb.account.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.telvavex.android.widget.TextEdit;
import com.telvavex.android.widget.TextView;
import com.telvavex.ui.BaseActivity;
import com.telvavex.ui.DirectionUtils;
import com.telvavex.ui.LayoutDirection;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.BaseLayout;

public final class TextInputDialog extends BaseLayout {
	private LayoutDirection layoutDirection;

	/**
	 * Set by showDialog; the OK and cancel handlers close it and reset it to null.
	 */
	Dialog dialog;
	View.OnClickListener onOkListener;

	private TextInputDialog(Context context, LayoutDirection layoutDirection) {
		super(context);

		// Unlike the other dialogs here, this constructor does not set the activity; showDialog
		// does.
		inflate(context, LayoutIds.textInputLayout, this);
		this.layoutDirection = layoutDirection;
		
		DirectionUtils.applyDirection(this.layoutDirection, (TableLayout)findViewById(ViewIds.tableLayout));
		
		TextView titleView = (TextView)findViewById(ViewIds.titleView);
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// LeftToRight aligns the title to the left edge, and any other direction aligns it to the
		// right.
		layoutParams.addRule(this.layoutDirection == LayoutDirection.LeftToRight ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		titleView.setLayoutParams(layoutParams);
		titleView.setGravity((this.layoutDirection == LayoutDirection.RightToLeft ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
		
		// Swap the two buttons for layouts that are not left-to-right
		if (this.layoutDirection != LayoutDirection.LeftToRight) {
			LinearLayout buttonsLayout = (LinearLayout)findViewById(ViewIds.buttonContainer);
			View buttonView0 = buttonsLayout.getChildAt(0);
			View buttonView1 = buttonsLayout.getChildAt(1);
			
			// Both buttons are detached first, because a view cannot be added while it still has a
			// parent; the layout must hold exactly these two buttons.
			buttonsLayout.removeAllViews();
			
			buttonsLayout.addView(buttonView1);
			buttonsLayout.addView(buttonView0);
		}
		
		((Button)findViewById(ViewIds.okButton)).setOnClickListener(new TextInputOkListener(this));
		((Button)findViewById(ViewIds.cancelButton)).setOnClickListener(new TextInputCancelListener(this));
	}
	
	public final static TextInputDialog showDialog(BaseActivity activity, String initialValue) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		TextInputDialog textInput = new TextInputDialog(activity, activity.getDirection());
		builder.setView(textInput);
		AlertDialog dialog = builder.create();
		textInput.dialog = dialog;
		// initialValue goes into the input field, not the title view. It
		// is set before the dialog shows.
		textInput.setActivity(activity);
		((TextEdit)textInput.findViewById(ViewIds.inputField)).setValue(initialValue);
		dialog.show();
		
		return textInput;
	}
	
	public final String getInputText() {
		// Reads the field on each call rather than caching it, so the result reflects edits up to
		// the moment OK fires.
		return ((TextEdit)findViewById(ViewIds.inputField)).getValue();
	}
	
	public final void setOnOkListener(View.OnClickListener listener) {
		// The listener gets the TextInputDialog as its view after a valid OK.
		this.onOkListener = listener;
	}
	
}
