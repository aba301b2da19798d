/*
 * Form for adding a recipient by IBAN and name. The submit click goes to IbanAddConfirmListener
 * while this screen observes IbanRepository. update acts only while the screen is not finishing:
 * it hides the progress dialog, then shows a toast with a NotificationEvent's error from the
 * "iban" message group, or for a ChangeEvent marks GetIban's refresh state and finishes when items
 * came back, or shows a not-added message when none did.
 */
package com.ixnolin.mb.account.viewers;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.telvavex.android.widget.Button;
import com.telvavex.android.widget.ToastMessage;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.MessageBox;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.R;
import com.ixnolin.mb.ui.FormActivity;

import app.billing.IbanRepository;
import app.db.ChangeEvent;
import app.db.NotificationEvent;

import java.util.Observable;
import java.util.Observer;

public class IbanAdd extends FormActivity implements Observer {

	ProgressDialog progressDialog;
	
	TextEdit 
		ibanEdit, 
		nameEdit;
	
	public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.iban_add);
		initHeader();
        titleId = R.dimen.iban_add_title;
        
        ibanEdit = (TextEdit) findViewById(R.id.value_edit);
        nameEdit = (TextEdit) findViewById(R.id.title_edit);

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("...");
        progressDialog.setCancelable(false);
        
        IbanRepository.getInstance().addObserver(this);
        
		Button submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(new IbanAddConfirmListener(this));
		// Clearing the flag here means only a result recorded after this form opens can mark
		// GetIban for reload.
		GetIban.getRefreshState().setPending(false);
	}
    
	@Override public void onDestroy() {
		super.onDestroy();
		// The confirm listener shows the progress and finishes at once: it closes with the form.
		progressDialog.dismiss();
		IbanRepository.getInstance().deleteObserver(this);			
	}

	public void update(Observable obs, Object data) {
		// A finishing screen ignores the reply, so no toast or message box is raised on a closing
		// window.
		if (!isFinishing()) {
			progressDialog.hide();
			if (data instanceof NotificationEvent) {
				ToastMessage.show(this, ErrorMessages.getMessage((NotificationEvent) data,"iban"));
			} else {
				ChangeEvent event = (ChangeEvent) data;
				if (event.getItems().size()!=0) {
					GetIban.getRefreshState().setResultData(null);
					finish();
				} else {
					MessageBox.show(this, getResources().getString(R.string.item_not_added));
				}
			}
		}
	}
	
}
