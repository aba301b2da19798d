/*
 * Models a transfer through its whole life. It is built with a type and filled by setters, then
 * sent with send and confirmed with confirm. Between the two steps, TransferResultCallback writes
 * the server's reference into referenceNumber and later into trackingCode; confirm relies on the
 * callback and referenceNumber set by send, so send must come first. The transfer can be saved as
 * a database row or as JSON, and only JSON keeps the confirmation options and the entered details.
 * setConstraints copies the server's demands into dtmsOptions.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Model;
import app.net.Request;
import app.net.Session;
import app.net.RequestFactory;

import com.ixnolin.dto.DepositTransferDto;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A transfer or payment made from this device, kept in the "transfers" table by
 * TransferRecipientStore. Source and destination are stored by number and found again among the
 * deposits, then the cards; either may be null, e.g. for a loan payment.
 */
public final class TransferResult extends Model
{
	private TransferType type;
	private String status = "";
	private FinancialAccount source;
	private FinancialAccount destination;
	private String number = "";
	private BigDecimal amount = new BigDecimal(0);
	/**
	 * Defaults to the time of construction; the Cursor and JSON constructors replace it with the
	 * stored time.
	 */
	private Date date = Calendar.getInstance().getTime();
	private String description = "";
	/**
	 * referenceNumber and trackingCode are package-private so TransferResultCallback can set them.
	 */
	String referenceNumber = "";
	String trackingCode = "";
	/**
	 * Not part of the database row; only toJson and the JSON constructor carry these options and
	 * the details.
	 */
	private final DtmsOptions dtmsOptions = new DtmsOptions();
	private final TransferDetails details = new TransferDetails();
	/**
	 * Set by send or by the JSON constructor; confirm calls it without a null check.
	 */
	TransferDposCallback callback;

	public TransferResult(TransferType type)
	{
		this.type = type;
	}

	public TransferResult(Cursor cursor)
	{
		super(cursor);
		// valueOf throws IllegalArgumentException for a stored name that matches no TransferType
		// constant.
		type = TransferType.valueOf(cursor.getString(cursor.getColumnIndex("type")));
		status = cursor.getString(cursor.getColumnIndex("status"));
		// The row stores no account name, so a number found among neither deposits nor cards gets
		// its number as its name.
		source = findAccount(cursor.getString(cursor.getColumnIndex("sourcenumber")), null);
		destination = findAccount(cursor.getString(cursor.getColumnIndex("destinationnumber")), null);
		number = cursor.getString(cursor.getColumnIndex("number"));
		amount = new BigDecimal(cursor.getString(cursor.getColumnIndex("amount")));
		// Stored as milliseconds in text, written by toContentValues with
		// String.valueOf(date.getTime()).
		date = new Date(Long.parseLong(cursor.getString(cursor.getColumnIndex("transferdate"))));
		description = cursor.getString(cursor.getColumnIndex("description"));
		referenceNumber = cursor.getString(cursor.getColumnIndex("referencenumber"));
		trackingCode = cursor.getString(cursor.getColumnIndex("trackingcode"));
	}

	/**
	 * Rebuilds a transfer from toJson's output; a missing key throws JSONException.
	 */
	public TransferResult(JSONObject json, TransferDposCallback callback) throws JSONException
	{
		this.callback = callback;
		type = TransferType.valueOf(json.getString("type"));
		status = json.getString("status");
		// optString with a null fallback gives null for a missing key, which findAccount turns
		// into a null account.
		source = findAccount(json.optString("source", null), null);
		destination = findAccount(json.optString("destination", null), json.optString("destinationname", null));
		number = json.getString("number");
		amount = new BigDecimal(json.getString("amount"));
		// Reads the milliseconds that toJson wrote from date.getTime().
		date = new Date(json.getLong("date"));
		description = json.getString("description");
		referenceNumber = json.getString("referencenumber");
		trackingCode = json.getString("trackingcode");
		dtmsOptions.dtms1 = json.getBoolean("dtms1");
		dtmsOptions.dtms2 = json.getBoolean("dtms2");
		dtmsOptions.dtms3 = json.getBoolean("dtms3");
		dtmsOptions.dtms4 = json.getBoolean("dtms4");
		details.first = json.optString("first", null);
		details.second = json.optString("second", null);
		details.third = json.optString("third", null);
		details.fourth = json.optString("fourth", null);
	}

	// A deposit with this number, else a card, else a deposit known by its number alone (another
	// customer's deposit or card, an IBAN), which is its deposit id; null for none.
	private static FinancialAccount findAccount(String number, String name)
	{
		if (number == null)
			return null;
		// Deposits are searched before cards, so a number present in both resolves to the deposit.
		FinancialAccount account = DepositRepository.getInstance().findDeposit(number);
		if (account == null)
			account = CardRepository.getInstance().findCard(number);
		if (account != null)
			return account;
		Account other = Account.create(number, name != null ? name : number, OwnerType.AddedByUserNotOwned);
		other.setDepositId(number);
		return other;
	}

	/**
	 * Sends the transfer's request; the server checks it and answers a reference, which the
	 * confirmation then names (onLoading, then onConfirm or onError).
	 */
	public final void send(app.net.message.Request request, TransferDposCallback callback)
	{
		// Stored before the request is enqueued, because TransferResultCallback reaches the
		// callback through this object.
		this.callback = callback;
		callback.onLoading();
		Session.getInstance().enqueue(new Request(new TransferResultCallback(this, false), request));
	}

	/**
	 * Confirms the sent transfer with the inputs its confirmation asked for: second password,
	 * one-time password, ticket (onProgress, then onSuccess or onFailure).
	 */
	public final void confirm()
	{
		callback.onProgress();
		// The request names the transfer by the referenceNumber stored when send's answer arrived.
		Session.getInstance().enqueue(new Request(new TransferResultCallback(this, true),
				RequestFactory.transferTicketRequest(referenceNumber, details.first, details.second, details.third)));
	}

	/**
	 * The confirmation asks for what the server's constraints of this kind of transfer demand;
	 * nothing while they are unknown.
	 */
	public final void setConstraints(DepositTransferDto constraints)
	{
		// A null constraints object leaves dtmsOptions as they were, including any values restored
		// from JSON.
		if (constraints != null)
		{
			// dtms1 to dtms3 take the second password, one-time password and ticket demands; dtms4
			// is left untouched.
			dtmsOptions.dtms1 = constraints.isSecondPasswordConstraint();
			dtmsOptions.dtms2 = constraints.isOtpConstraint();
			dtmsOptions.dtms3 = constraints.isTicketConstraint();
		}
	}

	public final JSONObject toJson()
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("type", type.toString());
			json.put("status", status);
			// Source and destination are optional keys; the JSON constructor reads a missing one
			// back as null.
			if (source != null)
				json.put("source", source.getNumber());
			if (destination != null)
			{
				json.put("destination", destination.getNumber());
				// The name is saved so that an account found among neither deposits nor cards is
				// rebuilt with its name, not just its number.
				json.put("destinationname", destination.getName());
			}
			json.put("number", number);
			json.put("amount", amount.toString());
			json.put("date", date.getTime());
			json.put("description", description);
			json.put("referencenumber", referenceNumber);
			json.put("trackingcode", trackingCode);
			json.put("dtms1", dtmsOptions.dtms1);
			json.put("dtms2", dtmsOptions.dtms2);
			json.put("dtms3", dtmsOptions.dtms3);
			json.put("dtms4", dtmsOptions.dtms4);
			// Android's JSONObject.put removes the key for a null value, so unset details are left
			// out and optString reads them back as null.
			json.put("first", details.first);
			json.put("second", details.second);
			json.put("third", details.third);
			json.put("fourth", details.fourth);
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
		values.put("type", type.toString());
		values.put("status", status);
		// A missing account is stored as null, and the Cursor constructor's findAccount turns that
		// back into null.
		values.put("sourcenumber", source != null ? source.getNumber() : null);
		values.put("destinationnumber", destination != null ? destination.getNumber() : null);
		values.put("number", number);
		values.put("amount", amount.toString());
		// Milliseconds as text, parsed back with Long.parseLong.
		values.put("transferdate", String.valueOf(date.getTime()));
		values.put("description", description);
		values.put("referencenumber", referenceNumber);
		values.put("trackingcode", trackingCode);
		return values;
	}

	public final void setSource(FinancialAccount source)
	{
		this.source = source;
	}

	public final void setDestination(FinancialAccount destination)
	{
		this.destination = destination;
	}

	public final void setNumber(String number)
	{
		this.number = number;
	}

	public final void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public final void setReferenceNumber(String referenceNumber)
	{
		this.referenceNumber = referenceNumber;
	}

	public final TransferType getType()
	{
		return type;
	}

	public final String getStatus()
	{
		return status;
	}

	public final String getNumber()
	{
		return number;
	}

	public final FinancialAccount getSource()
	{
		return source;
	}

	public final FinancialAccount getDestination()
	{
		return destination;
	}

	public final BigDecimal getAmount()
	{
		return amount;
	}

	public final Date getDate()
	{
		return date;
	}

	public final String getDescription()
	{
		return description;
	}

	public final String getReferenceNumber()
	{
		return referenceNumber;
	}

	public final String getTrackingCode()
	{
		return trackingCode;
	}

	public final DtmsOptions getDtmsOptions()
	{
		return dtmsOptions;
	}

	public final TransferDetails getDetails()
	{
		return details;
	}
}
