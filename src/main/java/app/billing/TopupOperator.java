/*
 * Top-up operator with two titles, the amounts it can charge and the phone prefixes it serves. The
 * titles are stored in this operator's own table, while chargers and prefixes live in their own
 * repositories, keyed by the operator's index. When read from a cursor, the operator collects its
 * chargers and prefixes by its _id. setChargers and setPrefixes instead create new entries linked
 * to whatever getIndex() returns at the time of the call.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.registry.CardValidator;
import app.db.Database;
import app.db.Model;
import com.ixnolin.dto.TopupChargesDto;
import com.ixnolin.dto.TopupOperatorDto;

import java.util.ArrayList;

public final class TopupOperator extends Model
{
	private String title;
	private String foreignTitle;
	private ArrayList<TopupCharger> chargers;
	private ArrayList<String> prefixes;

	public TopupOperator()
	{
		super();
	}

	public TopupOperator(TopupOperatorDto dto)
	{
		super();
		title = dto.getTitle();
		foreignTitle = dto.getForeignTitle();
	}

	public TopupOperator(Cursor cursor)
	{
		super(cursor);
		title = cursor.getString(cursor.getColumnIndex("title"));
		foreignTitle = cursor.getString(cursor.getColumnIndex("foreigntitle"));
		// Both lookups use the _id column, so only charger and prefix rows stored with this
		// operator's id are found.
		chargers = TopupChargerRepository.getInstance().findByOperatorId(cursor.getInt(cursor.getColumnIndex("_id")));
		prefixes = OperatorPrefixRepository.getInstance().findPrefixes(cursor.getInt(cursor.getColumnIndex("_id")));
	}

	@Override
	public final void save()
	{
		persist(false, true);
	}

	/**
	 * Replaces the in-memory list but only adds to the repository; entries created by earlier
	 * calls are not removed here.
	 */
	public final void setChargers(ArrayList<TopupChargesDto> dtos)
	{
		chargers = new ArrayList<>();
		for(TopupChargesDto dto : dtos)
		{
			TopupCharger charger = new TopupCharger(dto, getIndex());
			TopupChargerRepository.getInstance().add(charger);
			chargers.add(charger);
		}
	}

	@Override
	public final void persist(boolean force, boolean updateRepository)
	{
		Database.getInstance().open();
		boolean persisted = Database.getInstance().update(TopupOperatorRepository.getInstance().getTableName(), this);
		Database.getInstance().close();
		if(hasChanged() && persisted && !force)
			clearChanged();
		if(updateRepository)
			TopupOperatorRepository.getInstance().update(persisted ? this : null);
	}

	public final void setPrefixes(ArrayList<String> prefixStrings)
	{
		prefixes = new ArrayList<>();
		for(String prefixString : prefixStrings)
		{
			OperatorPrefix prefix = new OperatorPrefix(prefixString, getIndex());
			OperatorPrefixRepository.getInstance().add(prefix);
			prefixes.add(prefixString);
		}
	}

	public final ArrayList<TopupCharger> getChargers()
	{
		return chargers;
	}

	public final String getForeignTitle()
	{
		if(foreignTitle == null)
			foreignTitle = CardValidator.defaultValue(String.class);
		return foreignTitle;
	}

	@Override
	public final ContentValues toContentValues()
	{
		ContentValues values = new ContentValues();
		// A null title is replaced by the validator's default before writing, and getForeignTitle
		// applies the same default to the foreign title.
		if(title == null)
			title = CardValidator.defaultValue(String.class);
		values.put("title", title);
		values.put("foreigntitle", getForeignTitle());
		return values;
	}

	public final ArrayList<String> getPrefixes()
	{
		return prefixes;
	}
}
