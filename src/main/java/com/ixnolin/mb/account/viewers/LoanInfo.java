/*
 * Paged detail screen for one loan from LoanRepository, chosen by the integer id under
 * "KeyNameCornId". It has a principal section and, when the loan_payment_enabled resource is true,
 * an installment section. It shows the loader, asks the loan to fetch and observes the loan.
 * update hides the loader and fills the sections, or shows a toast with the error carried by a
 * NotificationEvent. A payment result reaches onActivityResult directly or is replayed on resume
 * from the static RefreshState. It is parsed as JSON and started as a LoanPaymentData that reports
 * to LoanPaymentCallback.
 */
package com.ixnolin.mb.account.viewers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.telvavex.Language;
import com.telvavex.android.widget.AutoCompleteTextView;
import com.telvavex.android.widget.ToastMessage;
import com.telvavex.android.widget.specific.DigitGroupingTextEdit;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.R;
import com.ixnolin.resources.RefreshState;
import com.ixnolin.mb.ui.PanoActivity;

import app.billing.Loan;
import app.billing.LoanPaymentData;
import app.billing.LoanPaymentListener;
import app.billing.LoanRepository;
import app.db.NotificationEvent;
import app.db.StatementItem;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoanInfo
	extends PanoActivity
	implements Observer
{

	Loan loan;
	ProgressDialog progressDialog;
	AutoCompleteTextView accountField;
	DigitGroupingTextEdit amountEdit;
	LoanPaymentListener loanListener = new LoanPaymentCallback(this);

	private LoanInfoDialog principalSection;
	private LoanPaymentDialog installmentSection;
	
	private static RefreshState refreshState;
	public static RefreshState getRefreshState() {
		if(refreshState==null)
			refreshState = new RefreshState();
		return refreshState;
	}
	
	@Override public void onResume() {
		super.onResume();		
		if (getRefreshState().isPending()) {
			onActivityResult(getRefreshState().getRequestCode(),getRefreshState().getResultCode(),getRefreshState().getData());
			getRefreshState().setPending(false);
		}
	}
	
	@Override protected void onActivityResult (int requestCode, int resultCode, Intent data) {
		// Any request code is accepted; only RESULT_OK starts a payment.
		if (resultCode == Activity.RESULT_OK) {
			try {
				// The string under "KeyNameData" is parsed, then parsed again from its own text,
				// so LoanPaymentData gets a separate JSONObject. A parse failure goes to the
				// listener's onCommitFailed.
				JSONObject json = new JSONObject(data.getExtras().getString("KeyNameData"));
				LoanPaymentData payment = new LoanPaymentData(new JSONObject(json.toString()),loanListener);
				payment.start();
			} catch (JSONException e) {
				loanListener.onCommitFailed(e);
			}
		}
	}
	
	@Override public void onCreate(Bundle state) {
		super.onCreate(state);
		if (getIntent().getExtras()!=null) {
			Bundle extras = getIntent().getExtras();
			
			if(extras.containsKey("KeyNameCornId"))
				loan = (Loan) LoanRepository.getInstance().findById(extras.getInt("KeyNameCornId"));
			if(loan==null) {
				finish();
				return;
			}
			// The progress sign is shown before fetch, and update hides it when the loan notifies.
			getLoader().show(); loan.fetch();
			
			principalSection = new LoanInfoDialog(this,this);
			sections.add(principalSection);

			if(getResources().getBoolean(R.bool.loan_payment_enabled)) {
				installmentSection = new LoanPaymentDialog(this,this);
				sections.add(installmentSection);
			}

			super.buildPages();
			
			// Extra "KeyNamePageId" equal to "b" selects page 0 under Persian and page 1
			// otherwise. A missing key or any other value keeps the default page.
			if (getIntent().getExtras().containsKey("KeyNamePageId") && getIntent().getExtras().get("KeyNamePageId").equals("b"))
				getPager().setCurrentPage((AppSettings.getLanguage() == Language.Persian) ? 0 : 1);
			
			loan.addObserver(this);

			progressDialog = new ProgressDialog(this);
			progressDialog.setIndeterminate(true);
			progressDialog.setMessage("...");
			progressDialog.setCancelable(false);

			
		} else {
			finish();
		}
	}
	
	@Override public void onDestroy() {
		super.onDestroy();
		if(loan!=null)
			loan.deleteObserver(this);
	}
	
	public void update(Observable obs, Object data) {
		if(data!=null) {
			getLoader().hide();
			try {
				StatementItem item = (StatementItem) data;
				// Only items with a null type are handled. A NotificationEvent among them has its
				// error thrown so the catch shows it as a toast, and any other such item fills the
				// sections.
				if(item.getType()==null) {
					if (data instanceof NotificationEvent)
						throw ((NotificationEvent)data).getError();
					principalSection.fillFields();
					// installmentSection is null when loan payments are disabled.
					if (installmentSection != null)
						installmentSection.fillFields();
				}
			} catch (Exception e) {
				String message = ErrorMessages.getMessage(e,null,"loandetail");
				ToastMessage.show(getBaseContext(), message);
			}
		}
	}
	
}
