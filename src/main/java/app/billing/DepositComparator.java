/*
 * Orders Account objects for DepositRepository.getSortedDeposits: by ownership with the highest
 * first, then by number in ascending order.
 */
package app.billing;

import java.util.Comparator;

final class DepositComparator implements Comparator
{
	final DepositRepository repository;

	DepositComparator(DepositRepository r)
	{
		repository = r;
	}

	@Override
	public final int compare(Object o1, Object o2)
	{
		Account d1 = (Account) o1;
		Account d2 = (Account) o2;
		if (!d2.getOwnership().equals(d1.getOwnership()))
			return d2.getOwnership().compareTo(d1.getOwnership());
		// Ties on ownership fall back to number; both arguments are cast to Account, so any other
		// element type throws ClassCastException.
		return d1.getNumber().compareTo(d2.getNumber());
	}
}
