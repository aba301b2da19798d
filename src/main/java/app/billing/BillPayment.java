/*
 * Follows one bill payment from entry to storage; it is built from a bill id and pay id, from a
 * saved row, or from toJson's output. payByCard and payByAccount guard with loading, enqueue one
 * request through Session, and rely on the callbacks calling resetLoading before they report to
 * the listener. save inserts through BillPaymentStore while the object has no id and otherwise
 * updates its row. The Cursor constructor also registers a BillReport in BillStore when none
 * shares the pay id, so payments of the same bill loaded later share it.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Database;
import app.db.Model;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;
import app.registry.CardValidator;

import java.math.BigDecimal;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment of a bill, by card or from a deposit, and a row of the "billpayments" table. The bill
 * itself is a BillReport. payByCard and payByAccount send the payment; the answer goes to the
 * listener's onPaid or onPayFailed. A missing email or phone number is the text "null".
 */
public final class BillPayment extends Model
{
	/** The payment's source is a card. */
	public static final int TYPE_CARD = 0;
	/** The payment's source is a deposit. */
	public static final int TYPE_ACCOUNT = 1;

	/**
	 * listener, referralNumber and loading are package-visible, so the response callbacks in this
	 * package can reach them.
	 */
	BillPaymentListener listener;
	String referralNumber;
	private BillReport report;
	private String payId;
	private BigDecimal amount;
	private Date payDate;
	private BillPaymentDetail detail;
	private String email = "null";
	private String phone = "null";
	/**
	 * type decides which of card and account is the source; toJson reads only the one that
	 * matches.
	 */
	private int type = TYPE_CARD;
	private Card card;
	private Account account;
	/**
	 * true from a pay call until resetLoading; any pay call in between does nothing.
	 */
	boolean loading;

	public BillPayment()
	{
	}

	public BillPayment(Cursor cursor, BillStore bills)
	{
		super(cursor);
		// The report is looked up by pay id first, so payments of the same bill loaded from the
		// table share one BillReport.
		payId = cursor.getString(cursor.getColumnIndex("paymentid"));
		report = bills.findByPayId(payId);
		if (report == null)
		{
			// An unknown bill is built from the stored billing id and put straight into
			// BillStore's items.
			report = new BillReport(cursor.getString(cursor.getColumnIndex("billingid")), payId, null);
			bills.items.add(report);
		}
		// toContentValues always writes getAmount, so this column holds text; a null here would
		// make new BigDecimal throw.
		amount = new BigDecimal(cursor.getString(cursor.getColumnIndex("amount")));
		// committedat is millisecond text, 0 when the payment had no date when it was saved.
		payDate = new Date(Long.parseLong(cursor.getString(cursor.getColumnIndex("committedat"))));
		referralNumber = cursor.getString(cursor.getColumnIndex("referralnumber"));
	}

	public BillPayment(String billId, String payId, BillPaymentListener listener)
	{
		this.report = new BillReport(billId, payId, null);
		// A pay id holds the bill's amount in thousands of rials, then five more digits.
		if (payId.matches("[0-9]{6,}"))
			report.amount = new BigDecimal(payId.substring(0, payId.length() - 5)).movePointRight(3);
		this.payId = payId;
		this.listener = listener;
	}

	/**
	 * Rebuilds a payment from toJson's output; a missing key throws JSONException. The source is
	 * found again by number among the cards or the deposits.
	 */
	public BillPayment(JSONObject json, BillPaymentListener listener) throws JSONException
	{
		this(json.getString("billid"), json.getString("payid"), listener);
		// The saved bill amount replaces the one the constructor above derived from the pay id.
		report.amount = new BigDecimal(json.getString("billamount"));
		if (!json.isNull("amount"))
			amount = new BigDecimal(json.getString("amount"));
		email = json.getString("email");
		phone = json.getString("phone");
		// toJson's put with a null value leaves the key out, so optString's null default brings a
		// missing reference number back as null instead of throwing.
		referralNumber = json.optString("referencenumber", null);
		type = json.getInt("type");
		// The source is looked up by the number toJson wrote for it.
		if (type == TYPE_CARD)
			card = CardRepository.getInstance().findCard(json.getString("source"));
		else
			account = DepositRepository.getInstance().findDeposit(json.getString("source"));
	}

	/**
	 * Called by the response callbacks on both paths, before the listener hears of the outcome.
	 */
	static void resetLoading(BillPayment payment)
	{
		payment.loading = false;
	}

	public final synchronized void payByCard()
	{
		// Both pay methods lock this object, so the check and set of loading let one pay request
		// of either kind be in flight at a time.
		if (loading)
			return;
		loading = true;
		// The card path answers through BillPayCallback.
		Session.getInstance().enqueue(new Request(new BillPayCallback(this),
				RequestFactory.cardBillPaymentRequest(card, report.getBillId(), payId, email, phone)));
	}

	public final synchronized void payByAccount()
	{
		if (loading)
			return;
		loading = true;
		// The deposit path answers through BillPayDetailCallback rather than BillPayCallback.
		Session.getInstance().enqueue(new Request(new BillPayDetailCallback(this),
				RequestFactory.billPaymentRequest(account, report.getBillId(), payId, email, phone)));
	}

	public final JSONObject toJson()
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("billid", report.getBillId());
			json.put("payid", getPayId());
			// The bill amount must already be set, from a pay id of six or more digits or from
			// JSON; the paid amount may be null and is then written as JSON null.
			json.put("billamount", report.getAmount().toString());
			json.put("amount", amount != null ? amount.toString() : JSONObject.NULL);
			json.put("email", email);
			json.put("phone", phone);
			json.put("referencenumber", referralNumber);
			json.put("type", type);
			// Only the source that matches type is written, as its number.
			json.put("source", type == TYPE_CARD ? card.getNumber() : account.getNumber());
		}
		catch (JSONException e)
		{
			// put only throws for non-finite numbers, which are never written here
		}
		return json;
	}

	/**
	 * Inserts the payment into billpayments the first time, updates its row afterwards.
	 */
	@Override
	public final void save()
	{
		// An id of -1 means the payment has no row yet, so it is inserted through
		// BillPaymentStore; otherwise the existing row is updated.
		if (getId() == -1)
		{
			BillPaymentStore.getInstance().add(this, false);
		}
		else
		{
			Database.getInstance().open();
			Database.getInstance().update(BillPaymentStore.getInstance().getTableName(), this);
			Database.getInstance().close();
		}
	}

	@Override
	public final ContentValues toContentValues()
	{
		ContentValues values = new ContentValues();
		values.put("billingid", report.getBillId());
		values.put("paymentid", getPayId());
		values.put("amount", getAmount().toString());
		// A missing payDate is written as 0.
		values.put("committedat", String.valueOf(payDate == null ? 0L : payDate.getTime()));
		values.put("referralnumber", referralNumber);
		return values;
	}

	public final BillReport getReport()
	{
		return report;
	}

	public final void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public final void setPayId(String payId)
	{
		this.payId = payId;
	}

	public final void setPayDate(Date payDate)
	{
		this.payDate = payDate;
	}

	public final void setDetail(BillPaymentDetail detail)
	{
		this.detail = detail;
	}

	/**
	 * An empty email is kept as the text "null", like a missing one.
	 */
	public final void setEmail(String email)
	{
		this.email = CardValidator.isBlank(email) ? "null" : email;
	}

	public final void setPhone(String phone)
	{
		// Same rule as setEmail: a blank phone becomes the text "null".
		this.phone = CardValidator.isBlank(phone) ? "null" : phone;
	}

	public final void setSource(Card card)
	{
		// Choosing a card makes it the source; the account field keeps any earlier value but is no
		// longer read.
		this.card = card;
		this.type = TYPE_CARD;
	}

	public final void setSource(Account account)
	{
		this.account = account;
		this.type = TYPE_ACCOUNT;
	}

	/**
	 * The amount paid, or CardValidator's default before the server has answered.
	 */
	public final BigDecimal getAmount()
	{
		if (amount == null)
			amount = CardValidator.defaultValue(BigDecimal.class);
		return amount;
	}

	public final String getPayId()
	{
		if (payId == null)
			payId = CardValidator.defaultValue(String.class);
		return payId;
	}

	public final String getEmail()
	{
		return email;
	}

	public final String getPhone()
	{
		return phone;
	}

	public final String getReferenceNumber()
	{
		if (referralNumber == null)
			referralNumber = CardValidator.defaultValue(String.class);
		return referralNumber;
	}

	/**
	 * TYPE_CARD or TYPE_ACCOUNT.
	 */
	public final int getType()
	{
		return type;
	}

	public final Card getCard()
	{
		return card;
	}

	public final Account getAccount()
	{
		return account;
	}

	/**
	 * Paying from a deposit asks for none of the confirmation screen's extra inputs.
	 */
	public final InputConfig getValidation()
	{
		return new InputConfig(false, false, false);
	}
}
