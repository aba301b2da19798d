/*
 * Holds one interest plan: name, code, rate, description, currency, groups and the least opening
 * amount. A plan is built either from a server DTO, with updatedAt stamped at the current time, or
 * from a row of the interestplans table. toContentValues writes those same columns back, with
 * dates as millisecond strings and cashAmount as BigDecimal text, so the cursor constructor can
 * parse them again. save writes the row and passes the outcome to InterestPlanRepository.
 */
package app.billing;

import static app.registry.CardValidator.isEmpty;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Database;
import app.db.Model;
import app.net.util.TextConverter;
import com.ixnolin.client.service.model.dto.InterestPlanDto;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public final class InterestPlan extends Model {
    private String name, code;
    private double rate;
    private String description;
    private Date updatedAt;
    private String groups;
    private Currency currency;
    // the least amount a deposit of this plan is opened with
    private BigDecimal cashAmount = BigDecimal.ZERO;


    public InterestPlan(InterestPlanDto planDto, CurrencyRepository currencies) {
        name = code = "";
        rate = 0;

        // The DTO's currency code is looked up first, and an unknown code falls back to the IRR
        // entry; if that is missing too, currency stays null.
        currency = currencies.findByCode(planDto.getCurrency());
        if (currency == null) {
            currency = currencies.findByCode("IRR");
        }

        code = String.valueOf(planDto.getCode());
        // Empty description and name are stored as "" and are not passed to
        // TextConverter.convert; only non-empty values go through it.
        description = isEmpty(planDto.getDescription())? "": TextConverter.convert(planDto.getDescription());
        name = isEmpty(planDto.getName())? "": TextConverter.convert(planDto.getName());
        rate = planDto.getRate();
        // updatedAt is the moment this object was built from the answer, not a value sent by the
        // server.
        updatedAt = Calendar.getInstance().getTime();
        groups = isEmpty(planDto.getGroups())? "": planDto.getGroups();
        // A null cash amount keeps the ZERO default, so cashAmount is never null when
        // toContentValues writes it.
        if (planDto.getCashAmount() != null) cashAmount = planDto.getCashAmount();
    }

    public InterestPlan() {
        name = code = "";
        rate = 0;
    }

    @Override
    public void saveChanges(boolean force, boolean commit) {

    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public void save() {
        Database.getInstance().open();
        boolean okay = Database.getInstance()
                .update(InterestPlanRepository.getInstance().getTableName(), this);
        Database.getInstance().close();

        // The changed flag is cleared only when the row was written; the repository then gets this
        // plan on success, or null on failure.
        if (hasChanged() && okay) clearChanged();

        InterestPlanRepository.getInstance().update(okay? this: null);
    }

    public InterestPlan(Cursor c, CurrencyRepository currencies) {
        super(c);
        name = c.getString(c.getColumnIndex("name"));
        code = c.getString(c.getColumnIndex("code"));
        rate = c.getDouble(c.getColumnIndex("rate"));
        description = c.getString(c.getColumnIndex("description"));
        currency = (Currency) currencies.findById(c.getInt(c.getColumnIndex("currencyid")));
        // updatedat holds epoch milliseconds as text, as toContentValues writes it; a non-numeric
        // value makes parseLong throw NumberFormatException.
        updatedAt = new Date(Long.parseLong(c.getString(c.getColumnIndex("updatedat"))));
        groups = c.getString(c.getColumnIndex("groups"));
        cashAmount = new BigDecimal(c.getString(c.getColumnIndex("cashamount")));
    }

    @Override
    public String toString() {
        return code;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues item = new ContentValues();
        item.put("name", name);
        item.put("code", code);
        item.put("rate", rate);
        item.put("description", description);
        // currency must be set at this point; the row keeps only its id, which the cursor
        // constructor resolves again through CurrencyRepository.findById.
        item.put("currencyid", currency.getId());
        item.put("updatedat", String.valueOf(updatedAt.getTime()));
        item.put("groups", groups);
        item.put("cashamount", cashAmount.toString());

        return item;
    }

    public double getRate() {
        return rate;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getGroups() {
        return groups;
    }

    public BigDecimal getCashAmount() {
        return cashAmount;
    }
}
