/*
 * Toggles a recipient row's title between the account number and the account name when the row's
 * icon is tapped. It finds the account by the number held in the icon's tag.
 */
package com.ixnolin.mb.adapter;

import app.billing.IbanAccount;
import app.billing.IbanRepository;

import android.view.View;

final class RecipientClickListener implements View.OnClickListener
{
	final RecipientAdapter adapter;
	final RecipientViewHolder holder;
	
	RecipientClickListener(RecipientAdapter adapter, RecipientViewHolder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view)
	{
		IbanAccount account = IbanRepository.getInstance().findIban(view.getTag().toString());
		// An account with an empty name leaves the title unchanged.
		if (account.getName().length() != 0)
		{
			if (holder.title.getText().equals(account.getName()))
			{
				holder.title.setText(account.getNumber());
			}
			else
			{
				holder.title.setText(account.getName());
			}
		}
	}
}
