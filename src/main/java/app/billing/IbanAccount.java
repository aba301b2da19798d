/*
 * Models one row of the "ibans" table: a deposit number, a name and an IBAN, plus a removed flag.
 * Records are read from a cursor or built by create, which flags a change for each supplied value
 * that differs from the defaults. save writes the row through Database.update and passes the
 * result on to IbanRepository.update.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Database;
import app.db.Model;
import app.registry.CardValidator;

@SuppressWarnings("WeakerAccess")
public final class IbanAccount extends Model
{
	private String number = CardValidator.defaultValue(String.class);
	private String name = CardValidator.defaultValue(String.class);
	private String iban = CardValidator.defaultValue(String.class);
	private boolean removed;


	public IbanAccount()
	{
		super();
	}

	public IbanAccount(Cursor cursor)
	{
		super(cursor);
		number = cursor.getString(cursor.getColumnIndex("number"));
		name = cursor.getString(cursor.getColumnIndex("name"));
		iban = cursor.getString(cursor.getColumnIndex("iban"));
		// The flag is read as an integer column; any non-zero value counts as removed.
		removed = cursor.getInt(cursor.getColumnIndex("isremoved")) != 0;
	}

	public static IbanAccount create(String number, String iban, String name)
	{
		final IbanAccount object = new IbanAccount();
		// A null number or name keeps the default, but the iban is taken whenever it differs from
		// the default.
		if (number != null && !object.number.equals(number))
		{
			object.number = number;
			object.setChanged();
		}
		if (!object.iban.equals(iban))
		{
			object.iban = iban;
			object.setChanged();
		}
		if (name != null && !object.name.equals(name))
		{
			object.name = name;
			object.setChanged();
		}
		// A new object is not yet marked removed, so this call flags no change.
		object.setRemoved(false);
		return object;
	}

	@Override
	public final void save()
	{
		Database.getInstance().open();
		final boolean inserted = Database.getInstance().update(IbanRepository.getInstance().getTableName(), this);
		Database.getInstance().close();
		// The change flag is cleared only when Database.update returned true; on false, the
		// repository is given null instead of this record.
		if (hasChanged() && inserted)
			clearChanged();
		IbanRepository.getInstance().update(!inserted ? null : this);
	}

	public final void setRemoved(boolean removed)
	{
		// Only a real transition flags a change, so repeated calls do not mark the record as
		// changed again.
		if (this.removed != removed)
		{
			this.removed = removed;
			setChanged();
		}
	}

	@Override
	public final void save(boolean local, boolean remote)
	{
	}

	public final String getNumber()
	{
		return number;
	}

	public final String getName()
	{
		return name;
	}

	@Override
	public final ContentValues toContentValues()
	{
		final ContentValues values = new ContentValues();
		values.put("number", number);
		values.put("name", name);
		values.put("iban", iban);
		// _id is left out; the boolean goes into the integer flag column that the cursor
		// constructor reads with getInt.
		values.put("isremoved", removed);
		return values;
	}

	public final String getIban()
	{
		return iban;
	}

	public final boolean isRemoved()
	{
		return removed;
	}

	@Override
	public final String toString()
	{
		return "depositNumber:" + number + "\n" + "Iban" + iban + "\n";
	}
}
