/*
 * Maps a loan plan between its cursor row, the server's LoanPlanDto and ContentValues under the
 * same five column names. amount is kept as a BigDecimal and stored as its decimal string, so it
 * passes through the database without rounding.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Model;
import com.ixnolin.client.service.model.dto.LoanPlanDto;

import java.math.BigDecimal;

/**
 * A loan the bank offers, a row of "loanplans". duration is in months.
 */
public final class LoanPlan extends Model {
    private String title;
    private String description;
    private String type;
    private int duration;
    private BigDecimal amount;

    public LoanPlan(Cursor cursor) {
        super(cursor);
        title = cursor.getString(cursor.getColumnIndex("title"));
        description = cursor.getString(cursor.getColumnIndex("description"));
        type = cursor.getString(cursor.getColumnIndex("type"));
        duration = cursor.getInt(cursor.getColumnIndex("duration"));
        // A null amount column would throw here, so every write path must store a number.
        amount = new BigDecimal(cursor.getString(cursor.getColumnIndex("amount")));
    }

    public LoanPlan(LoanPlanDto dto) {
        title = dto.getTitle();
        description = dto.getDescription();
        type = dto.getType();
        duration = dto.getDuration();
        // A missing server amount becomes 0 rather than null, so toContentValues never meets a
        // null amount; e.g. a plan sent without one is stored as "0".
        amount = dto.getAmount() == null ? BigDecimal.ZERO : dto.getAmount();
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final String getType() {
        return type;
    }

    public final int getDuration() {
        return duration;
    }

    public final BigDecimal getAmount() {
        return amount;
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues item = new ContentValues();
        item.put("title", title);
        item.put("description", description);
        item.put("type", type);
        item.put("duration", duration);
        item.put("amount", amount.toString());
        return item;
    }
}
