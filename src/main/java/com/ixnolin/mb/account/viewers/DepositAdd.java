/*
 * Form for adding a deposit, with amount and description fields and a confirm box. The submit
 * click goes to SubmitClickListener, and this screen observes DepositRepository for the reply. A
 * non-cancelable, indeterminate progress dialog is prepared for the wait. update hides the dialog,
 * then shows a toast with a NotificationEvent's error, or for a ChangeEvent marks Square's refresh
 * state and finishes when at least one item came back, or shows a not-added message box when none
 * did.
 */
package com.ixnolin.mb.account.viewers;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.telvavex.android.widget.Button;
import com.telvavex.android.widget.CheckBox;
import com.telvavex.android.widget.ToastMessage;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.MessageBox;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.R;
import com.ixnolin.mb.account.Square;
import com.ixnolin.mb.ui.FormActivity;

import app.billing.DepositRepository;
import app.db.ChangeEvent;
import app.db.NotificationEvent;

import java.util.Observable;
import java.util.Observer;

public final class DepositAdd extends FormActivity implements Observer {

	ProgressDialog progressDialog;
	
	TextEdit 
		amountEdit, 
		descriptionEdit;
	
	CheckBox
		confirmCheckBox;		
	
	@Override public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.dep_add);
		initHeader();
        titleId = R.dimen.deposit_add_title;
        
        amountEdit = (TextEdit) findViewById(R.id.value_edit);
        descriptionEdit = (TextEdit) findViewById(R.id.title_edit);
        confirmCheckBox = (CheckBox) findViewById(R.id.confirm_check);
		
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("...");
        progressDialog.setCancelable(false);
        
        // The screen observes from creation, so the repository's reply reaches update. onDestroy
        // removes it again.
        DepositRepository.getInstance().addObserver(this);
        
		Button submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(new SubmitClickListener(this));
	}
    
	@Override public void onDestroy() {
		super.onDestroy();
		// update only hides the progress; its window goes with the form.
		progressDialog.dismiss();
		DepositRepository.getInstance().deleteObserver(this);			
	}

	public void update(Observable obs, Object data) {
		progressDialog.hide();
		if (data instanceof NotificationEvent) {
			ToastMessage.show(this, ErrorMessages.getMessage((NotificationEvent) data,"common"));
		} else {
			ChangeEvent event = (ChangeEvent) data;
			// An empty item list means a reply arrived but nothing was added, so the form stays
			// open.
			if (event.getItems().size()!=0) {
				Square.getRefreshState().setResultData(null);
				finish();
			} else {
				MessageBox.show(this, getResources().getString(R.string.item_not_added));
			}
		}
	}
	
}
