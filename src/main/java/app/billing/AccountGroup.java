/*
 * Splits the deposits into titled groups for the deposit list and counts how many in each hold
 * money. Groups are built only by groupAccounts, which walks the repository's sorted deposits
 * once, so order within a group follows that sort.
 */
package app.billing;

import android.content.Context;

import com.ixnolin.resources.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of deposits for the deposit list: the server's deposits grouped by account type,
 * then the deposits the user added, under the ungrouped label.
 */
public final class AccountGroup
{
	private final String name;
	private final List accounts = new ArrayList();

	private AccountGroup(String name)
	{
		this.name = name;
	}

	/**
	 * Groups the deposits in DepositRepository's sorted order. Empty groups are left out.
	 */
	public static List groupAccounts(Context context)
	{
		final AccountGroup current = new AccountGroup(context.getString(ResourceIds.currentAccountsLabel));
		final AccountGroup general = new AccountGroup(context.getString(ResourceIds.generalAccountsLabel));
		final AccountGroup ungrouped = new AccountGroup(context.getString(ResourceIds.ungroupedLabel));
		for (Account account : (List<Account>) DepositRepository.getInstance().getSortedDeposits())
		{
			// Any ownership other than Server, e.g. Client for a deposit the user added, goes to
			// ungrouped whatever its type.
			if (account.getOwnership() != OwnerType.Server)
				ungrouped.accounts.add(account);
			else if (account.getType() == AccountType.GeneralAccount)
				general.accounts.add(account);
			else
				current.accounts.add(account);
		}
		final List groups = new ArrayList();
		// The order is fixed as current, general, ungrouped; e.g. with only user-added deposits
		// the result holds one group.
		for (AccountGroup group : new AccountGroup[]{current, general, ungrouped})
			if (group.accounts.size() != 0)
				groups.add(group);
		return groups;
	}

	public final String getName()
	{
		return name;
	}

	public final List getAccounts()
	{
		return accounts;
	}

	/**
	 * Deposits with a known balance above zero count as active.
	 */
	public final int getActiveCount()
	{
		int count = 0;
		// A null balance, never fetched, and zero or negative balances are not counted.
		for (Account account : (List<Account>) accounts)
			if (account.getBalance() != null && account.getBalance().signum() > 0)
				count++;
		return count;
	}

	public final boolean hasActive()
	{
		return getActiveCount() != 0;
	}
}
