/*
 * Models a money transfer kept in the transfer report table, built either from a server DTO or
 * from a stored row. Each setter changes a field only when the new value differs, and then marks
 * the object changed. persist clears that mark after a successful database update. persist writes
 * through the table of AchTransactionReportRepository and can notify that repository. cancel
 * queues a cancel request, guarded by the busy flag, whose reply goes to a TransferCallback built
 * for this transfer.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Database;
import app.db.Model;
import app.net.Callback;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;

import java.math.BigDecimal;
import java.util.Date;

public final class Transfer extends Model {
    private Account source;
    private String serial = "";
    /**
     * These defaults are what the DTO constructor compares incoming values against; any differing
     * value replaces them and sets the changed mark.
     */
    private BigDecimal amount = new BigDecimal(-1);
    private String note = "";
    private boolean transferCancelable;
    private Date registerDate = new Date(0L);
    private String status = "";
    private String currency = "";
    private String destinationIban = "";
    private String destinationOwner = "";
    /**
     * Set by cancel while a cancel request may be outstanding; in this class it is cleared only
     * when the status is not Cancel.
     */
    boolean busy;
    /**
     * One callback instance serves every cancel request of this transfer.
     */
    private Callback callback = new TransferCallback(this);

    public Transfer() {
        super();
    }

    /**
     * Fields start at the defaults above, so each check marks the transfer changed whenever the
     * DTO carries a non-null value that differs. Null strings and dates leave the defaults in
     * place. setStatus and setTransferCancelable apply the same compare-then-mark rule.
     */
    public Transfer(com.ixnolin.dto.TransferDto dto) {
        source = DepositRepository.getInstance().findDeposit(
                dto.getSourceNumber());
        final String serial = dto.getSerial();
        if (serial != null && !this.serial.equals(serial)) {
            this.serial = serial;
            this.setChanged();
        }
        // BigDecimal.equals also compares scale, so 1.0 and 1.00 count as different and set the
        // changed mark.
        final BigDecimal amount = new BigDecimal(dto.getAmount());
        if (!this.amount.equals(amount)) {
            this.amount = amount;
            this.setChanged();
        }
        final String note = dto.getNote();
        if (note != null && !this.note.equals(note)) {
            this.note = note;
            this.setChanged();
        }
        final String status = dto.getStatus();
        this.setStatus(status);
        final Date registerDate = dto.getRegisterDate();
        if (registerDate != null && !this.registerDate.equals(registerDate)) {
            this.registerDate = registerDate;
            this.setChanged();
        }
        final boolean transferCancelable = dto.isTransferCancelable();
        this.setTransferCancelable(transferCancelable);
        final String currency = dto.getCurrency();
        if (currency != null && !this.currency.equals(currency)) {
            this.currency = currency;
            this.setChanged();
        }
        final String destinationIban = dto.getDestinationIban();
        if (destinationIban != null && !this.destinationIban.equals(destinationIban)) {
            this.destinationIban = destinationIban;
            this.setChanged();
        }
        final String destinationOwner = dto.getDestinationOwner();
        if (destinationOwner != null && !this.destinationOwner.equals(destinationOwner)) {
            this.destinationOwner = destinationOwner;
            this.setChanged();
        }
    }

    /**
     * Reads a stored row. registerdate holds epoch milliseconds as text and amount holds a decimal
     * string, matching what toContentValues writes.
     */
    public Transfer(Cursor cursor, DepositRepository depositRepo) {
        super(cursor);
        serial = cursor.getString(cursor.getColumnIndex("serial"));
        source = (Account) depositRepo.findById(cursor
                .getInt(cursor.getColumnIndex("sourceid")));
        amount = new BigDecimal(cursor.getString(cursor
                .getColumnIndex("amount")));
        note = cursor.getString(cursor.getColumnIndex("note"));
        transferCancelable = cursor.getInt(cursor
                .getColumnIndex("istransfercancelable")) != 0;
        registerDate = new Date(Long.parseLong(cursor.getString(cursor
                .getColumnIndex("registerdate"))));
        status = cursor.getString(cursor.getColumnIndex("status"));
        currency = cursor.getString(cursor.getColumnIndex("currency"));
        destinationIban = cursor.getString(cursor.getColumnIndex("destinationiban"));
        destinationOwner = cursor.getString(cursor.getColumnIndex("destinationownername"));
    }

    /**
     * Refreshing means saving the current state with notify set.
     */
    @Override
    public final void refresh() {
        persist(false, true);
    }

    public final void setStatus(final String status) {
        if (status != null && !this.status.equals(status)) {
            this.status = status;
            this.setChanged();
        }
    }

    public final void setTransferCancelable(
            final boolean transferCancelable) {
        if (this.transferCancelable != transferCancelable) {
            this.transferCancelable = transferCancelable;
            this.setChanged();
        }
    }

    /**
     * update reports whether the row was written. The changed mark is cleared only on success with
     * force false, so a forced or failed save leaves it set. With notify, the report repository
     * receives this transfer, or null when the write failed.
     */
    @Override
    public final void persist(final boolean force, final boolean notify) {
        Database.getInstance().open();
        boolean result = Database
                .getInstance()
                .update(AchTransactionReportRepository.getInstance()
                        .getTableName(), this);
        Database.getInstance().close();
        if (this.hasChanged() && result && !force) {
            this.clearChanged();
        }
        if (notify) {
            AchTransactionReportRepository.getInstance().update(
                    result ? this : null);
        }
    }

    public final Account getSource() {
        return source;
    }

    /**
     * Only the status Cancel queues a request; any other status releases the guard at once. A call
     * made while busy does nothing. The request identifies the transfer by its serial.
     */
    public final synchronized void cancel(final String status) {
        if (!busy) {
            busy = true;
            if (status.equals("Cancel")) {
                final Request request = new Request(callback,
                        RequestFactory.cancelAchTransferRequest(this.serial));
                Session.getInstance().enqueue(request);
            } else {
                busy = false;
            }
        }
    }

    public final boolean isTransferCancelable() {
        return transferCancelable;
    }

    /**
     * Column names must match those read by the cursor constructor. source must be non-null, since
     * its id is stored.
     */
    @Override
    public final ContentValues toContentValues() {
        final ContentValues result = new ContentValues();
        result.put("serial", serial);
        result.put("sourceid", source.getId());
        result.put("amount", String.valueOf(amount));
        result.put("note", String.valueOf(note));
        result.put("istransfercancelable", transferCancelable);
        result.put("registerdate", String.valueOf(registerDate.getTime()));
        result.put("status", status);
        result.put("currency", currency);
        result.put("destinationiban", destinationIban);
        result.put("destinationownername", destinationOwner);
        return result;
    }

    /**
     * Only this getter substitutes an empty string; the cursor constructor can store null here
     * when the column is null.
     */
    public final String getDestinationIban() {
        return (destinationIban != null) ? destinationIban : "";
    }

    public final String getDestinationOwner() {
        return destinationOwner;
    }

    public final Date getRegisterDate() {
        return registerDate;
    }

    public final String getNote() {
        return note;
    }

    public final String getSerial() {
        return serial;
    }

    public final String getStatus() {
        return status;
    }

    public final BigDecimal getAmount() {
        return amount;
    }
}
