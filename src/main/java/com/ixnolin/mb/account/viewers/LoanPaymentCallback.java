package com.ixnolin.mb.account.viewers;

import android.content.Intent;

import app.billing.LoanPaymentData;
import app.billing.LoanPaymentListener;
import app.billing.TransferRecipientStore;
import app.billing.TransferResult;
import app.billing.TransferType;
import app.billing.FinancialAccount;
import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.ResourceIds;

/**
 * Drives the loan payment steps on LoanInfo. Both failure callbacks share the same fallback
 * message and "loanpayment" key.
 */
final class LoanPaymentCallback implements LoanPaymentListener {

	final LoanInfo activity;

	LoanPaymentCallback(LoanInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onStarted() {
		activity.progressDialog.show();
	}

	@Override
	public void onPaymentLoaded(LoanPaymentData data) {
		activity.progressDialog.hide();
		Intent intent = new Intent(activity.getBaseContext(), LoanPaymentConfirm.class);
		// The payment data travels as a JSON string under "KeyNameData". It starts through the
		// refresh state with request code 0, so the result returns to LoanInfo.
		intent.putExtra("KeyNameData", data.toJson().toString());
		LoanInfo.getRefreshState().startForResult(activity, 0, intent);
	}

	@Override
	public void onLoadFailed(Exception ex) {
		activity.progressDialog.hide();
		String message = ErrorMessages.getMessage(ex, activity.getResources().getString(ResourceIds.loanPaymentErrorMessage), "loanpayment");
		MessageBox.show(activity, message, MessageButtons.Default, MessageBoxIcon.Error);
	}

	@Override
	public void onFinished() {
		// Shows progress again once the flow finishes. It is hidden by the commit callbacks.
		activity.progressDialog.show();
	}

	@Override
	public void onPaymentCommitted(LoanPaymentData paymentData) {
		// Records the payment as a PaymentLoan transfer. It has no source or destination account,
		// and the loan number serves as its number. The casts select the FinancialAccount overloads for
		// null.
		TransferResult transfer = new TransferResult(TransferType.PaymentLoan);
		transfer.setSource((FinancialAccount) null);
		String billNumber = paymentData.getLoan().getNumber();
		transfer.setNumber(billNumber);
		transfer.setDestination((FinancialAccount) null);
		transfer.setAmount(paymentData.getAmount());
		transfer.setReferenceNumber(paymentData.getReferralNumber());
		TransferRecipientStore.getInstance().add(transfer);
		activity.progressDialog.hide();
		// "{0}" in the success text becomes the tracking code. Confirming the box clears the
		// digits field.
		String message = activity.getResources().getString(ResourceIds.paymentSuccessMessage).replace("{0}", paymentData.getReferralNumber());
		MessageBox.show(activity, message).setOnConfirmListener(new ClearDigitsClickListener(this));
	}

	@Override
	public void onCommitFailed(Exception ex) {
		activity.progressDialog.hide();
		String message = ErrorMessages.getMessage(ex, activity.getResources().getString(ResourceIds.loanPaymentErrorMessage), "loanpayment");
		MessageBox.show(activity, message, MessageButtons.Default, MessageBoxIcon.Error);
	}
}
