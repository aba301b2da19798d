/*
 * Holds one balance change of a deposit account or a card, built from a server DTO or from a
 * stored row, and writes it to the statements table through Database.update. The private setters
 * replace a field only when the new value differs, and then mark the object changed. A fresh
 * object built from a DTO therefore ends up changed whenever a field differs from the starting -1
 * amounts, empty strings or null date. persist writes the row, clears the changed mark after a
 * successful write, and can hand the object, or null when the write fails, to StatementRepository.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Database;
import app.db.Model;
import com.ixnolin.dto.AccountStatementDto;
import com.ixnolin.dto.CardStatementDto;

import java.math.BigDecimal;
import java.util.Date;

public final class AccountStatement extends Model
{
	private FinancialAccount financialAccount;
	private StatementType type;
	/**
	 * Starts at -1, so the first DTO amount counts as a change unless it is also -1 at the same
	 * scale; BigDecimal.equals compares scale too, so -1 and -1.00 are unequal.
	 */
	private BigDecimal changeAmount = new BigDecimal(-1);
	private BigDecimal withdrawable = new BigDecimal(-1);
	private String serverNote = "";
	private String clientNote = "";
	private Date committedAt;
	private String statementNumber = "";

    public AccountStatement()
	{
	}

	/**
	 * A deposit statement takes no statement number from its DTO, so that field stays empty.
	 */
	public AccountStatement(Account account, AccountStatementDto dto)
    {
        super();
		financialAccount = account;
        type = StatementType.DepositStatement;
        setChangeAmount(dto.getChangeAmount());
        setWithdrawable(dto.getWithdrawable());
        setCommittedAt(dto.getCommittedAt());
    }

    /**
     * A card statement also takes the DTO's statement number, and the object is marked changed
     * only when that number differs from the starting empty string.
     */
    public AccountStatement(Card card, CardStatementDto dto)
    {
        super();
        financialAccount = card;
        type = StatementType.CardStatement;
        setChangeAmount(dto.getChangeAmount());
        setWithdrawable(dto.getWithdrawable());
        setCommittedAt(dto.getCommittedAt());
		String stNo = dto.getStatementNumber();
		if(!statementNumber.equals(stNo))
		{
			statementNumber = stNo;
			setChanged();
		}
    }

    /**
     * Every value is read by column name, so the cursor must hold all the columns that
     * toContentValues writes, plus whatever Model's constructor reads. The stored type decides
     * whether the account id is looked up in the deposit repository or in the card repository.
     */
    public AccountStatement(Cursor cursor)
    {
        super(cursor);
		int faId = cursor.getInt(cursor.getColumnIndex("financialaccountid"));
		// valueOf needs the stored text to equal a constant's name exactly, which is what
		// toContentValues writes with type.toString(); any other text throws
		// IllegalArgumentException.
		type = StatementType.valueOf(cursor.getString(cursor.getColumnIndex("type")));
		if(type == StatementType.DepositStatement)
			financialAccount = (FinancialAccount)DepositRepository.getInstance().findById(faId);
		else
			financialAccount = (FinancialAccount)CardRepository.getInstance().findById(faId);
        changeAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("changeamount")));
        withdrawable = new BigDecimal(cursor.getString(cursor.getColumnIndex("withdrawable")));
        // The date is stored as the decimal text of epoch milliseconds; for example "5000" becomes
        // five seconds after the epoch.
        committedAt = new Date(Long.parseLong(cursor.getString(cursor.getColumnIndex("committedat"))));
        serverNote = cursor.getString(cursor.getColumnIndex("servernote"));
        clientNote = cursor.getString(cursor.getColumnIndex("clientnote"));
        statementNumber = cursor.getString(cursor.getColumnIndex("statementnumber"));
    }

	private void setChangeAmount(BigDecimal value)
	{
		if(!changeAmount.equals(value))
		{
			changeAmount = value;
			setChanged();
		}
	}

	/**
	 * A null current date always counts as a change; otherwise the two dates are compared by their
	 * millisecond values. A null argument is accepted only while no date is set, because getTime
	 * is called on it once a date exists.
	 */
	private void setCommittedAt(Date value)
	{
		if(committedAt == null)
		{
			committedAt = value;
			setChanged();
		}
		else
		{
			if(committedAt.getTime() != value.getTime())
			{
				committedAt = value;
				setChanged();
			}
		}
	}

	private void setWithdrawable(BigDecimal value)
	{
		if(!withdrawable.equals(value))
		{
			withdrawable = value;
			setChanged();
		}
	}

    /**
     * save always asks persist to update the repository, and lets a successful write clear the
     * changed mark.
     */
    @Override
    public final void save()
    {
        persist(false, true);
    }

	public final void setClientNote(String value)
	{
		if(!clientNote.equals(value))
		{
			clientNote = value;
			setChanged();
		}
	}

    /**
     * Opens and closes the shared database around a single update call. With force true, the
     * changed mark stays set even after a successful write.
     */
    @Override
	public final void persist(boolean force, boolean updateRepository)
	{
		Database.getInstance().open();
		boolean persisted = Database.getInstance().update(StatementRepository.getInstance().getTableName(), this);
		Database.getInstance().close();
		if(hasChanged() && persisted && !force)
			clearChanged();
		if(updateRepository)
			StatementRepository.getInstance().update(persisted ? this : null);
	}

    public final StatementType getType()
	{
		return type;
	}

	public final FinancialAccount getFinancialAccount()
	{
		return financialAccount;
	}

    /**
     * Amounts are stored as BigDecimal text and the date as epoch milliseconds, which are the
     * forms the cursor constructor parses back.
     */
    @Override
    public final ContentValues toContentValues()
    {
        ContentValues values = new ContentValues();
		values.put("financialaccountid", financialAccount.getIndex());
		values.put("type", type.toString());
        values.put("changeamount", String.valueOf(changeAmount));
        values.put("withdrawable", String.valueOf(withdrawable));
        values.put("committedat", String.valueOf(committedAt.getTime()));
        values.put("servernote", serverNote);
        values.put("clientnote", clientNote);
        values.put("statementnumber", statementNumber);
        return values;
    }

    public final BigDecimal getAmount() {
        return changeAmount;
    }

    public final BigDecimal getBalance() {
        return withdrawable;
    }

    public final Date getCommittedAt() {
        return committedAt;
    }

    public final String getDescription() {
        return clientNote;
    }

    /**
     * Returns the statement number, which stays empty for a deposit statement built from a DTO.
     */
    public final String getDetail() {
        return statementNumber;
    }

	/**
	 * Shows the number of the owning account or card.
	 */
	public String toString()
	{
		return financialAccount.getNumber();
	}
}
