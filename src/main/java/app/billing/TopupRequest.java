/*
 * Carries one mobile top-up from request to receipt. execute sends the card details, phone number
 * and amount; TopupExecuteCallback fills in the titles, amount and request id, then calls
 * onConfirm. confirm then sends a status request, and TopupConfirmCallback fills in the receipt
 * fields and calls onReceipt. The executing flag is set in the synchronized execute and confirm
 * and cleared by either callback, so a second call while a request is pending only logs and
 * returns. toJson writes a receipt, and the JSON constructor rebuilds it with the card fields and
 * callback left null.
 */
package app.billing;

import android.content.ContentValues;

import app.registry.CardValidator;
import app.billing.topup.TopupCallback;
import app.db.Model;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public final class TopupRequest extends Model {

    private String pan;
    private String pin;
    private String cvv2;
    private String expiresAt;
    /**
     * The package-visible fields from here on are written directly by the two callbacks.
     */
    TopupCallback callback;
    String phoneNumber;
    String title;
    String foreignTitle;
    Currency currency;
    String referenceNumber;
    BigDecimal appliedAmount;
    BigDecimal amount;
    String requestId;
    /**
     * True from the moment execute or confirm queues a request until its callback runs.
     */
    boolean executing;
    static Logger LOG = LoggerFactory.getLogger(TopupRequest.class);

	/**
	 * identity must hold at least four entries: the card's number, pin, cvv2 and expiry (YYMM), in
	 * that order, as the card checker returns them.
	 */
	public TopupRequest(String phoneNumber, BigDecimal value, String[] identity, TopupCallback callback)
	{
        this.callback = callback;
        amount = value;
        this.phoneNumber = phoneNumber;
        pan = identity[0];
        pin = identity[1];
        cvv2 = identity[2];
        expiresAt = identity[3];
        LOG.info("Topup created");
	}

    /**
     * Rebuilds a receipt from the keys that toJson writes. getString throws on the first missing
     * key, so every field after it stays null and its getter supplies a default later.
     */
    public TopupRequest(JSONObject json) {
        this.callback = null;
        try {
            title = json.getString("title");
            foreignTitle = json.getString("foreigntitle");
            amount = new BigDecimal(json.getString("amount"));
            appliedAmount = new BigDecimal(json.getString("appliedamount"));
            referenceNumber = json.getString("referencenumber");
            phoneNumber = json.getString("phonenumber");
            currency = CurrencyRepository.getInstance().findByCode(json.getString("currency"));
            requestId = json.getString("requestid");
            LOG.info("Topup created by JSONObject");
        } catch (JSONException jsonException) {
            LOG.info("Topup can not be created by JSONObject");
        }
    }

    @Override
    public final void persist(boolean force, boolean updateRepository)
    {
    }

    /**
     * Each getter below replaces a null field with a default once and stores it, so later calls
     * and toJson see the same value.
     */
    public final String getTitle()
    {
        if(title == null)
            title = CardValidator.defaultValue(String.class);
        return title;
    }

    public final String getForeignTitle()
    {
        if(foreignTitle == null)
            foreignTitle = CardValidator.defaultValue(String.class);
        return foreignTitle;
    }

    @Override
    public final ContentValues toContentValues()
    {
        return null;
    }

    public final Currency getCurrency()
    {
        // When the answer gave no currency, the currency found under the code "IRR" is used.
        if(currency == null)
            currency = CurrencyRepository.getInstance().findByCode("IRR");
        return currency;
    }

    public final String getReferenceNumber()
    {
        if(referenceNumber == null)
            referenceNumber = CardValidator.defaultValue(String.class);
        return referenceNumber;
    }

    public final BigDecimal getAppliedAmount()
    {
        if(appliedAmount == null)
            appliedAmount = CardValidator.defaultValue(BigDecimal.class);
        return appliedAmount;
    }

    public final BigDecimal getAmount()
    {
        if(amount == null)
            amount = CardValidator.defaultValue(BigDecimal.class);
        return amount;
    }

    public final String getPhoneNumber()
    {
        if(phoneNumber == null)
            phoneNumber = CardValidator.defaultValue(String.class);
        return phoneNumber;
    }

	/**
	 * Together with the executing flag, synchronized keeps two execute or confirm requests from
	 * being pending at once. amount must be non-null here, because its text is sent.
	 */
	public final synchronized void execute()
	{
        LOG.info("Topup execute requested");
        if(executing)
            LOG.info("Topup another execute is running method will return");
        else
        {
            executing = true;
            Request request = new Request(new TopupExecuteCallback(this), RequestFactory.topUpRequest(pan, pin, cvv2, expiresAt, phoneNumber, amount.toString()));
            Session.getInstance().enqueue(request);
            callback.onLoading();
        }
	}

	public final synchronized void confirm()
	{
        LOG.info("Topup execute confirmation requested");
        if(executing)
            LOG.info("Topup another execute confirmation is running method will return");
        else
        {
            executing = true;
            // requestId is filled only by TopupExecuteCallback or by the JSON constructor, so it
            // is null here before either has run.
            Request request = new Request(new TopupConfirmCallback(this), RequestFactory.paymentRequestStatusRequest(requestId, "null"));
            Session.getInstance().enqueue(request);
            callback.onProgress();
        }
	}

    /**
     * Writes every receipt field through its getter, so null fields are stored as defaults instead
     * of being left out, and the JSON constructor can read the result back. The card details are
     * not written.
     */
    public final JSONObject toJson()
    {
        JSONObject json = new JSONObject();
        try {
            json.put("title", getTitle());
            json.put("foreigntitle", getForeignTitle());
            json.put("amount", getAmount().toString());
            json.put("appliedamount", getAppliedAmount().toString());
            json.put("referencenumber", getReferenceNumber());
            json.put("phonenumber", getPhoneNumber());
            json.put("currency", getCurrency().getCode());
            // requestId has no getter, so its default is applied here in the same way.
            if(requestId == null)
                requestId = CardValidator.defaultValue(String.class);
            json.put("requestid", requestId);
            LOG.info("Topup serialized by JSONObject");
        } catch (JSONException e) {
            LOG.info("Topup can not be serialized by JSONObject");
        }
        return json;
    }
}
