/*
 * One top-up amount that an operator allows, stored as a row of the topupchargers table with the
 * amount as decimal text. persist writes the row and clears the changed mark on success unless
 * forced. It then passes the object, or null when the write fails, to TopupChargerRepository
 * whatever the flag says.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.registry.CardValidator;
import app.db.Database;
import app.db.Model;
import com.ixnolin.dto.TopupChargesDto;

import java.math.BigDecimal;

public final class TopupCharger extends Model
{
	private BigDecimal amount;
	private int operatorId;

	public TopupCharger()
	{
		super();
	}

	public TopupCharger(Cursor cursor)
	{
		super(cursor);
		amount = new BigDecimal(cursor.getString(cursor.getColumnIndex("amount")));
		operatorId = cursor.getInt(cursor.getColumnIndex("operatorid"));
	}

	/**
	 * Builds an unsaved charger linked to the given operator id; TopupOperator.setChargers passes
	 * its own index here.
	 */
	public TopupCharger(TopupChargesDto charge, int operatorId)
	{
		amount = new BigDecimal(charge.getAmount());
		this.operatorId = operatorId;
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
		boolean persisted = Database.getInstance().update(TopupChargerRepository.getInstance().getTableName(), this);
		Database.getInstance().close();
		if(hasChanged() && persisted && !force)
			clearChanged();
		TopupChargerRepository.getInstance().update(persisted ? this : null);
	}

	/**
	 * A missing amount is replaced once by the validator's default, which is then kept in the
	 * field.
	 */
	public final BigDecimal getAmount()
	{
		if(amount == null)
			amount = CardValidator.defaultValue(BigDecimal.class);
		return amount;
	}

	public final int getOperatorId()
	{
		return operatorId;
	}

	@Override
	public final ContentValues toContentValues()
	{
		ContentValues values = new ContentValues();
		values.put("amount", amount.toString());
		values.put("operatorid", operatorId);
		return values;
	}
}
