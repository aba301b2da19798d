/*
 * Maps one phone-number prefix to an operator id and stores the pair as a row of the
 * operatorsprefix table. persist writes the row through the database singleton and clears the
 * changed mark on success unless forced. It then passes the object, or null when the write fails,
 * to OperatorPrefixRepository whatever the flag says.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Database;
import app.db.Model;

public final class OperatorPrefix extends Model
{
	private String prefix;
	private int operatorId;

	public OperatorPrefix()
	{
		super();
	}

	/**
	 * Builds an unsaved pair; TopupOperator.setPrefixes creates these with the operator's own
	 * index.
	 */
	public OperatorPrefix(String prefix, int operatorId)
	{
		this.prefix = prefix;
		this.operatorId = operatorId;
	}

	public OperatorPrefix(Cursor cursor)
	{
		super(cursor);
		prefix = cursor.getString(cursor.getColumnIndex("prefix"));
		operatorId = cursor.getInt(cursor.getColumnIndex("operatorid"));
	}

	@Override
	public final void save()
	{
		persist(false, true);
	}

	@Override
	public final void persist(boolean force, boolean updateRepository)
	{
		Database.getInstance().open();
		boolean persisted = Database.getInstance().update(OperatorPrefixRepository.getInstance().getTableName(), this);
		Database.getInstance().close();
		if(hasChanged() && persisted && !force)
			clearChanged();
		OperatorPrefixRepository.getInstance().update(persisted ? this : null);
	}

	public final String getPrefix()
	{
		return prefix;
	}

	public final int getOperatorId()
	{
		return operatorId;
	}

	@Override
	public final ContentValues toContentValues()
	{
		ContentValues values = new ContentValues();
		values.put("prefix", prefix);
		values.put("operatorid", operatorId);
		return values;
	}
}
