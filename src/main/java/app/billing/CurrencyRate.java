/*
 * Links a rate to its Currency object and keeps both rates as BigDecimal, stored as decimal
 * strings so the database keeps every digit. Stored rows are rebuilt through CurrencyRepository.
 * Server answers arrive as CurrencyRateDto and are stamped with the current time.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Model;
import com.ixnolin.dto.CurrencyRateDto;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * The bank's buying and selling rate of a currency in rials, a row of "currencyrates".
 */
public final class CurrencyRate extends Model {
    private Currency currency;
    private BigDecimal buyRate;
    private BigDecimal sellRate;
    private Date updatedAt;

    public CurrencyRate(Cursor cursor, CurrencyRepository currencies) {
        super(cursor);
        // currencyid is the currencies table _id; the cast assumes findById returns one of the
        // repository's Currency objects.
        currency = (Currency) currencies.findById(cursor.getInt(cursor.getColumnIndex("currencyid")));
        buyRate = new BigDecimal(cursor.getString(cursor.getColumnIndex("buyrate")));
        sellRate = new BigDecimal(cursor.getString(cursor.getColumnIndex("sellrate")));
        // updatedat holds epoch milliseconds as text; a non-numeric value throws
        // NumberFormatException.
        updatedAt = new Date(Long.parseLong(cursor.getString(cursor.getColumnIndex("updatedat"))));
    }

    /**
     * The currency must be one of CurrencyRepository's.
     */
    public CurrencyRate(CurrencyRateDto dto, Currency currency) {
        this.currency = currency;
        buyRate = dto.getBuyRate();
        sellRate = dto.getSellRate();
        // The time is when the answer was read on the device, not a time the server sent.
        updatedAt = Calendar.getInstance().getTime();
    }

    public final Currency getCurrency() {
        return currency;
    }

    public final BigDecimal getBuyRate() {
        return buyRate;
    }

    public final BigDecimal getSellRate() {
        return sellRate;
    }

    public final Date getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues item = new ContentValues();
        // The row refers to its currency only by this _id, which matches what the cursor
        // constructor reads.
        item.put("currencyid", currency.getId());
        item.put("buyrate", buyRate.toString());
        item.put("sellrate", sellRate.toString());
        item.put("updatedat", String.valueOf(updatedAt.getTime()));
        return item;
    }
}
