/*
 * Maps one deposit between a database row, the server's DepositDto and an in-memory object that
 * screens observe. A deposit comes from a Cursor, from a DepositDto or from create with a bare
 * number. updateFrom refreshes the server fields and marks the object changed, and save writes the
 * row and can tell DepositRepository. fetch enqueues one request per tag through Session and
 * records the tag in fetching; AccountFetchCallback, which reads and clears that list, ends the
 * fetch and notifies the observers. Statements and periodic orders are not held here but are
 * filtered out of their repositories on each call.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.core.billing.ChequeItem;
import app.db.Database;
import app.db.Model;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;
import app.registry.CardValidator;
import com.ixnolin.dto.DepositDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * A deposit, a row of the "deposits" table. Amounts are kept as BigDecimal text, dates as
 * millisecond text and flags as 0/1. The cheques and the balance fetched by fetch() live only in
 * memory.
 */
public final class Account extends Model implements FinancialAccount
{
	private String number = CardValidator.defaultValue(String.class);
	private String name = CardValidator.defaultValue(String.class);
	/**
	 * currency is null on a blank Account until create or updateFrom sets it, and toContentValues
	 * calls currency.getId, so a row can only be written once a currency is set.
	 */
	private Currency currency;
	private AccountType type = AccountType.CurrentAccount;
	/**
	 * withdrawable, netDeposited and blockedBalance stay null until the server sends them; toText
	 * then stores SQL null, and getBalance and getSubtitle report the unknown state.
	 */
	private BigDecimal withdrawable;
	private BigDecimal netDeposited;
	private Date updatedAt = CardValidator.defaultValue(Date.class);
	private String iban = CardValidator.defaultValue(String.class);
	private boolean removed;
	private OwnerType ownership = OwnerType.Client;
	private boolean preferred;
	private BigDecimal blockedBalance;
	private boolean chequeAsWithdrawalMethod;

	/**
	 * Filled only by AccountFetchCallback for the cheque tags, which clears the matching list
	 * before refilling it; toContentValues never writes them.
	 */
	private final ArrayList<ChequeItem> incomingCheques = new ArrayList<ChequeItem>();
	private final ArrayList<ChequeItem> outgoingCheques = new ArrayList<ChequeItem>();
	// The tags of the fetches in flight: a second fetch under the same tag is dropped.
	final ArrayList<String> fetching = new ArrayList<String>();

	public Account()
	{
		super();
	}

	public Account(Cursor cursor, CurrencyRepository currencies)
	{
		super(cursor);
		// Each column is read by the name toContentValues writes; type and ownership must match an
		// enum constant name or valueOf throws IllegalArgumentException, and updatedat must be
		// digits or parseLong throws NumberFormatException.
		number = cursor.getString(cursor.getColumnIndex("number"));
		name = cursor.getString(cursor.getColumnIndex("name"));
		// Resolved through the given repository by the id that toContentValues wrote from
		// currency.getId.
		currency = (Currency) currencies.findById(cursor.getInt(cursor.getColumnIndex("currencyid")));
		type = AccountType.valueOf(cursor.getString(cursor.getColumnIndex("type")));
		withdrawable = toAmount(cursor.getString(cursor.getColumnIndex("withdrawable")));
		netDeposited = toAmount(cursor.getString(cursor.getColumnIndex("netdeposited")));
		updatedAt = new Date(Long.parseLong(cursor.getString(cursor.getColumnIndex("updatedat"))));
		iban = cursor.getString(cursor.getColumnIndex("iban"));
		removed = cursor.getInt(cursor.getColumnIndex("isremoved")) != 0;
		ownership = OwnerType.valueOf(cursor.getString(cursor.getColumnIndex("ownership")));
		preferred = cursor.getInt(cursor.getColumnIndex("ispreferred")) != 0;
		blockedBalance = toAmount(cursor.getString(cursor.getColumnIndex("blockedbalance")));
		chequeAsWithdrawalMethod = cursor.getInt(cursor.getColumnIndex("ischequeaswithdrawalmethod")) != 0;
	}

	/**
	 * A deposit of the server's list: owned by the user, named after its number until renamed.
	 */
	public Account(DepositDto dto, CurrencyRepository currencies)
	{
		super();
		// Server ownership puts this deposit in AccountGroup's type groups rather than the
		// ungrouped one.
		ownership = OwnerType.Server;
		number = dto.getNumber();
		name = dto.getNumber();
		updateFrom(dto, currencies);
	}

	/**
	 * A deposit known only by its number, e.g. the other side of a transfer.
	 */
	public static Account create(String number, OwnerType ownership)
	{
		return create(number, number, ownership);
	}

	public static Account create(String number, String name, OwnerType ownership)
	{
		final Account account = new Account();
		account.number = number;
		account.name = name;
		account.ownership = ownership;
		// A new deposit always asks the shared repository for IRR, whatever the number.
		account.currency = CurrencyRepository.getInstance().findByCode("IRR");
		return account;
	}

	/**
	 * Takes the balance and the other server fields; number, name and ownership stay.
	 */
	final void updateFrom(DepositDto dto, CurrencyRepository currencies)
	{
		// A code the repository lacks falls back to IRR, so currency ends up null only if IRR is
		// missing too.
		currency = currencies.findByCode(dto.getCurrency());
		if (currency == null)
			currency = currencies.findByCode("IRR");
		// Only GENERAL, compared ignoring case, gives GeneralAccount; e.g. "general" gives
		// GeneralAccount, while "SAVING" or a null type gives CurrentAccount.
		type = "GENERAL".equalsIgnoreCase(dto.getType()) ? AccountType.GeneralAccount : AccountType.CurrentAccount;
		// Balances are copied as sent, so a null from the server replaces a balance that was
		// known.
		withdrawable = dto.getWithdrawable();
		netDeposited = dto.getNetDeposited();
		blockedBalance = dto.getBlockedBalance();
		// A blank IBAN in the answer keeps the one already held, e.g. one set earlier by an IBAN
		// fetch.
		if (!CardValidator.isBlank(dto.getIban()))
			iban = dto.getIban();
		chequeAsWithdrawalMethod = dto.isChequeAsWithdrawalMethod();
		// updatedAt records the local time of this refresh, not a time sent by the server.
		updatedAt = Calendar.getInstance().getTime();
		// Marks the deposit as differing from its row, which save checks before clearing the flag.
		setChanged();
	}

	private static BigDecimal toAmount(String text)
	{
		// null maps to null, so an unknown balance stays distinct from zero; text that is not a
		// number throws NumberFormatException.
		return text == null ? null : new BigDecimal(text);
	}

	private static String toText(BigDecimal amount)
	{
		// toString keeps the scale, e.g. 1500.00 stays 1500.00, and may use exponent notation,
		// which toAmount's BigDecimal constructor reads back to the same value.
		return amount == null ? null : amount.toString();
	}

	/**
	 * Asks the server for one part of the deposit: "Balance", "IBAN", "Statement",
	 * "StatementFiltered" with the first and last day (yyyyMMdd), "ChequesIncoming",
	 * "ChequesOutgoing", "PeriodicsSelect", or "PeriodicsDelete" with the periodic to cancel. The
	 * answer reaches the observers as a ChangeEvent or NotificationEvent under the same tag.
	 */
	public final synchronized void fetch(String tag, Object argument)
	{
		// The check here and the add below run under this object's lock, so two threads calling
		// fetch cannot both pass for the same tag; the tag leaves the list only in
		// AccountFetchCallback.
		if (fetching.contains(tag))
			return;
		final Request request;
		// Each tag pairs one RequestFactory request with a callback that carries the tag and
		// argument. StatementFiltered needs a two-element String[] of dates and PeriodicsDelete a
		// Periodic, otherwise the cast throws before the tag is recorded. An unknown tag returns
		// without recording anything.
		if (tag.equals("Balance"))
			request = new Request(new AccountFetchCallback(this, tag, argument), RequestFactory.balanceRequest(this));
		else if (tag.equals("IBAN"))
			request = new Request(new AccountFetchCallback(this, tag, argument), RequestFactory.depositIbanRequest(this));
		else if (tag.equals("Statement"))
			request = new Request(new AccountFetchCallback(this, tag, argument), RequestFactory.lastStatementRequest(this));
		else if (tag.equals("StatementFiltered"))
			request = new Request(new AccountFetchCallback(this, tag, argument), RequestFactory.transactionListRequest(this, ((String[]) argument)[0], ((String[]) argument)[1]));
		else if (tag.equals("ChequesIncoming"))
			request = new Request(new AccountFetchCallback(this, tag, argument), RequestFactory.chequeStatusRequest(ChequeType.Incoming, this));
		else if (tag.equals("ChequesOutgoing"))
			request = new Request(new AccountFetchCallback(this, tag, argument), RequestFactory.chequeStatusRequest(ChequeType.Outgoing, this));
		else if (tag.equals("PeriodicsSelect"))
			request = new Request(new AccountFetchCallback(this, tag, argument), RequestFactory.periodicListRequest(this));
		else if (tag.equals("PeriodicsDelete"))
			request = new Request(new AccountFetchCallback(this, tag, argument), RequestFactory.cancelPeriodicRequest((Periodic) argument));
		else
			return;
		// Recorded before enqueue: if the answer came back before the add, the callback's remove
		// would find nothing and the tag would then block every later fetch under it.
		fetching.add(tag);
		Session.getInstance().enqueue(request);
	}

	/**
	 * Writes the row. The change flag is cleared only when the write succeeded and force is false.
	 * With commit, DepositRepository tells its observers about this deposit, or null on failure.
	 */
	@Override
	public final void save(boolean force, boolean commit)
	{
		// The database is opened only around this single update, whose boolean result decides the
		// flag and the commit below.
		Database.getInstance().open();
		final boolean saved = Database.getInstance().update(DepositRepository.getInstance().getTableName(), this);
		Database.getInstance().close();
		// force keeps the change flag set even after a good write, e.g. save(true, false) stores
		// the row but the deposit still reads as changed.
		if (hasChanged() && saved && !force)
			clearChanged();
		// commit hands DepositRepository this deposit on success and null on failure;
		// AccountFetchCallback saves with commit false and notifies through the deposit instead.
		if (commit)
			DepositRepository.getInstance().update(saved ? this : null);
	}

	public final void persist()
	{
		// The usual write: clears the change flag once stored and tells DepositRepository.
		save(false, true);
	}

	/**
	 * Drops the screens still observing this deposit.
	 */
	public final void release()
	{
		deleteObservers();
	}

	@Override
	public final ContentValues toContentValues()
	{
		// The keys match the columns the Cursor constructor reads, so a saved row loads back into
		// the same fields.
		final ContentValues values = new ContentValues();
		values.put("number", number);
		values.put("name", name);
		values.put("currencyid", currency.getId());
		values.put("type", type.toString());
		values.put("withdrawable", toText(withdrawable));
		values.put("netdeposited", toText(netDeposited));
		// Dates go as decimal millisecond text, which the Cursor constructor reads back with
		// Long.parseLong.
		values.put("updatedat", String.valueOf(updatedAt.getTime()));
		values.put("iban", iban);
		// Booleans go through ContentValues' Boolean overload; the Cursor constructor reads them
		// with getInt and treats any nonzero value as true.
		values.put("isremoved", removed);
		values.put("ownership", ownership.toString());
		values.put("ispreferred", preferred);
		values.put("blockedbalance", toText(blockedBalance));
		values.put("ischequeaswithdrawalmethod", chequeAsWithdrawalMethod);
		return values;
	}

	@Override
	public final String toString()
	{
		return number;
	}

	@Override
	public final String getNumber()
	{
		return number;
	}

	public final void setNumber(String number)
	{
		// Unlike setName, a null number is stored as is.
		this.number = number;
		setChanged();
	}

	@Override
	public final String getName()
	{
		return name;
	}

	public final void setName(String name)
	{
		// A null name becomes CardValidator's default string rather than null.
		this.name = name == null ? CardValidator.defaultValue(String.class) : name;
		setChanged();
	}

	@Override
	public final Currency getCurrency()
	{
		return currency;
	}

	@Override
	public final OwnerType getOwnership()
	{
		return ownership;
	}

	@Override
	public final void setOwnership(OwnerType ownership)
	{
		this.ownership = ownership;
		setChanged();
	}

	public final AccountType getType()
	{
		return type;
	}

	public final String getIban()
	{
		return iban;
	}

	/**
	 * The deposit id the bank gives a transfer's destination is its IBAN.
	 */
	public final void setDepositId(String id)
	{
		iban = id;
		setChanged();
	}

	public final boolean hasDeposit()
	{
		// True once an IBAN is known, either from the server's list or from an IBAN fetch.
		return !CardValidator.isBlank(iban);
	}

	/**
	 * The withdrawable balance, null until the server has sent one.
	 */
	public final BigDecimal getBalance()
	{
		return withdrawable;
	}

	/**
	 * The balance as text, "" while it is unknown.
	 */
	public final String getSubtitle()
	{
		// toPlainString avoids exponent notation, e.g. 1E+6 shows as 1000000.
		return withdrawable == null ? "" : withdrawable.toPlainString();
	}

	public final boolean hasChequeBook()
	{
		return chequeAsWithdrawalMethod;
	}

	public final boolean isRemoved()
	{
		return removed;
	}

	public final void setRemoved(boolean removed)
	{
		// Only a real change marks the deposit, so setting the value it already has leaves an
		// unchanged deposit unchanged.
		if (this.removed != removed)
		{
			this.removed = removed;
			setChanged();
		}
	}

	public final ArrayList<ChequeItem> getIncomingCheques()
	{
		// Returns the live list, not a copy: the next cheque fetch clears and refills it under the
		// caller.
		return incomingCheques;
	}

	public final ArrayList<ChequeItem> getOutgoingCheques()
	{
		return outgoingCheques;
	}

	/**
	 * This deposit's statement lines, as StatementRepository holds them; matched as
	 * findDepositStatement does.
	 */
	public final ArrayList<AccountStatement> getStatements()
	{
		final ArrayList<AccountStatement> result = new ArrayList<AccountStatement>();
		// Scans every held statement on each call. Matching is by getIndex rather than identity,
		// so a statement built against another Account object with the same index still counts.
		for (AccountStatement statement : (ArrayList<AccountStatement>) StatementRepository.getInstance().getItems())
			if (statement.getType() == StatementType.DepositStatement && statement.getFinancialAccount().getIndex() == getIndex())
				result.add(statement);
		return result;
	}

	/**
	 * This deposit's periodic orders, as PeriodicRepository holds them.
	 */
	public final ArrayList<Periodic> getPeriodics()
	{
		final ArrayList<Periodic> result = new ArrayList<Periodic>();
		// Unlike getStatements, matching is by object identity, so a periodic whose deposit is a
		// different Account instance for the same row is left out.
		for (Periodic periodic : (ArrayList<Periodic>) PeriodicRepository.getInstance().getItems())
			if (periodic.getDeposit() == this)
				result.add(periodic);
		return result;
	}
}
