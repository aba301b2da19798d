/*
 * Saves a new IBAN entry from the add screen once its fields pass validation. It shows progress if
 * the screen is still active, marks GetIban's refresh state pending, and then closes the screen.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.IbanAccount;
import app.billing.IbanRepository;

final class IbanAddConfirmListener implements View.OnClickListener {

	final IbanAdd activity;

	IbanAddConfirmListener(IbanAdd activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validate()) {
			String sheba = activity.ibanEdit.getValue();
			// This screen collects no branch code, so an empty one is stored.
			String branchCode = "";
			String bankName = activity.nameEdit.getValue();
			IbanAccount item = IbanAccount.create(sheba, branchCode, bankName);
			if (!activity.isFinishing())
				activity.progressDialog.show();
			IbanRepository.getInstance().updateIban(item);
			GetIban.getRefreshState().setPending(true);
			activity.finish();
		}
	}
}
