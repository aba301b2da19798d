package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.Account;
import app.billing.DepositRepository;
import app.billing.OwnerType;

import com.telvavex.android.widget.ToastMessage;
import com.ixnolin.resources.R;

/**
 * Sends the deposit typed in DepositAdd, its number and title, to the server. DepositAdd hears
 * the answer as an observer of the deposit repository.
 */
final class SubmitClickListener implements View.OnClickListener {
	final DepositAdd depositAdd;

	SubmitClickListener(DepositAdd depositAdd) {
		this.depositAdd = depositAdd;
	}

	@Override
	public final void onClick(View view) {
		if (!depositAdd.validate())
			return;
		// Nothing is sent until the user ticks the confirmation.
		if (!depositAdd.confirmCheckBox.isChecked()) {
			ToastMessage.show(depositAdd, depositAdd.getString(R.string.deposit_confirm_required));
			return;
		}
		Account deposit = Account.create(depositAdd.amountEdit.getValue(), depositAdd.descriptionEdit.getValue(),
				OwnerType.AddedByUserNotOwned);
		depositAdd.progressDialog.show();
		DepositRepository.getInstance().updateDeposit(deposit);
	}
}
