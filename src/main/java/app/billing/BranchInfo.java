/*
 * A bank branch record with name, code, address, telephone and fax, built from a BranchInfoDto,
 * from a branchinfos row, or empty. toContentValues maps the fields to the same column names that
 * BranchInfoStore queries and that search scans. save writes the row with an update and then
 * passes the result to the store.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Database;
import app.db.Model;
import app.net.util.TextConverter;
import com.ixnolin.dto.BranchInfoDto;

public final class BranchInfo extends Model {
    /**
     * Fields start as empty strings; the DTO and cursor constructors may overwrite them with null.
     */
    private String      name = "", code = "", address = "", telNumber = "", faxNumber = "";

    public BranchInfo()
    { }

    public BranchInfo(BranchInfoDto dto)
    {
        super();
        name = TextConverter.convert(dto.getName());
        // The code is kept in the String.valueOf form that the store callbacks use to match
        // incoming branches against stored ones.
        code = String.valueOf(dto.getCode());
        address = TextConverter.convert(dto.getAddress());
        faxNumber = dto.getFaxNumber();
        telNumber = dto.getTelNumber();
    }

    /**
     * Column names must match those listed in the BranchInfoStore query, or getColumnIndex finds
     * no column.
     */
    public BranchInfo(Cursor c)
    {
        super(c);
        name = c.getString(c.getColumnIndex("name"));
        code = c.getString(c.getColumnIndex("code"));
        address = c.getString(c.getColumnIndex("address"));
        telNumber = c.getString(c.getColumnIndex("telnumber"));
        faxNumber = c.getString(c.getColumnIndex("faxnumber"));
    }

    // region Methods (9)

    // Public Methods (9)

    @Override
    public final ContentValues toContentValues()
    {
        ContentValues values;
        values = new ContentValues();
        values.put("name", name);
        values.put("code", code);
        values.put("address", address);
        values.put("telnumber", telNumber);
        values.put("faxnumber", faxNumber);
        return values;
    }

    @Override
    public final void onChange(boolean saved, boolean loading)
    { }

    /**
     * Only updates an existing row and never inserts one. The changed mark is cleared only when
     * the update succeeded, and the store gets null when it failed and this instance otherwise.
     */
    @Override
    public final void save()
    {
        boolean     ok;
        BranchInfo  t;

        t = this;
        Database.getInstance().open();
        ok = Database.getInstance().
            update(BranchInfoStore.getInstance().getTableName(), this);
        Database.getInstance().close();
        if (hasChanged()) {
            if (ok)
                clearChanged();
        }
        BranchInfoStore.getInstance().update(!ok ? null : t);
    }

    public final String getAddress()
    { return address; }

    public final String getCode()
    { return code; }

    public final String getFaxNumber()
    { return faxNumber; }

    public final String getName()
    { return name; }

    public final String getTelNumber()
    { return telNumber; }

    /**
     * The text form is the code alone.
     */
    @Override
    public final String toString()
    { return code; }

    // endregion Methods
}
