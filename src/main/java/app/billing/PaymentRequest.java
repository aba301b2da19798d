/*
 * Drives a two-step service payment. submit sends a preview request and resume sends the payment,
 * each answered by a callback in this package that writes back into the package-visible fields.
 * The loading flag keeps a second request from starting while one is pending. getType chooses
 * between card and deposit on every call. toJson and the JSON constructor save and restore a
 * request between screens.
 */
package app.billing;

import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;
import app.registry.CardValidator;

import com.ixnolin.resources.App;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.ResourceIds;
import com.telvavex.Language;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment of one service item, by card or from a deposit. submit asks the server for the amount
 * and the bill id to confirm; resume pays and keeps the purchase as a ShopItem. Each step reports
 * to the listener. A missing email, phone number or description is the text "null".
 */
public final class PaymentRequest
{
	/** Paid by card: the confirmation screen asks for the card's pin, CVV2 and expiry date. */
	public static final int TYPE_CARD = 0;
	/** Paid from a deposit: the confirmation screen shows the bill id. */
	public static final int BILL_TYPE = 1;

	/**
	 * Package-visible so the response callbacks can report to it.
	 */
	PaymentListener listener;
	private PaymentItem item;
	private Card card;
	private Account deposit;
	private String email = "null";
	private String phone = "null";
	/**
	 * Null until the preview answers or the JSON is read; getAmount fills in a default.
	 */
	BigDecimal amount;
	String billId = "null";
	String referenceNumber;
	private String englishDescription = "null";
	private String persianDescription = "null";
	/**
	 * Set by PaymentCommitCallback once the purchase is stored.
	 */
	ShopItem shopItem;
	/**
	 * Final, so callers always get the same object; its fields are set by package code before
	 * resume.
	 */
	private final PsdInfo psdInfo = new PsdInfo();
	/**
	 * Set by submit and resume, cleared by the callbacks through clearLoading.
	 */
	boolean loading;

	public PaymentRequest(PaymentItem item, PaymentListener listener)
	{
		this.item = item;
		this.listener = listener;
	}

	/**
	 * Rebuilds a request from toJson's output; a missing key throws JSONException. The item is
	 * found again in PaymentItemRepository and its fields take the stored values.
	 */
	public PaymentRequest(JSONObject json, PaymentListener listener) throws JSONException
	{
		this.listener = listener;
		item = (PaymentItem) PaymentItemRepository.getInstance().findById(json.getInt("item"));
		JSONObject values = json.getJSONObject("fields");
		// A field name missing from "fields" sets that field's value to null.
		for (PaymentField field : item.getFields())
			field.setValue(values.optString(field.getName(), null));
		// The stored type chooses which repository is searched for the source number.
		if (json.getInt("type") == TYPE_CARD)
			card = CardRepository.getInstance().findCard(json.getString("source"));
		else
			deposit = DepositRepository.getInstance().findDeposit(json.getString("source"));
		email = json.getString("email");
		phone = json.getString("phone");
		// toJson writes the amount as text from getAmount, so it never holds "null" and parses
		// back.
		amount = new BigDecimal(json.getString("amount"));
		billId = json.getString("billid");
		englishDescription = json.getString("englishdescription");
		persianDescription = json.getString("persiandescription");
	}

	/**
	 * Called by the response callbacks on both paths, before the listener hears of the outcome.
	 */
	static void clearLoading(PaymentRequest request)
	{
		request.loading = false;
	}

	public final synchronized void submit()
	{
		// Synchronized, so the check and the set happen together; a second call while a request is
		// pending does nothing.
		if (loading)
			return;
		loading = true;
		listener.onConfirmStarted();
		Session.getInstance().enqueue(new Request(new PaymentPreviewCallback(this),
				RequestFactory.paymentPreviewRequest(this)));
	}

	public final synchronized void resume()
	{
		if (loading)
			return;
		loading = true;
		listener.onPaymentStarted();
		Session.getInstance().enqueue(new Request(new PaymentCommitCallback(this),
				getType() == TYPE_CARD ? RequestFactory.paymentRequest(this) : RequestFactory.psdPaymentRequest(this)));
	}

	/**
	 * The purchase as the shop screen shows it: the item's fields, the amount and the reference
	 * number, titled in the app's language.
	 */
	final ShopItem toShopItem()
	{
		boolean english = AppSettings.getLanguage() == Language.English;
		// Titles follow the app language, English or Persian, at the moment the purchase is built.
		ShopItem shop = new ShopItem(english ? item.getEnglishName() : item.getPersianName());
		for (PaymentField field : item.getFields())
			shop.addField(english ? field.getEnglishTitle() : field.getPersianTitle(), field.getValue());
		// amount and referenceNumber are set by PaymentCommitCallback before it calls this.
		shop.addField(App.getInstance().getString(ResourceIds.amountTitle), String.valueOf(amount));
		shop.addField(App.getInstance().getString(ResourceIds.referenceTitle), referenceNumber);
		return shop;
	}

	public final JSONObject toJson()
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("item", item.getId());
			JSONObject values = new JSONObject();
			for (PaymentField field : item.getFields())
				values.put(field.getName(), field.getValue());
			json.put("fields", values);
			json.put("type", getType());
			// Only the chosen source's number is saved, since getType says which one is set.
			json.put("source", getType() == TYPE_CARD ? card.getNumber() : deposit.getNumber());
			json.put("email", email);
			json.put("phone", phone);
			json.put("amount", String.valueOf(getAmount()));
			json.put("billid", billId);
			json.put("englishdescription", englishDescription);
			json.put("persiandescription", persianDescription);
		}
		catch (JSONException e)
		{
			// put only throws for non-finite numbers, which are never written here
		}
		return json;
	}

	public final void setCard(Card card)
	{
		this.card = card;
	}

	public final void setDeposit(Account deposit)
	{
		this.deposit = deposit;
	}

	/**
	 * An empty email is kept as the text "null", like a missing one.
	 */
	public final void setEmail(String email)
	{
		// Blank input is kept as the text "null", like a missing email.
		this.email = CardValidator.isBlank(email) ? "null" : email;
	}

	public final void setPhone(String phone)
	{
		this.phone = CardValidator.isBlank(phone) ? "null" : phone;
	}

	/**
	 * TYPE_CARD when a card pays, BILL_TYPE when a deposit does.
	 */
	public final int getType()
	{
		// A card wins when both are set; with neither, the type is BILL_TYPE.
		return card != null ? TYPE_CARD : BILL_TYPE;
	}

	public final Card getCard()
	{
		return card;
	}

	public final Account getDeposit()
	{
		return deposit;
	}

	public final PaymentItem getPaymentItem()
	{
		return item;
	}

	public final ShopItem getShopItem()
	{
		return shopItem;
	}

	public final String getEmail()
	{
		return email;
	}

	public final String getPhoneNumber()
	{
		return phone;
	}

	/**
	 * The amount to pay, or CardValidator's default before the server has answered.
	 */
	public final BigDecimal getAmount()
	{
		if (amount == null)
			amount = CardValidator.defaultValue(BigDecimal.class);
		return amount;
	}

	public final Currency getCurrency()
	{
		// Looked up by code on each call rather than kept.
		return CurrencyRepository.getInstance().findByCode("IRR");
	}

	public final String getBillId()
	{
		return billId;
	}

	public final String getEnglishDescription()
	{
		return englishDescription;
	}

	public final String getPersianDescription()
	{
		return persianDescription;
	}

	/**
	 * A card payment asks for all three card inputs: pin, CVV2 and expiry date.
	 */
	public final InputConfig getInputConfig()
	{
		boolean byCard = getType() == TYPE_CARD;
		// A deposit payment gives false for all three inputs.
		return new InputConfig(byCard, byCard, byCard);
	}

	public final PsdInfo getPsdInfo()
	{
		return psdInfo;
	}
}
