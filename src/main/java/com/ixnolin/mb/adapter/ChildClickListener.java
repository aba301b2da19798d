/*
 * Toggles a child row's title between the account number and the account name when the row's icon
 * is tapped. It finds the account by the number that getChildView stores as the icon's tag.
 */
package com.ixnolin.mb.adapter;

import app.billing.Account;
import app.billing.DepositRepository;

import android.view.View;

final class ChildClickListener implements View.OnClickListener
{
	final ExpandableAccountAdapter adapter;
	final ChildViewHolder holder;
	
	ChildClickListener(ExpandableAccountAdapter adapter, ChildViewHolder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view)
	{
		Account account = DepositRepository.getInstance().findDeposit(view.getTag().toString());
		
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
