/*
 * Shows one deposit's number, balance and IBAN from DepositInfo, filling the fields at
 * construction through refresh. Both buttons share a BalanceClickListener that starts a fetch.
 * bind then re-enables them and either toasts a failure or redraws the fields.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.db.NotificationEvent;
import app.db.StatementItem;
import com.telvavex.android.widget.ToastMessage;
import com.telvavex.ui.gadget.LableValue;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

/**
 * Shows the deposit's number, balance and IBAN. The add button fetches the balance, the info
 * button the IBAN.
 */
final class BalanceView extends InflatedRelativeLayout {

	final DepositInfo depositInfo;
	/**
	 * Created in the field initializer, so it exists before the constructor attaches it to both
	 * buttons.
	 */
	private View.OnClickListener clickListener = new BalanceClickListener(this);
	private ImageView addButton;
	private ImageView infoButton;

	public BalanceView(DepositInfo depositInfo, Context context) {
		super(context, LayoutIds.balanceLayout);
		this.depositInfo = depositInfo;
		position = DimenIds2.balanceDimen;

		addButton = (ImageView) findViewById(ViewIds.addButton);
		infoButton = (ImageView) findViewById(ViewIds.infoButton);
		addButton.setOnClickListener(clickListener);
		infoButton.setOnClickListener(clickListener);
		// Filled at once from whatever the deposit already holds, before any fetch.
		refresh();
	}

	@Override
	public void bind(StatementItem item) {
		// Re-enables the buttons the click listener disabled, whatever the result.
		addButton.setEnabled(true);
		infoButton.setEnabled(true);
		// A notification is shown as a toast and leaves the fields as they were; any other item
		// redraws them.
		if (item instanceof NotificationEvent)
			ToastMessage.show(getContext(), ErrorMessages.getMessage(item, "common"));
		else
			refresh();
	}

	/**
	 * Shows what the deposit holds; a balance not yet known shows as no value.
	 */
	@Override
	public void refresh() {
		// The balance is formatted with the deposit's currency, while the number and IBAN are set
		// as the deposit returns them.
		String noValue = getResources().getString(ResourceIds.noValue);
		((LableValue) findViewById(ViewIds.numberValue)).setValue(depositInfo.deposit.getNumber());
		((LableValue) findViewById(ViewIds.balanceValue)).setValue(depositInfo.deposit.getBalance() == null ? noValue
				: AmountFormatter.format(depositInfo.deposit.getBalance(), depositInfo.deposit.getCurrency()));
		((LableValue) findViewById(ViewIds.ibanValue)).setValue(depositInfo.deposit.getIban());
	}
}
