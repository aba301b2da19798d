/*
 * Maps a paid purchase between a database row and ContentValues. Its title and value rows are
 * written as one JSON array text in a single column. The cursor constructor parses that text back,
 * row by row. PaymentRequest builds instances with addField, and the shop screen reads them
 * through getFields and toString.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A paid service, a row of the "shopitems" table: its title and its rows of title and value,
 * stored together as a JSON array in the "fields" column.
 */
public final class ShopItem extends Model
{
	private String title;
	/**
	 * getFields returns this list itself, not a copy.
	 */
	private final ArrayList<ShopItemField> fields = new ArrayList<ShopItemField>();

	public ShopItem(String title)
	{
		this.title = title;
	}

	public ShopItem(Cursor cursor)
	{
		super(cursor);
		title = cursor.getString(cursor.getColumnIndex("title"));
		try
		{
			// Each element is an object with "title" and "value", for example
			// [{"title":"Amount","value":"1000"}].
			JSONArray rows = new JSONArray(cursor.getString(cursor.getColumnIndex("fields")));
			for (int i = 0; i < rows.length(); i++)
				fields.add(new ShopItemField(rows.getJSONObject(i).getString("title"),
						rows.getJSONObject(i).getString("value")));
		}
		catch (JSONException e)
		{
			// only toContentValues writes the column, so it always parses
		}
	}

	final void addField(String title, String value)
	{
		fields.add(new ShopItemField(title, value));
	}

	@Override
	public final ContentValues toContentValues()
	{
		JSONArray rows = new JSONArray();
		try
		{
			for (ShopItemField field : fields)
				rows.put(new JSONObject().put("title", field.getTitle()).put("value", field.getValue()));
		}
		catch (JSONException e)
		{
			// put only throws for non-finite numbers, which are never written here
		}
		ContentValues values = new ContentValues();
		values.put("title", title);
		// The whole field list goes into one text column.
		values.put("fields", rows.toString());
		return values;
	}

	public final ArrayList<ShopItemField> getFields()
	{
		return fields;
	}

	@Override
	public final String toString()
	{
		// Lists that show the object show its title.
		return title;
	}
}
