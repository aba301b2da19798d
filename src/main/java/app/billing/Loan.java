/*
 * Models one loan together with its local row in LoanRepository's table. A Loan can be empty,
 * built from a summary answer (owned by Server), built from a detail answer or create (owned by
 * Client), or loaded from a stored row. Every constructor first sets each stored field to its
 * default, so no later equals comparison meets a null. The setters and updateFrom call setChanged
 * only when a compared value really differs, and saveChanges writes the row and reports it to
 * LoanRepository. fetch enqueues a detail request whose LoanUpdateCallback feeds the answer to
 * updateFrom and notifies observers.
 */
package app.billing;

import static app.registry.CardValidator.defaultValue;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Database;
import app.db.Model;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;
import com.ixnolin.client.service.model.dto.LoanDetailDto;
import com.ixnolin.client.service.model.dto.LoanSummaryDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public final class Loan extends Model {
    private static final Logger LOG = LoggerFactory.getLogger(Session.class);

    private String number, name;
    private BigDecimal amount;

    private String status;
    private int immatureCount;
    private int overdueCount;
    private int payedOffCount;
    private Date nextInstallmentAt;
    private BigDecimal overdueAmount;
    private BigDecimal penaltiesAmount;

    /**
     * Kept in the isremoved column; markRemoved only ever sets it to true.
     */
    private boolean removed;
    private Date updatedAt;
    private OwnerType ownership;
    /**
     * Copied from the summary answer or the stored row; updateFrom leaves it untouched.
     */
    private boolean detailAvailable;
    private String automaticPayment;

    private BigDecimal paidAmount, remainingAmount, totalAmount, totalPaid, installmentAmount;
    private int totalCount;

    // Taken from the detail answer only; no column holds them.
    private BigDecimal finalInstallmentAmount = defaultValue(BigDecimal.class);
    private BigDecimal procedureCostsAmount = defaultValue(BigDecimal.class);
    private int installmentFrequency, delayDuration;
    private Date firstInstallmentDate = defaultValue(Date.class);
    private Date lastInstallmentDate = defaultValue(Date.class);
    private String billId = defaultValue(String.class);
    private String payId = defaultValue(String.class);
    private String debitAccount = defaultValue(String.class);

    /**
     * Guards fetch so that only one detail request runs per loan; LoanUpdateCallback sets it back
     * to false on both the success and the failure path.
     */
    boolean fetching;


    public Loan() {
        number = defaultValue(String.class);
        name = defaultValue(String.class);
        amount = defaultValue(BigDecimal.class);
        status = defaultValue(String.class);
        immatureCount = defaultValue(Integer.class);
        overdueCount = defaultValue(Integer.class);
        payedOffCount = defaultValue(Integer.class);
        overdueAmount = defaultValue(BigDecimal.class);
        paidAmount = defaultValue(BigDecimal.class);
        remainingAmount = defaultValue(BigDecimal.class);
        totalAmount = defaultValue(BigDecimal.class);
        penaltiesAmount = defaultValue(BigDecimal.class);
        totalPaid = defaultValue(BigDecimal.class);
        installmentAmount = defaultValue(BigDecimal.class);
        totalCount = defaultValue(Integer.class);
        nextInstallmentAt = defaultValue(Date.class);
        updatedAt = defaultValue(Date.class);
        automaticPayment = defaultValue(String.class);
    }

    // local db constructor
    public Loan(Cursor cursor) {
        super(cursor);
        // Defaults come first, so the fields the row does not hold (paid, remaining, total and
        // instalment amounts, total count) are non-null after the reads below.
        number = defaultValue(String.class);
        name = defaultValue(String.class);
        amount = defaultValue(BigDecimal.class);
        status = defaultValue(String.class);
        immatureCount = defaultValue(Integer.class);
        overdueCount = defaultValue(Integer.class);
        payedOffCount = defaultValue(Integer.class);
        overdueAmount = defaultValue(BigDecimal.class);
        paidAmount = defaultValue(BigDecimal.class);
        remainingAmount = defaultValue(BigDecimal.class);
        totalAmount = defaultValue(BigDecimal.class);
        penaltiesAmount = defaultValue(BigDecimal.class);
        totalPaid = defaultValue(BigDecimal.class);
        installmentAmount = defaultValue(BigDecimal.class);
        totalCount = defaultValue(Integer.class);
        nextInstallmentAt = defaultValue(Date.class);
        updatedAt = defaultValue(Date.class);
        automaticPayment = defaultValue(String.class);

        // Columns are read by the names getColumnNames lists. Amounts are BigDecimal text and
        // dates are epoch-millisecond text, the forms toContentValues writes.
        number = cursor.getString(cursor.getColumnIndex("number"));
        name = cursor.getString(cursor.getColumnIndex("name"));
        amount = new BigDecimal(cursor.getString(cursor.getColumnIndex("amount")));
        status = cursor.getString(cursor.getColumnIndex("status"));
        immatureCount = cursor.getInt(cursor.getColumnIndex("immaturecount"));
        overdueCount = cursor.getInt(cursor.getColumnIndex("overduedcount"));
        payedOffCount = cursor.getInt(cursor.getColumnIndex("payedoffcount"));

        nextInstallmentAt = new Date(Long.parseLong(cursor.getString(cursor
                .getColumnIndex("nextinstallmentat"))));

        overdueAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("overduedamount")));
        penaltiesAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("penaltysamount")));
        // Booleans are stored as integers; any non-zero value reads as true.
        removed = cursor.getInt(cursor.getColumnIndex("isremoved")) != 0;

        updatedAt = new Date(Long.parseLong(cursor.getString(cursor
                .getColumnIndex("updatedat"))));

        // ownership is stored as OwnerType.toString() and read back with valueOf, so the text must
        // match a constant name or valueOf throws IllegalArgumentException.
        ownership = OwnerType.valueOf(cursor.getString(cursor.getColumnIndex("ownership")));
        detailAvailable = cursor.getInt(cursor.getColumnIndex("detailavailable")) != 0;
        automaticPayment = cursor.getString(cursor.getColumnIndex("automaticpayment"));
    }

    public Loan(LoanDetailDto dto, String title) {
        number = defaultValue(String.class);
        name = defaultValue(String.class);
        amount = defaultValue(BigDecimal.class);
        status = defaultValue(String.class);
        immatureCount = defaultValue(Integer.class);
        overdueCount = defaultValue(Integer.class);
        payedOffCount = defaultValue(Integer.class);
        overdueAmount = defaultValue(BigDecimal.class);
        paidAmount = defaultValue(BigDecimal.class);
        remainingAmount = defaultValue(BigDecimal.class);
        totalAmount = defaultValue(BigDecimal.class);
        penaltiesAmount = defaultValue(BigDecimal.class);
        totalPaid = defaultValue(BigDecimal.class);
        installmentAmount = defaultValue(BigDecimal.class);
        totalCount = defaultValue(Integer.class);
        nextInstallmentAt = defaultValue(Date.class);
        updatedAt = defaultValue(Date.class);
        automaticPayment = defaultValue(String.class);

        // updateFrom compares each value against the defaults just set, so a fresh loan is marked
        // changed as soon as any compared value differs from its default.
        updateFrom(dto, title);
    }

    public Loan(LoanSummaryDto dto) {
        number = defaultValue(String.class);
        name = defaultValue(String.class);
        amount = defaultValue(BigDecimal.class);
        status = defaultValue(String.class);
        immatureCount = defaultValue(Integer.class);
        overdueCount = defaultValue(Integer.class);
        payedOffCount = defaultValue(Integer.class);
        overdueAmount = defaultValue(BigDecimal.class);
        paidAmount = defaultValue(BigDecimal.class);
        remainingAmount = defaultValue(BigDecimal.class);
        totalAmount = defaultValue(BigDecimal.class);
        penaltiesAmount = defaultValue(BigDecimal.class);
        totalPaid = defaultValue(BigDecimal.class);
        installmentAmount = defaultValue(BigDecimal.class);
        totalCount = defaultValue(Integer.class);
        nextInstallmentAt = defaultValue(Date.class);
        updatedAt = defaultValue(Date.class);
        automaticPayment = defaultValue(String.class);

        // The summary fills only the number, amount, status and detail availability. name stays
        // the default, and these direct assignments do not call setChanged.
        number = dto.getNumber();
        amount = new BigDecimal(dto.getAmount());
        status = dto.getStatus();
        updatedAt = Calendar.getInstance().getTime();
        ownership = OwnerType.Server;
        detailAvailable = dto.isDetailAvailable();
        automaticPayment = "";
    }

    /**
     * Lists _id followed by the same keys toContentValues writes; the cursor constructor reads the
     * columns by these names.
     */
    public static String[] getColumnNames() {
        return new String[] {
                "_id",
                "number",
                "name",
                "amount",
                "status",
                "immaturecount",
                "overduedcount",
                "payedoffcount",
                "nextinstallmentat",
                "overduedamount",
                "penaltysamount",
                "isremoved",
                "updatedat",
                "ownership",
                "detailavailable",
                "automaticpayment"
        };
    }

    /**
     * A loan the user adds by number, owned by Client. The setters call setChanged when the values
     * differ from the defaults.
     */
    public static Loan create(String number, String title) {
        Loan l = new Loan();
        l.setNumber(number);
        l.setName(title);
        l.ownership = OwnerType.Client;
        return l;
    }

    /**
     * Merges a detail answer into this loan. Stored fields are compared first, and setChanged runs
     * only when a value differs. ownership, updatedAt and automaticPayment are then assigned
     * without marking a change, and the instalment fields after them are kept in memory only.
     */
    void updateFrom(LoanDetailDto dto, String title) {
        setName(title);
        setNumber(dto.getNumber());

        // BigDecimal.equals also compares scale, so 100 and 100.00 count as different and mark a
        // change.
        if (!amount.equals(new BigDecimal(dto.getAmount()))) {
            amount = new BigDecimal(dto.getAmount());
            setChanged();
        }

        // A null status becomes the default before the compare, so status is never set to null and
        // later status.equals calls cannot throw.
        String s = dto.getStatus();
        if (s == null) {
            s = defaultValue(String.class);
        }
        if (!status.equals(s)) {
            status = s;
            setChanged();
        }

        int i = dto.getImmatureCount();
        if (immatureCount != i) {
            immatureCount = i;
            setChanged();
        }

        i = dto.getOverdueCount();
        if (overdueCount != i) {
            overdueCount = i;
            setChanged();
        }

        i = dto.getPayedOffCount();
        if (payedOffCount != i) {
            payedOffCount = i;
            setChanged();
        }

        // When there are no overdue days, the default date is stored. Otherwise the date is
        // counted back from today; for example, 5 overdue days gives the date five days before
        // now.
        if (dto.getOverdueDays() == 0) {
            setNextInstallmentAt(defaultValue(Date.class));
        } else {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, dto.getOverdueDays() * -1);
            setNextInstallmentAt(c.getTime());
        }

        if (!overdueAmount.equals(new BigDecimal(dto.getOverdueAmount()))) {
            overdueAmount = new BigDecimal(dto.getOverdueAmount());
            setChanged();
        }

        if (!penaltiesAmount.equals(new BigDecimal(dto.getPenaltiesAmount()))) {
            penaltiesAmount = new BigDecimal(dto.getPenaltiesAmount());
            setChanged();
        }

        ownership = OwnerType.Client;

        Date now = Calendar.getInstance().getTime();
        updatedAt = now == null ? defaultValue(Date.class) : now;
        // Replaced without setChanged; a null becomes the default.
        automaticPayment = dto.getAutomaticPayment();
        if (automaticPayment == null)
            automaticPayment = defaultValue(String.class);

        // The instalment plan is shown, not stored; values the answer leaves out keep the defaults.
        installmentAmount = orDefault(dto.getInstallmentAmount(), BigDecimal.class);
        finalInstallmentAmount = orDefault(dto.getFinalInstallmentAmount(), BigDecimal.class);
        procedureCostsAmount = orDefault(dto.getProcedureCostsAmount(), BigDecimal.class);
        totalAmount = orDefault(dto.getTotalAmount(), BigDecimal.class);
        paidAmount = orDefault(dto.getPaidAmount(), BigDecimal.class);
        remainingAmount = orDefault(dto.getRemainingAmount(), BigDecimal.class);
        // totalCount and installmentFrequency are taken as sent, and delayDuration repeats the
        // overdue days used above for nextInstallmentAt.
        totalCount = dto.getTotalInstallmentCount();
        installmentFrequency = dto.getInstallmentFrequency();
        delayDuration = dto.getOverdueDays();
        firstInstallmentDate = orDefault(dto.getFirstInstallmentDate(), Date.class);
        lastInstallmentDate = orDefault(dto.getLastInstallmentDate(), Date.class);
        billId = orDefault(dto.getBillId(), String.class);
        payId = orDefault(dto.getPayId(), String.class);
        debitAccount = orDefault(dto.getDebitAccount(), String.class);
    }

    /**
     * Returns value, or the shared default for type when value is null.
     */
    private static <T> T orDefault(T value, Class<T> type) {
        return value == null ? defaultValue(type) : value;
    }

    /**
     * Writes this loan to LoanRepository's table. With force set, the changed flag stays set even
     * after a successful write. With commit set, LoanRepository.update gets this loan on success
     * or null on failure; with commit false the repository is not told.
     */
    @Override
    public final void saveChanges(boolean force, boolean commit) {
        Database.getInstance().open();
        boolean saved = Database.getInstance().update(LoanRepository.getInstance().getTableName(), this);
        Database.getInstance().close();

        if (hasChanged() && saved) {
            if (!force)
                clearChanged();
        }

        if (commit) {
            LoanRepository.getInstance().update(saved ? this : null);
        }
    }

    public final String getNumber() {
        return number;
    }

    public final String getName() {
        return name;
    }

    /**
     * A null name is stored as the default, and setChanged runs only when the text differs.
     */
    public final void setName(String value) {
        if (value == null)
            value = defaultValue(String.class);

        if (!name.equals(value)) {
            name = value;
            setChanged();
        }
    }

    /**
     * The number is set only by create and updateFrom.
     */
    private void setNumber(String value) {
        if (value == null)
            value = defaultValue(String.class);

        if (!number.equals(value)) {
            number = value;
            setChanged();
        }
    }

    public final String getAutomaticPayment() {
        return automaticPayment;
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues item = new ContentValues();
        item.put("number", number);
        item.put("name", name);
        item.put("amount", String.valueOf(amount));
        item.put("status", status);
        item.put("immaturecount", immatureCount);
        item.put("overduedcount", overdueCount);
        item.put("payedoffcount", payedOffCount);
        // Dates are written as epoch milliseconds in text and booleans as they are, the forms the
        // cursor constructor reads back.
        item.put("nextinstallmentat", String.valueOf(nextInstallmentAt.getTime()));
        item.put("overduedamount", String.valueOf(overdueAmount));
        item.put("penaltysamount", String.valueOf(penaltiesAmount));
        item.put("isremoved", removed);
        item.put("updatedat", String.valueOf(updatedAt.getTime()));
        // ownership must be set before the row is written; new Loan() on its own leaves it null.
        item.put("ownership", ownership.toString());
        item.put("detailavailable", detailAvailable);
        item.put("automaticpayment", automaticPayment);

        return item;
    }

    public final BigDecimal getAmount() {
        return amount;
    }

    public final String getStatus() {
        return status;
    }

    public final int getImmatureCount() {
        return immatureCount;
    }

    public final int getOverdueCount() {
        return overdueCount;
    }

    public final int getPayedOffCount() {
        return payedOffCount;
    }

    public final BigDecimal getOverdueAmount() {
        return overdueAmount;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public BigDecimal getRemainingAmount() {
        return remainingAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getPenaltiesAmount() {
        return penaltiesAmount;
    }

    public BigDecimal getTotalPaid() {
        return totalPaid;
    }

    public BigDecimal getInstallmentAmount() {
        return installmentAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public String toString() {
        return getNumber();
    }

    public final Date getNextInstallmentAt() {
        return nextInstallmentAt;
    }

    /**
     * Compares the dates by milliseconds, not by reference, and turns null into the default date
     * first; this.nextInstallmentAt is the field and the plain name is the parameter.
     */
    private void setNextInstallmentAt(Date nextInstallmentAt) {
        nextInstallmentAt = nextInstallmentAt == null ? defaultValue(Date.class) : nextInstallmentAt;

        if (this.nextInstallmentAt.getTime() != nextInstallmentAt.getTime()) {
            this.nextInstallmentAt = nextInstallmentAt;
            setChanged();
        }
    }

    public final boolean isRemoved() {
        return removed;
    }

    /**
     * Only the first call marks a change.
     */
    public final void markRemoved() {
        if (!removed) {
            removed = true;
            setChanged();
        }
    }

    public final Date getUpdatedAt() {
        return updatedAt;
    }

    public final OwnerType getOwnership() {
        return ownership;
    }

    public final boolean isDetailAvailable() {
        return detailAvailable;
    }

    /**
     * Assigns without calling setChanged.
     */
    public final void setDetailAvailable(boolean value) {
        detailAvailable = value;
    }

    /**
     * A normal save clears the changed flag after a successful write and reports the result to the
     * repository.
     */
    @Override
    public final void save() {
        saveChanges(false, true);
    }

    public final BigDecimal getFinalInstallmentAmount() {
        return finalInstallmentAmount;
    }

    public final BigDecimal getProcedureCostsAmount() {
        return procedureCostsAmount;
    }

    public final int getInstallmentFrequency() {
        return installmentFrequency;
    }

    /**
     * Days the oldest unpaid instalment is overdue.
     */
    public final int getDelayDuration() {
        return delayDuration;
    }

    /**
     * Instalments not paid yet, due or not.
     */
    public final int getRemainingInstallments() {
        return immatureCount + overdueCount;
    }

    public final Date getFirstInstallmentDate() {
        return firstInstallmentDate;
    }

    public final Date getLastInstallmentDate() {
        return lastInstallmentDate;
    }

    public final String getBillId() {
        return billId;
    }

    public final String getPayId() {
        return payId;
    }

    /**
     * The deposit instalments are taken from, "" when none.
     */
    public final String getDebitAccount() {
        return debitAccount;
    }

    /**
     * Drops the screens still observing this loan.
     */
    public final void release() {
        deleteObservers();
    }

    /**
     * Calls made while fetching is true are ignored and get no callback of their own.
     */
    public final synchronized void fetch() {
        if (!fetching) {
            fetching = true;
            Request request =
                    new Request(
                            new LoanUpdateCallback(this),
                            RequestFactory.loanRequest(this));
            Session.getInstance().enqueue(request);
        }
    }
}
