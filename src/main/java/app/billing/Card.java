/*
 * Maps one card between a database row, the server's CardDto and an in-memory object, as Account
 * does for deposits. The server constructor derives type and status from the DTO and marks the
 * card active only when its status is OK; create makes a card from what the user typed, with
 * nothing fetched. persist writes the row and can tell CardRepository. The PIN, CVV2 and expiry
 * date never reach toContentValues, and resetLoading ends a statement request.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Database;
import app.db.Model;
import app.registry.CardValidator;
import com.ixnolin.client.api.model.dto.CardDto;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * A card, a row of the "cards" table. The number is the card's PAN. The PIN, CVV2 and expiry date
 * the user types are kept only in memory and go with each card request.
 */
public final class Card extends Model implements FinancialAccount {
    private String number = CardValidator.defaultValue(String.class);
    private String name = CardValidator.defaultValue(String.class);
    private Currency currency;
    /**
     * Shetabic is the type of new cards unless create or the DTO gives another.
     */
    private CardType type = CardType.Shetabic;
    private BigDecimal withdrawable;
    private BigDecimal netDeposited;
    private Date updatedAt = CardValidator.defaultValue(Date.class);
    /**
     * active follows the status for server cards and is read back from isactive for stored ones.
     */
    private boolean active;
    private boolean removed;
    private OwnerType ownership = OwnerType.Server;
    private boolean preferred;
    /**
     * UNKNOWN until the server sends a status, and also when fromCode finds no match.
     */
    private CardStatus status = CardStatus.UNKNOWN;

    /**
     * pin, cvv2 and expireDate have no columns, so a card loaded from a row starts without them.
     */
    private String pin;
    private String cvv2;
    // YYMM, as the expiry picker gives it
    private String expireDate;

    // set while a statement request for this card is in flight
    boolean loading;

    public Card() {
    }

    /**
     * Columns are read by the names toContentValues writes; type, ownership and status must match
     * enum constant names, or valueOf throws IllegalArgumentException.
     */
    public Card(Cursor cursor, CurrencyRepository currencies) {
        super(cursor);
        number = cursor.getString(cursor.getColumnIndex("number"));
        name = cursor.getString(cursor.getColumnIndex("name"));
        currency = (Currency) currencies.findById(cursor.getInt(cursor.getColumnIndex("currencyid")));
        type = CardType.valueOf(cursor.getString(cursor.getColumnIndex("type")));
        // Balances stored as null come back as null, keeping an unknown balance distinct from
        // zero.
        String text = cursor.getString(cursor.getColumnIndex("withdrawable"));
        withdrawable = text == null ? null : new BigDecimal(text);
        text = cursor.getString(cursor.getColumnIndex("netdeposited"));
        netDeposited = text == null ? null : new BigDecimal(text);
        updatedAt = new Date(Long.parseLong(cursor.getString(cursor.getColumnIndex("updatedat"))));
        active = cursor.getInt(cursor.getColumnIndex("isactive")) != 0;
        removed = cursor.getInt(cursor.getColumnIndex("isremoved")) != 0;
        ownership = OwnerType.valueOf(cursor.getString(cursor.getColumnIndex("ownership")));
        preferred = cursor.getInt(cursor.getColumnIndex("ispreferred")) != 0;
        status = CardStatus.valueOf(cursor.getString(cursor.getColumnIndex("status")));
    }

    /**
     * A card of the server's list.
     */
    public Card(CardDto dto, CurrencyRepository currencies) {
        this(dto, currencies, OwnerType.Server);
    }

    public Card(CardDto dto, CurrencyRepository currencies, OwnerType ownership) {
        // The name is the number until setName renames the card.
        number = dto.getNumber();
        name = dto.getNumber();
        currency = currencies.findByCode(dto.getCurrency());
        // A currency code the repository lacks falls back to IRR.
        if (currency == null)
            currency = currencies.findByCode("IRR");
        // Only DOMESTIC, compared ignoring case, gives Domestic; any other text, or null, gives
        // Shetabic.
        type = "DOMESTIC".equalsIgnoreCase(dto.getType()) ? CardType.Domestic : CardType.Shetabic;
        withdrawable = dto.getWithdrawable();
        // The int status is narrowed to a byte for fromCode, so only its low eight bits count,
        // e.g. 257 looks up 1.
        status = CardStatus.fromCode((byte) dto.getStatus());
        if (status == null)
            status = CardStatus.UNKNOWN;
        // Only OK makes the card active; UNKNOWN and every other status leave it inactive.
        active = status == CardStatus.OK;
        // updatedAt is the local time the DTO was turned into a card.
        updatedAt = Calendar.getInstance().getTime();
        // Ownership comes from the caller, Server for the list constructor; unlike Account's
        // server constructor, nothing here marks the card changed.
        this.ownership = ownership;
    }

    /**
     * A card the user adds by its number, before the server's answer.
     */
    public static Card create(String number, String name, OwnerType ownership, CardType type) {
        // No currency or balance is set; the card holds only what the user typed.
        Card card = new Card();
        card.number = number;
        card.name = name;
        card.ownership = ownership;
        card.type = type;
        return card;
    }

    /**
     * Ends a card statement request; StatementListener calls it on every outcome.
     */
    public static void resetLoading(Card card) {
        card.loading = false;
    }

    /**
     * Writes the row. The change flag is cleared only when the write succeeded and force is false.
     * With notify, CardRepository tells its observers about this card, or null on failure.
     */
    @Override
    public final void persist(boolean force, boolean notify) {
        Database.getInstance().open();
        boolean saved = Database.getInstance().update(CardRepository.getInstance().getTableName(), this);
        Database.getInstance().close();
        // force keeps the change flag set even after a good write.
        if (hasChanged() && saved && !force)
            clearChanged();
        // With notify false the write goes unreported; with true CardRepository gets this card, or
        // null when the write failed.
        if (notify)
            CardRepository.getInstance().update(saved ? this : null);
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("name", name);
        values.put("currencyid", currency.getId());
        values.put("type", type.toString());
        // Null balances go as SQL null, matching the Cursor constructor's null check.
        values.put("withdrawable", withdrawable == null ? null : withdrawable.toString());
        values.put("netdeposited", netDeposited == null ? null : netDeposited.toString());
        values.put("updatedat", String.valueOf(updatedAt.getTime()));
        // Booleans use ContentValues' Boolean overload and come back through getInt, nonzero
        // meaning true.
        values.put("isactive", active);
        values.put("isremoved", removed);
        values.put("ownership", ownership.toString());
        values.put("ispreferred", preferred);
        // The status is stored as its enum text and read back with CardStatus.valueOf.
        values.put("status", status.toString());
        return values;
    }

    @Override
    public String toString() {
        return number;
    }

    @Override
    public final String getNumber() {
        return number;
    }

    @Override
    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        // A null name becomes CardValidator's default string.
        this.name = name == null ? CardValidator.defaultValue(String.class) : name;
        setChanged();
    }

    @Override
    public final Currency getCurrency() {
        return currency;
    }

    @Override
    public final OwnerType getOwnership() {
        return ownership;
    }

    @Override
    public final void setOwnership(OwnerType ownership) {
        this.ownership = ownership;
        setChanged();
    }

    public final boolean isRemoved() {
        return removed;
    }

    public final void setRemoved(boolean removed) {
        // Only a real change marks the card, so setting the value it already has leaves it
        // unchanged.
        if (this.removed != removed) {
            this.removed = removed;
            setChanged();
        }
    }

    /**
     * True once the card's PIN has been typed in this session; payments ask for it first.
     */
    public final boolean isActivated() {
        // Depends only on pin being non-null; within this class only setPin(null) turns it back to
        // false.
        return pin != null;
    }

    public final String getPin() {
        return pin;
    }

    /**
     * The card checker's masked number field holds the card's second PIN.
     */
    public final void setPin(String pin) {
        this.pin = pin;
    }

    public final String getCvv() {
        return cvv2;
    }

    public final void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    /**
     * The expiry date as YYMM.
     */
    public final String getExpiresAt() {
        return expireDate;
    }

    public final void setExpireDate(String expireDate) {
        // Stored as given; nothing here checks the YYMM form.
        this.expireDate = expireDate;
    }
}
