package com.ixnolin.mb.account.viewers;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.telvavex.android.widget.Button;
import com.telvavex.android.widget.Notifier;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.MessageDialog;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.R;
import com.ixnolin.mb.account.Square;
import com.ixnolin.mb.ui.FormActivity;

import app.billing.LoanRepository;
import app.db.ChangeEvent;
import app.db.NotificationEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Observable;
import java.util.Observer;

/**
 * Loan request form. It closes once the repository reports an added item.
 */
public final class LoanAdd extends FormActivity implements Observer {

	static final Logger logger = LoggerFactory.getLogger(LoanAdd.class);
	
	ProgressDialog progressDialog;
	
	TextEdit 
		amountEdit, 
		descriptionEdit;
	
	@Override public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.loan_add);
		titleId = R.dimen.loan_add_title;

		setupForm();
        
        amountEdit = (TextEdit) findViewById(R.id.value_edit);

        descriptionEdit = (TextEdit) findViewById(R.id.title_edit);
        
        // Not cancelable, so the spinner stays until update hides it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("...");
        progressDialog.setCancelable(false);
                
        LoanRepository.getInstance().addObserver(this);
        Button submitButton = (Button) findViewById(R.id.submit_button); 
        submitButton.setOnClickListener(new LoanAddConfirmListener(this));
        // Focus starts on the submit button rather than a text field.
        submitButton.requestFocus();
	}
    
	@Override public void onDestroy() {
		super.onDestroy();
		LoanRepository.getInstance().deleteObserver(this);
	}

	public void update(Observable obs, Object data) {
		// After finish(), notifications are ignored.
		if (!isFinishing()) {
			progressDialog.hide();
			if (data instanceof NotificationEvent) {
				// Error text comes from the "loandetail" message group.
				Notifier.show(this, ErrorMessages.getMessage((NotificationEvent) data,"loandetail"));
			} else {
				// An empty ChangeEvent means no loan was added, so the form stays open with the
				// loan_not_added message.
				ChangeEvent event = (ChangeEvent) data;
				if (event.getItems().size()!=0) {
					Square.getRefreshState().setResultData(null);
					finish();
				} else {
					MessageDialog.show(this, getResources().getString(R.string.loan_not_added));
				}
			}
		}
	}
	
}
