/*
 * Receives the server's answer for one Account.fetch tag, stores it where it belongs and reports
 * it. onSuccess branches on the tag: Balance and IBAN update the deposit itself, statements and
 * periodic orders go into their repositories, and cheques refill the deposit's in-memory lists.
 * Any exception, including a failed repository add or a payload of the wrong type, ends the same
 * way as a network failure.
 */
package app.billing;

import java.util.ArrayList;

import app.core.billing.CheckStatusRepository;
import app.core.billing.ChequeItem;
import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.client.api.model.dto.StatementListDto;
import com.ixnolin.dto.AccountStatementDto;
import com.ixnolin.dto.ChequeDto;
import com.ixnolin.dto.ChequeListDto;
import com.ixnolin.dto.DepositDto;
import com.ixnolin.dto.IbanDto;
import com.ixnolin.dto.PeriodDto;
import com.ixnolin.dto.PeriodListDto;

/**
 * Handles the answer to one Account.fetch and tells the deposit's observers under the fetch's
 * tag: a ChangeEvent holding what was stored, or a NotificationEvent. Every path ends the fetch.
 */
final class AccountFetchCallback implements Callback
{
	/**
	 * These are the values given to fetch; argument is read back only for PeriodicsDelete.
	 */
	final Account account;
	final String tag;
	final Object argument;

	AccountFetchCallback(Account account, String tag, Object argument)
	{
		this.account = account;
		this.tag = tag;
		this.argument = argument;
	}

	@Override
	public final void onFailure(RequestError error)
	{
		// Removing the tag before notifying lets an observer that reacts to the event start the
		// same fetch again.
		account.fetching.remove(tag);
		account.setChanged();
		account.notifyObservers(new NotificationEvent(error.getException(), tag));
	}

	@Override
	public final void onSuccess(RequestResult result)
	{
		try
		{
			// One event collects whatever gets stored; if no branch matches the tag, it goes out
			// with no items.
			final ChangeEvent event = new ChangeEvent(ChangeType.ChangeOnUpdate, tag);
			final Object payload = result.getResponse().getPayload();
			if (tag.equals("Balance"))
			{
				account.updateFrom((DepositDto) payload, CurrencyRepository.getInstance());
				// Saved without commit, so DepositRepository is not told; the event carries the
				// deposit instead.
				account.save(false, false);
				event.getItems().add(account);
			}
			else if (tag.equals("IBAN"))
			{
				account.setDepositId(((IbanDto) payload).getIban());
				account.save(false, false);
				event.getItems().add(account);
			}
			else if (tag.equals("Statement") || tag.equals("StatementFiltered"))
			{
				// Rows already held (same deposit and time) are not stored twice.
				final AccountStatementDto[] statements = ((StatementListDto) payload).getStatements();
				if (statements != null)
					for (AccountStatementDto dto : statements)
					{
						// Matched by deposit and committed time, e.g. fetching the same statement
						// twice returns the held row, which still goes into the event.
						AccountStatement statement = StatementRepository.getInstance().findDepositStatement(account, dto.getCommittedAt());
						if (statement == null)
						{
							// A null from add aborts the whole answer as a NotificationEvent,
							// though the rows added before it stay stored.
							statement = (AccountStatement) StatementRepository.getInstance().add(new AccountStatement(account, dto), false);
							if (statement == null)
								throw new Exception("repository update failed");
						}
						event.getItems().add(statement);
					}
			}
			else if (tag.equals("ChequesIncoming") || tag.equals("ChequesOutgoing"))
			{
				final ChequeType type = tag.equals("ChequesIncoming") ? ChequeType.Incoming : ChequeType.Outgoing;
				final ArrayList<ChequeItem> cheques = type == ChequeType.Incoming ? account.getIncomingCheques() : account.getOutgoingCheques();
				// Cleared before refilling so that a fetch replaces the list rather than adding to
				// it; an answer with no cheques leaves it empty.
				cheques.clear();
				final ChequeDto[] dtos = ((ChequeListDto) payload).getCheques();
				if (dtos != null)
					for (ChequeDto dto : dtos)
						cheques.add(CheckStatusRepository.getInstance().add(new ChequeItem(type, dto.getNumber(), dto.getAmount(), dto.getDate(), dto.getStatus())));
				// The event gets the same items the deposit now holds.
				event.getItems().addAll(cheques);
			}
			else if (tag.equals("PeriodicsSelect"))
			{
				// The server's list replaces the deposit's stored periodic orders.
				PeriodicRepository.getInstance().deleteByDeposit(account);
				// A null period array leaves the deposit with no periodic orders, since the delete
				// above has already run.
				final PeriodDto[] periods = ((PeriodListDto) payload).getPeriods();
				if (periods != null)
					for (PeriodDto dto : periods)
					{
						// A failed add throws after the old orders were deleted and any earlier
						// periods were stored.
						final Periodic added = (Periodic) PeriodicRepository.getInstance().add(new Periodic(dto), false);
						if (added == null)
							throw new Exception("repository update failed");
						event.getItems().add(added);
					}
			}
			else if (tag.equals("PeriodicsDelete"))
			{
				// The periodic given to fetch is removed locally once the server has answered, and
				// it goes back in the event.
				PeriodicRepository.getInstance().remove((Periodic) argument, false);
				event.getItems().add(argument);
			}
			// Reached only when every step succeeded; the catch below repeats the same three steps
			// with a NotificationEvent.
			account.fetching.remove(tag);
			account.setChanged();
			account.notifyObservers(event);
		}
		catch (Exception x)
		{
			account.fetching.remove(tag);
			account.setChanged();
			account.notifyObservers(new NotificationEvent(x, tag));
		}
	}
}
