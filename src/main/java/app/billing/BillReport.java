/*
 * Models one bill inquiry, built either from a bill id and pay id with a listener, or from JSON
 * written by toJson. execute sends an inquiry request through the Session, and BillReportCallback
 * fills the fields from the reply and clears inProgress. Getters that find a null field store
 * CardValidator's default for its type and return it. toContentValues returns null, so the object
 * gives no database row.
 */
package app.billing;

import android.content.ContentValues;

import app.registry.CardValidator;
import app.db.Model;
import app.net.Callback;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;

import java.math.BigDecimal;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BillReport extends Model 
{
	private String 	    billId;
	private String 	    payId;
	Date			    payDate;
	/**
	 * Set by execute and cleared by BillReportCallback on both success and failure; while it is
	 * true, execute sends nothing.
	 */
	volatile boolean	inProgress;
	Logger 			    logger = LoggerFactory.getLogger(BillReport.class);
	BillReportListener 	listener;
	BigDecimal		    amount;
	String 			    referenceNumber;
	boolean				paid;
	String 			    title;
	String			    subCompanyCode;
	String 			    type;
	
	public BillReport(String pBillId, String pPayId, BillReportListener pEventHandler)
	{
        billId = pBillId;
        payId = pPayId;
        listener = pEventHandler;
        logger.info("BillReportage created with billId , payId , eventHandler");
    }
	
	/**
	 * Reads the keys that toJson writes. A missing key throws JSONException, which is only logged,
	 * so that field and every later one stay unset (null, or false for paid).
	 */
	public BillReport(JSONObject j)
	{
		try
		{
            billId = j.get("billId").toString();
            payId = j.get("payId").toString();
            title = j.get("title").toString();
            subCompanyCode = j.get("subCompanyCode").toString();
            referenceNumber = j.get("referenceNumber").toString();
            type = j.get("type").toString();
			amount = new BigDecimal(j.get("amount").toString());
            // payDate is held as milliseconds in text and parsed back to a Date.
            payDate  = new Date(Long.parseLong(j.get("payDate").toString()));
            paid = j.getBoolean("isPaid");
		}
        catch (JSONException e)
        {
            logger.info("BillReportage exception occurred JSONObject deserializer e={}",e);
        }
	}
	
	/**
	 * The method is synchronized and checks inProgress, so two callers cannot both queue an
	 * inquiry.
	 */
	public final synchronized void execute()
	{
		Callback 	c;
		Request    r;
		
		logger.info("BillReportage execute requested");
		if (inProgress)
		{
            logger.info("another BillReportage Exchange is in progress, execute will return.");
            return;
        }
        inProgress = true;
        c = new BillReportCallback(this);
        r = new Request(c, RequestFactory.billPayInquiryRequest(this));
        Session.getInstance().enqueue(r);
        // onComplete fires as soon as the request is queued, before any reply; the result arrives
        // later through onReported or onReportFailed.
        listener.onComplete();
    }

    /**
     * Returns null, so the report has no column values of its own.
     */
    @Override
    public final ContentValues toContentValues() 
    { return null; }

    /**
     * Like the other getters, a null field is replaced by the default and kept, so later calls and
     * toJson see the same value.
     */
    public final String getBillId() 
    {
        if (billId == null)
            billId = CardValidator.defaultValue(String.class);
        return billId;
    }

    public final void setBillId(String billId)
    {
        this.billId = billId;
    }
	
	public final BigDecimal getAmount() 
	{
		if (amount == null)
			amount = 
			    CardValidator.
			        defaultValue(BigDecimal.class);
		return amount;
	}
	
	public final String getReferenceNumber() 
	{
		if (referenceNumber == null)
			referenceNumber =
			    CardValidator.defaultValue(String.class);
		return referenceNumber;
	}	
	
	public final String getType() 
	{
		if (type == null)
			type = CardValidator.defaultValue(String.class);
		return type;
	}
	
	public final Date getPayDate()
	{
		if (payDate == null)
			payDate = CardValidator.defaultValue(Date.class);
		return payDate; 
	}

    public final String getPayId()
    {
        if (payId == null)
            payId = CardValidator.defaultValue(String.class);
        return payId;
    }
	
	/**
	 * paid has no default; it stays false until the JSON constructor or a reply sets it.
	 */
	public final boolean isPaid()
    { return paid; }
	
	@Override
	public final void onChange(boolean saved, boolean loading)
	{
	}
	
	public final JSONObject toJson()
	{
		JSONObject	j;
		
		j = new JSONObject(); 
		try
		{
			j.put("billId", getBillId());
			j.put("payId", getPayId());
			// title and subCompanyCode have no getters, so their defaults are filled in here
			// before writing.
			if (title == null)
				title = CardValidator.defaultValue(String.class);
			j.put("title", title);
			if (subCompanyCode == null)
				subCompanyCode = 
				    CardValidator.defaultValue(String.class);
			j.put("subCompanyCode", subCompanyCode);
			j.put("referenceNumber", getReferenceNumber());
			j.put("type", getType());
			// amount and payDate (in milliseconds) are written as text; the JSON constructor parses
			// them back from text.
			j.put("amount", String.valueOf(getAmount()));
			j.put("payDate", String.valueOf(getPayDate().getTime()));
			j.put("isPaid", paid);
		}
		catch (JSONException e)
		{
			logger.info("BillReportage exception occurred JSONObject serializing e={}",e);
		}
		// After a JSONException the object still comes back, holding only the keys put before the
		// failure.
		return j;
	}
}
