/*
 * Receives the outcome of a bill payment request for BillPaymentView. Both outcomes first hide the
 * view's progress dialog. A success records the payment as a transfer and opens the result screen,
 * while a failure shows an error box.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;

import app.billing.BillPayment;
import app.billing.TransferRecipientStore;
import app.billing.TransferResult;
import app.billing.TransferType;

import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.MessageButtons;
import com.ixnolin.resources.ErrorMessages;

/**
 * The bank's answer to a bill payment: a paid bill is recorded as a PaymentBill transfer and shown
 * on BillPaymentResultView; a refusal is shown on the form.
 */
final class BillPaymentListener implements app.billing.BillPaymentListener {
	final BillPaymentView view;

	BillPaymentListener(BillPaymentView view) {
		this.view = view;
	}

	@Override
	public void onPaid(BillPayment payment) {
		view.progressDialog.hide();
		TransferResult transfer = new TransferResult(TransferType.PaymentBill);
		// The source is the card for a card payment and the account for any other type, so the
		// transfer is filed under whichever one was charged.
		transfer.setSource(payment.getType() == BillPayment.TYPE_CARD ? payment.getCard() : payment.getAccount());
		// The transfer's number is the bill id taken from the payment's report.
		transfer.setNumber(payment.getReport().getBillId());
		transfer.setAmount(payment.getAmount());
		transfer.setReferenceNumber(payment.getReferenceNumber());
		TransferRecipientStore.getInstance().add(transfer);
		Intent intent = new Intent(view, BillPaymentResultView.class);
		// The payment travels to the result screen as its JSON text under "KeyNameData".
		intent.putExtra("KeyNameData", payment.toJson().toString());
		view.startActivity(intent);
	}

	@Override
	public void onPayFailed(Exception e) {
		view.progressDialog.hide();
		MessageBox.show(view, ErrorMessages.getMessage(e, null, "payment"), MessageButtons.Default, MessageBoxIcon.Error);
	}

	// The callbacks that call these are not used by BillPayment's pay requests.
	@Override
	public void onCleared() {
	}

	@Override
	public void onRefreshed() {
	}

	@Override
	public void onUpdated(BillPayment payment) {
	}

	@Override
	public void onUpdateFailed(Exception e) {
	}
}
