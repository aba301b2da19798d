/*
 * Handles bill, card top-up and service payments against the JSON data. Each one checks the card
 * or deposit, debits it through bank.move, records a receipt and writes its answer through Out. A
 * top-up is held by topup and charged only when confirm releases the held request; confirm also
 * sends held loan payments to Info.payLoan. Service items are found by a recursive search of the
 * services tree. Each item's amount and required fields come from up to five name/value argument
 * pairs.
 */
package standin.bank;

import com.ixnolin.dto.BillPayResult;
import com.ixnolin.dto.BillReportDto;
import com.ixnolin.dto.PaymentResult;
import com.ixnolin.dto.ReceiptsDto;
import com.ixnolin.dto.ServiceListDto;
import com.ixnolin.dto.TopupOperatorListDto;
import com.ixnolin.dto.TopupResponseDto;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;

/** Bills, mobile top-up, service payments, the confirmation of held requests (ar) and receipts. */
final class Payments {
	private Payments() {
	}

	/** BRP billId payId: a bill's amount and whether it is paid. */
	static Out billReport(Call call) throws Exception {
		JSONObject bill = bill(call, call.arg(0), call.arg(1));
		if (bill == null) {
			return Out.error("invalidBill");
		}
		return new Out(BillReportDto.class).bool(bill.optBoolean("paid")).str(bill.optString("title")).str(bill.optString("company"))
				.str(bill.optString("reference", null)).str(bill.optString("type")).date(bill.opt("payDate")).str(bill.getString("amount"));
	}

	private static JSONObject bill(Call call, String billId, String payId) throws Exception {
		JSONObject bill = Bank.find(call.bank.root.getJSONArray("bills"), "billId", billId);
		return bill != null && bill.getString("payId").equals(payId) ? bill : null;
	}

	/** DBP billId payId deposit email phone: pays a bill from a deposit. */
	static Out payBillFromDeposit(Call call) throws Exception {
		JSONObject deposit = Accounts.own(call, call.arg(2));
		return deposit == null ? Out.error("invalidDeposit") : payBill(call, BillPayResult.class, call.arg(0), call.arg(1), deposit, "Deposit");
	}

	/** cbp pin pan cvv2 expiry billId payId email phone: pays a bill by card. */
	static Out payBillByCard(Call call) throws Exception {
		JSONObject card = Bank.find(Bank.list(call.user, "cards"), "number", call.arg(1));
		String refusal = Bank.checkCard(card, call.arg(0), call.arg(2), call.arg(3));
		if (refusal != null) {
			return Out.error(refusal);
		}
		return payBill(call, PaymentResult.class, call.arg(4), call.arg(5), card, "Card");
	}

	/** Takes a bill's amount from a deposit or card, marks it paid and leaves a receipt. */
	private static Out payBill(Call call, Class answer, String billId, String payId, JSONObject source, String sourceType) throws Exception {
		JSONObject bill = bill(call, billId, payId);
		if (bill == null) {
			return Out.error("invalidBill");
		}
		if (bill.optBoolean("paid")) {
			return Out.error("billAlreadyPaid");
		}
		BigDecimal amount = new BigDecimal(bill.getString("amount"));
		String refusal = call.bank.move(call.bank.cardAccount(source), null, amount, bill.optString("title") + " bill");
		if (refusal != null) {
			return Out.error(refusal);
		}
		JSONObject receipt = call.bank.receipt(call.user, "Bill payment", "BP", bill.optString("title") + " bill", source, sourceType, amount,
				new JSONObject().put("type", "THIRDPARTY").put("destination", billId).put("issuer", bill.optString("title")).put("status", "SUCCESSFUL")
						.put("amount", amount.toPlainString()).put("params", new JSONArray().put(new JSONObject().put("title", "Payment id").put("value", payId))));
		bill.put("paid", true).put("payDate", Bank.now()).put("reference", receipt.getString("reference"));
		return new Out(answer).str(billId).num(amount).str(receipt.getString("reference")).str(payId);
	}

	/** GETTOPUP: the phone operators, their charge amounts and number prefixes. */
	static Out getTopup(Call call) throws Exception {
		return new Out(TopupOperatorListDto.class).list(call.bank.root.getJSONArray("operators"), (out, o) -> {
			JSONArray charges = o.getJSONArray("charges");
			JSONArray prefixes = o.getJSONArray("prefixes");
			out.str(o.getString("title")).str(o.getString("foreignTitle")).integer(charges.length());
			for (int i = 0; i < charges.length(); i++) {
				out.open().integer(charges.getInt(i)).str("IRR");
			}
			out.integer(prefixes.length());
			for (int i = 0; i < prefixes.length(); i++) {
				out.str(prefixes.getString(i));
			}
		});
	}

	/** TOPUP pin pan cvv2 expiry phone amount: checks a top-up and holds it until ar confirms it. */
	static Out topup(Call call) throws Exception {
		JSONObject card = Bank.find(Bank.list(call.user, "cards"), "number", call.arg(1));
		String refusal = Bank.checkCard(card, call.arg(0), call.arg(2), call.arg(3));
		if (refusal != null) {
			return Out.error(refusal);
		}
		String phone = call.arg(4) == null ? "" : call.arg(4).replaceFirst("^(\\+?98|0)?", "0");
		JSONObject operator = null;
		JSONArray operators = call.bank.root.getJSONArray("operators");
		for (int i = 0; i < operators.length() && phone.length() == 11; i++) {
			if (Bank.has(operators.getJSONObject(i).getJSONArray("prefixes"), phone.substring(0, 4))) {
				operator = operators.getJSONObject(i);
			}
		}
		if (operator == null) {
			return Out.error("invalidPhoneNumber");
		}
		BigDecimal amount = call.amount(5);
		if (amount == null || !Bank.has(operator.getJSONArray("charges"), amount.stripTrailingZeros().toPlainString())) {
			return Out.error("invalidAmount");
		}
		if (Bank.available(call.bank.cardAccount(card)).compareTo(amount) < 0) {
			return Out.error("insufficientBalance");
		}
		String requestId = call.bank.hold(new JSONObject().put("kind", "topup").put("user", call.user.getString("username")).put("card", card.getString("number")).put("phone", phone)
				.put("amount", amount.toPlainString()).put("operator", operator.getString("id")));
		return topupAnswer(operator, amount, null, requestId);
	}

	private static Out topupAnswer(JSONObject operator, BigDecimal amount, String reference, String requestId) throws Exception {
		return new Out(TopupResponseDto.class).str(operator.getString("title")).str(operator.getString("foreignTitle"))
				.str(amount.toPlainString()).str(amount.toPlainString()).str("IRR").str(reference).str(requestId);
	}

	/** ar requestId payId: confirms a held top-up or loan payment. */
	static Out confirm(Call call) throws Exception {
		JSONObject held = call.bank.release(call.arg(0));
		if (held == null || !held.getString("user").equals(call.user.getString("username"))) {
			return Out.error("notFindAnswer");
		}
		if (held.getString("kind").equals("loan")) {
			return Info.payLoan(call, held);
		}
		JSONObject card = Bank.find(Bank.list(call.user, "cards"), "number", held.getString("card"));
		JSONObject operator = Bank.find(call.bank.root.getJSONArray("operators"), "id", held.getString("operator"));
		BigDecimal amount = new BigDecimal(held.getString("amount"));
		String refusal = call.bank.move(call.bank.cardAccount(card), null, amount, "Top-up " + held.getString("phone"));
		if (refusal != null) {
			return Out.error(refusal);
		}
		JSONObject receipt = call.bank.receipt(call.user, "Top-up", "TOPUP", operator.getString("foreignTitle") + " " + held.getString("phone"), card, "Card", amount,
				new JSONObject().put("type", "MERCHANT").put("destination", held.getString("phone")).put("issuer", operator.getString("foreignTitle")).put("status", "SUCCESSFUL").put("amount", amount.toPlainString()));
		return topupAnswer(operator, amount, receipt.getString("reference"), call.arg(0));
	}

	/** PAYMENTSERVICES: the tree of payment services, their items and the items' fields. */
	static Out paymentServices(Call call) throws Exception {
		return new Out(ServiceListDto.class).list(call.bank.root.getJSONArray("services"), Payments::service);
	}

	private static void service(Out out, JSONObject s) throws Exception {
		out.str(s.getString("id")).str(s.optString("englishName")).str(s.optString("persianName"))
				.list(s.optJSONArray("items"), (o, item) -> o.str(item.getString("id")).str(item.optString("value", null))
						.str(item.optString("englishName")).str(item.optString("persianName")).str(item.optString("englishName")).str(item.optString("persianName"))
						.list(item.optJSONArray("fields"), (f, field) -> f.str(field.getString("name")).integer(field.optInt("maxLength")).integer(field.optInt("minLength"))
								.str(field.optString("englishName")).str(field.optString("persianName")).str(field.optString("englishName")).str(field.optString("persianName"))))
				.list(s.optJSONArray("children"), Payments::service);
	}

	/** A payment item anywhere in the services tree. */
	private static JSONObject item(JSONArray services, String id) throws Exception {
		for (int i = 0; services != null && i < services.length(); i++) {
			JSONObject item = Bank.find(services.getJSONObject(i).optJSONArray("items"), "id", id);
			if (item == null) {
				item = item(services.getJSONObject(i).optJSONArray("children"), id);
			}
			if (item != null) {
				return item;
			}
		}
		return null;
	}

	/** The amount to pay: the value of a field named "amount" when sent, else the item's price. */
	private static BigDecimal price(Call call, JSONObject item, int firstParam) {
		for (int i = firstParam; i < firstParam + 10; i += 2) {
			if ("amount".equals(call.arg(i)) && call.amount(i + 1) != null) {
				return call.amount(i + 1);
			}
		}
		return item.has("amount") ? new BigDecimal(item.optString("amount")) : null;
	}

	/** Whether every field the item asks for was sent with a value. */
	private static boolean fieldsSent(Call call, JSONObject item, int firstParam) throws Exception {
		JSONArray fields = item.optJSONArray("fields");
		for (int f = 0; fields != null && f < fields.length(); f++) {
			boolean sent = false;
			for (int i = firstParam; i < firstParam + 10; i += 2) {
				sent |= fields.getJSONObject(f).getString("name").equals(call.arg(i)) && call.arg(i + 1) != null && call.arg(i + 1).length() > 0;
			}
			if (!sent) {
				return false;
			}
		}
		return true;
	}

	/** PAYMENTPREVIEW paymentId prm val…: the amount a service payment will take. */
	static Out paymentPreview(Call call) throws Exception {
		JSONObject item = item(call.bank.root.getJSONArray("services"), call.arg(0));
		BigDecimal amount = item == null ? null : price(call, item, 1);
		return amount == null ? Out.error(item == null ? "invalidPayment" : "invalidAmount") : new Out(PaymentResult.class).str(null).num(amount).str(null).str(null);
	}

	/** PAYMENT pin pan cvv2 expiry paymentId prm val… email phone: pays a service by card. */
	static Out payment(Call call) throws Exception {
		JSONObject card = Bank.find(Bank.list(call.user, "cards"), "number", call.arg(1));
		String refusal = Bank.checkCard(card, call.arg(0), call.arg(2), call.arg(3));
		return refusal != null ? Out.error(refusal) : pay(call, call.arg(4), 5, card, "Card");
	}

	/** PSD deposit paymentId pin2 otp ticket prm val… email phone: pays a service from a deposit. */
	static Out paymentFromDeposit(Call call) throws Exception {
		JSONObject deposit = Accounts.own(call, call.arg(0));
		if (deposit == null) {
			return Out.error("invalidDeposit");
		}
		if (call.arg(2) != null && !call.arg(2).equals(call.user.optString("secondPassword"))) {
			return Out.error("invalidSecondPassword");
		}
		return pay(call, call.arg(1), 5, deposit, "Deposit");
	}

	/** Takes a service's price from a deposit or card and leaves a receipt holding the fields sent. */
	private static Out pay(Call call, String paymentId, int firstParam, JSONObject source, String sourceType) throws Exception {
		JSONObject item = item(call.bank.root.getJSONArray("services"), paymentId);
		BigDecimal amount = item == null ? null : price(call, item, firstParam);
		if (amount == null) {
			return Out.error(item == null ? "invalidPayment" : "invalidAmount");
		}
		if (!fieldsSent(call, item, firstParam)) {
			return Out.error("missingField");
		}
		String refusal = call.bank.move(call.bank.cardAccount(source), null, amount, item.optString("englishName"));
		if (refusal != null) {
			return Out.error(refusal);
		}
		JSONArray params = new JSONArray();
		for (int i = firstParam; i < firstParam + 10; i += 2) {
			if (call.arg(i) != null) {
				params.put(new JSONObject().put("title", call.arg(i)).put("value", call.arg(i + 1)));
			}
		}
		JSONObject receipt = call.bank.receipt(call.user, "Service payment", paymentId, item.optString("englishName"), source, sourceType, amount,
				new JSONObject().put("type", "PAYMENT_SERVICE").put("destination", item.optString("englishName")).put("status", "SUCCESSFUL").put("amount", amount.toPlainString()).put("params", params));
		return new Out(PaymentResult.class).str(paymentId).num(amount).str(receipt.getString("reference")).str(null);
	}

	/** RECEIPT null: the user's receipts; none is refused with notFindAnswer. */
	static Out receipts(Call call) throws Exception {
		JSONArray receipts = Bank.list(call.user, "receipts");
		if (receipts.length() == 0) {
			return Out.error("notFindAnswer");
		}
		return new Out(ReceiptsDto.class).list(receipts, (out, r) -> out.date(r.getString("date")).str(r.optString("title")).str(r.optString("reference", r.optString("code")))
				.str(r.optString("description")).str(r.optString("channel")).str(r.optString("source")).str(r.optString("sourceType"))
				.str(r.optString("currency", "IRR")).str(r.optString("total")).str(r.optString("failed", "0")).str(r.optString("successful"))
				.str(r.optString("balance", null)).str(r.optString("type"))
				.list(r.optJSONArray("destinations"), (o, d) -> o.str(d.optString("type")).str(d.optString("destination")).str(d.optString("issuer", null))
						.str(d.optString("owner", null)).str(d.optString("status")).str(d.optString("amount")).date(d.opt("date"))
						.list(d.optJSONArray("params"), (p, param) -> p.str(param.optString("title")).str(param.optString("value")))));
	}
}
