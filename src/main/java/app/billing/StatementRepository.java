/*
 * Lazily created singleton that loads every row of the statements table as AccountStatement
 * objects on first use. It finds a statement by type, owning account index and exact commit time.
 * Each row's constructor looks up its account in the deposit or card repository, so loading this
 * list also calls into those repositories.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;

import java.util.ArrayList;
import java.util.Date;

public final class StatementRepository extends ItemList
{
    private static StatementRepository instance = null;

    private StatementRepository()
    {
        items = new ArrayList<>();
        Database.getInstance().open();
        new AccountStatement();
        Cursor cursor = Database.getInstance().query(getTableName(),
                new String[]{"_id", "financialaccountid", "type", "changeamount", "withdrawable", "committedat",
                "servernote", "clientnote", "statementnumber"});
        if(cursor != null)
        {
            while(cursor.moveToNext())
                items.add(new AccountStatement(cursor));
            cursor.close();
        }
        Database.getInstance().close();
    }

    public static StatementRepository getInstance()
    {
        if(instance == null)
            instance = new StatementRepository();
        return instance;
    }

	/**
	 * Returns the first deposit statement whose account index matches and whose commit time equals
	 * date to the millisecond, or null when none matches; Date.equals compares getTime values.
	 */
	public final AccountStatement findDepositStatement(Account account, Date date)
    {
		for(Object item : items)
		{
			AccountStatement statement = (AccountStatement)item;
			if(statement.getType() == StatementType.DepositStatement)
			{
				if(statement.getFinancialAccount().getIndex() == account.getIndex())
				{
					if(statement.getCommittedAt().equals(date))
						return statement;
				}
			}
		}
		return null;
    }

	/**
	 * Same search, limited to card statements and compared against the card's index.
	 */
	public final AccountStatement findCardStatement(Card card, Date date)
    {
		for(Object item : items)
		{
			AccountStatement statement = (AccountStatement)item;
			if(statement.getType() == StatementType.CardStatement)
			{
				if(statement.getFinancialAccount().getIndex() == card.getIndex())
				{
					if(statement.getCommittedAt().equals(date))
						return statement;
				}
			}
		}
		return null;
    }

    @Override
    public final String getTableName() {
        return "statements";
    }
}
