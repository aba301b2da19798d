/*
 * Carries one loan instalment payment through two server round trips and stores it as a row. send
 * enqueues a LoanPaymentDetailCallback with the amount, loan and source number. start then
 * enqueues a LoanPaymentCommitCallback with referralNumber. The fetching flag is set by both
 * methods under the object's lock and cleared by the callbacks through clearFetching, so each
 * payment has one request at a time.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Model;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;

import java.math.BigDecimal;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A payment of a loan instalment from a deposit, and a row of the "loanpayments" table. send asks
 * the server for the payment and its referral number; after the user confirms, start commits it
 * under that referral number. Each step reports to the listener.
 */
public final class LoanPaymentData extends Model
{
	/**
	 * Package-private so the callbacks can report to it; rows read from the database have no
	 * listener.
	 */
	LoanPaymentListener listener;
	String referralNumber;
	Date committedAt;
	BigDecimal amount;
	LoanPaymentDetail detail = new LoanPaymentDetail();
	private Loan loan;
	/**
	 * Rows read from the database carry no source, because the table keeps no deposit.
	 */
	private Account source;
	private String note = "";
	boolean fetching;

	public LoanPaymentData()
	{
	}

	public LoanPaymentData(Cursor cursor, LoanRepository loans)
	{
		super(cursor);
		// loanid is the loan's _id, resolved against the repository passed in rather than the
		// singleton.
		loan = (Loan) loans.findById(cursor.getInt(cursor.getColumnIndex("loanid")));
		referralNumber = cursor.getString(cursor.getColumnIndex("referralnumber"));
		amount = new BigDecimal(cursor.getString(cursor.getColumnIndex("amount")));
		note = cursor.getString(cursor.getColumnIndex("description"));
		// A payment stored before commit holds 0 here, which reads back as the epoch start.
		committedAt = new Date(Long.parseLong(cursor.getString(cursor.getColumnIndex("committedat"))));
	}

	/**
	 * A new payment of amount (plain digits) from the deposit with the given number.
	 */
	public LoanPaymentData(Loan loan, String amount, String depositNumber, LoanPaymentListener listener)
	{
		this.loan = loan;
		// Throws NumberFormatException for grouped input: "1000" parses, but "1,000" does not.
		this.amount = new BigDecimal(amount);
		this.source = findSource(depositNumber);
		this.listener = listener;
	}

	/**
	 * Rebuilds a payment from toJson's output; a missing key throws JSONException.
	 */
	public LoanPaymentData(JSONObject json, LoanPaymentListener listener) throws JSONException
	{
		this.listener = listener;
		// Looked up by number in the singleton; a number the repository no longer holds leaves
		// loan null.
		loan = LoanRepository.getInstance().findByName(json.getString("loan"));
		amount = new BigDecimal(json.getString("amount"));
		source = findSource(json.getString("source"));
		note = json.getString("note");
		// toJson leaves out keys whose value is null, so optString with a null fallback restores
		// null rather than an empty string. The same holds for the three detail strings.
		referralNumber = json.optString("referralnumber", null);
		detail.amountRequired = json.getBoolean("amountrequired");
		detail.feeRequired = json.getBoolean("feerequired");
		detail.noteRequired = json.getBoolean("noterequired");
		detail.amount = json.optString("detailamount", null);
		detail.fee = json.optString("detailfee", null);
		detail.note = json.optString("detailnote", null);
	}

	// The user's deposit with this number, or a deposit known only by the number.
	private static Account findSource(String number)
	{
		Account account = DepositRepository.getInstance().findDeposit(number);
		// A number that is not among the user's deposits still gives an Account, built with
		// OwnerType.Client, so send can always read its number.
		return account != null ? account : Account.create(number, OwnerType.Client);
	}

	/**
	 * Called by the response callbacks on both paths, before the listener hears of the outcome.
	 */
	static void clearFetching(LoanPaymentData payment)
	{
		payment.fetching = false;
	}

	/**
	 * Asks the server for the payment; the answer goes to onPaymentLoaded or onLoadFailed.
	 */
	public final synchronized void send()
	{
		// The flag is shared with start, so a call while either request of this payment is pending
		// returns silently.
		if (fetching)
			return;
		fetching = true;
		listener.onStarted();
		Session.getInstance().enqueue(new Request(new LoanPaymentDetailCallback(this),
				RequestFactory.loanPaymentRequest(amount, loan, source.getNumber())));
	}

	/**
	 * Commits the confirmed payment; the answer goes to onPaymentCommitted or onCommitFailed.
	 */
	public final synchronized void start()
	{
		if (fetching)
			return;
		fetching = true;
		// The listener hears onFinished when the commit is queued; the commit's outcome comes
		// later through the callback.
		listener.onFinished();
		Session.getInstance().enqueue(new Request(new LoanPaymentCommitCallback(this),
				RequestFactory.paymentRequestStatusRequest(referralNumber, "null")));
	}

	public final JSONObject toJson()
	{
		JSONObject json = new JSONObject();
		try
		{
			// Needs loan and source set. The listener constructors always set source, but a row
			// read from the table has none.
			json.put("loan", loan.getNumber());
			json.put("amount", amount.toString());
			json.put("source", source.getNumber());
			json.put("note", note);
			json.put("referralnumber", referralNumber);
			json.put("amountrequired", detail.amountRequired);
			json.put("feerequired", detail.feeRequired);
			json.put("noterequired", detail.noteRequired);
			json.put("detailamount", detail.amount);
			json.put("detailfee", detail.fee);
			json.put("detailnote", detail.note);
		}
		catch (JSONException e)
		{
			// put only throws for non-finite numbers, which are never written here
		}
		return json;
	}

	@Override
	public final ContentValues toContentValues()
	{
		ContentValues values = new ContentValues();
		values.put("loanid", loan.getId());
		values.put("referralnumber", referralNumber);
		values.put("amount", amount.toString());
		values.put("description", note);
		// An uncommitted payment stores 0, which keeps the column numeric text.
		values.put("committedat", String.valueOf(committedAt == null ? 0L : committedAt.getTime()));
		return values;
	}

	public final Loan getLoan()
	{
		return loan;
	}

	public final BigDecimal getAmount()
	{
		return amount;
	}

	public final Account getSource()
	{
		return source;
	}

	public final String getNote()
	{
		return note;
	}

	public final String getReferralNumber()
	{
		return referralNumber;
	}

	/**
	 * The server's answer before commit and the confirmation inputs, which are shown and checked
	 * only when required.
	 */
	public final LoanPaymentDetail getDetails()
	{
		return detail;
	}
}
