package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;

/**
 * Hands the confirmed payment back to BillPaymentView, which sends it when it resumes.
 */
final class BillConfirmListener implements View.OnClickListener {
	final BillConfirmView view;

	BillConfirmListener(BillConfirmView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (!view.validate())
			return;
		Intent intent = new Intent();
		intent.putExtra("KeyNameData", view.bill.toJson().toString());
		BillPaymentView.getSession().setResultData(intent);
		view.finish();
	}
}
