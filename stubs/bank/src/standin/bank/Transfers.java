package standin.bank;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.dto.DepositTransferDto;
import com.ixnolin.dto.RtgsTransferDto;
import com.ixnolin.dto.TransfersResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.List;

/**
 * Transfers between deposits, by ACH and RTGS to an IBAN, from a card; their constraints; the ACH
 * report and its cancel. A transfer is checked and held first (its request id answered), and carried
 * out when tar confirms it with what the constraints of its kind ask for.
 */
final class Transfers {
	private Transfers() {
	}

	/** at amount target source: deposit to deposit of this bank. */
	static Out depositTransfer(Call call) throws Exception {
		JSONObject target = call.bank.deposit(call.arg(1));
		if (target == null) {
			return Out.error("invalidDeposit");
		}
		return transfer(call, Accounts.own(call, call.arg(2)), "Deposit", target, target.getString("number"), "NTO", call.amount(0), null);
	}

	/** achTransfer amount iban name deposit: an ACH transfer, held as Registered (cancelable) until settled. */
	static Out ach(Call call) throws Exception {
		JSONObject source = Accounts.own(call, call.arg(3));
		if (!app.registry.CardValidator.isValid(call.arg(1))) {
			return Out.error("invalidIban");
		}
		return transfer(call, source, "Deposit", null, call.arg(1), "ACH", call.amount(0), new JSONObject().put("note", call.arg(2))
				.put("status", "Registered").put("iban", call.arg(1)).put("owner", call.arg(2)).put("cancelable", true));
	}

	/** RT amount iban firstName lastName phone deposit: an RTGS transfer to an IBAN. */
	static Out rtgs(Call call) throws Exception {
		return toIban(call, Accounts.own(call, call.arg(5)), "Deposit", call.arg(1), "RTG", call.amount(0));
	}

	/** tr pin amount pan cvv2 expiry target: card to card (target PAN) or to a deposit (target number). */
	static Out cardTransfer(Call call) throws Exception {
		JSONObject card = Bank.find(Bank.list(call.user, "cards"), "number", call.arg(2));
		String refusal = Bank.checkCard(card, call.arg(0), call.arg(3), call.arg(4));
		if (refusal != null) {
			return Out.error(refusal);
		}
		JSONObject target = call.bank.card(call.arg(5));
		if (target == null) {
			target = call.bank.deposit(call.arg(5));
		}
		if (target == null) {
			return Out.error("invalidDestination");
		}
		return transfer(call, card, "Card", target, call.arg(5), "CCT", call.amount(1), null);
	}

	/** TR pin amount pan cvv2 expiry iban: card to an IBAN. */
	static Out cardToIban(Call call) throws Exception {
		JSONObject card = Bank.find(Bank.list(call.user, "cards"), "number", call.arg(2));
		String refusal = Bank.checkCard(card, call.arg(0), call.arg(3), call.arg(4));
		return refusal != null ? Out.error(refusal) : toIban(call, card, "Card", call.arg(5), "CIT", call.amount(1));
	}

	/** To an IBAN: credited at once when it is a deposit of this bank, else the money leaves the bank. */
	private static Out toIban(Call call, JSONObject source, String sourceType, String iban, String code, BigDecimal amount) throws Exception {
		if (!app.registry.CardValidator.isValid(iban)) {
			return Out.error("invalidIban");
		}
		return transfer(call, source, sourceType, call.bank.deposit(iban), iban, code, amount, null);
	}

	/** Moves the money, leaves a receipt (and the ACH record when given), answers its reference. */
	private static Out transfer(Call call, JSONObject source, String sourceType, JSONObject target, String destination, String code, BigDecimal amount, JSONObject ach) throws Exception {
		if (source == null || source == target) {
			return Out.error(source == null ? "invalidDeposit" : "invalidDestination");
		}
		if (!call.confirmed) {
			return hold(call, code, call.bank.cardAccount(source), amount);
		}
		String refusal = call.bank.move(call.bank.cardAccount(source), target == null ? null : call.bank.cardAccount(target), amount, "Transfer to " + destination);
		if (refusal != null) {
			return Out.error(refusal);
		}
		JSONObject owner = target == null ? Bank.find(call.bank.root.getJSONArray("otherBanks"), "iban", destination) : call.bank.owner(target);
		JSONObject receipt = call.bank.receipt(call.user, "Transfer", code, "Transfer to " + destination, source, sourceType, amount,
				new JSONObject().put("type", target == null ? "IBAN" : "DEPOSIT").put("destination", destination)
						.put("owner", owner == null ? JSONObject.NULL : owner.opt(owner.has("name") ? "name" : "owner")).put("status", "SUCCESSFUL").put("amount", amount.toPlainString()));
		if (ach != null) {
			Bank.list(call.user, "achTransfers").put(ach.put("serial", receipt.getString("reference")).put("referenceId", receipt.getString("reference"))
					.put("source", source.getString("number")).put("amount", amount.toPlainString()).put("registerDate", Bank.now()).put("currency", source.optString("currency", "IRR")));
		}
		return new Out(RtgsTransferDto.class).str(receipt.getString("reference"));
	}

	/** Holds a transfer whose amount the source (when given) and its kind's limit allow; answers its request id. */
	static Out hold(Call call, String code, JSONObject from, BigDecimal amount) throws Exception {
		BigDecimal max = Bank.money(constraint(call, code), "max");
		String refusal = amount == null || amount.signum() <= 0 ? "invalidAmount"
				: max.signum() > 0 && amount.compareTo(max) > 0 ? "transferLimitExceeded"
				: from != null && Bank.available(from).compareTo(amount) < 0 ? "insufficientBalance" : null;
		return refusal != null ? Out.error(refusal) : new Out(RtgsTransferDto.class).str(call.bank.hold(new JSONObject().put("call", call).put("code", code)));
	}

	/** tar requestId pin ticket otp: confirms a held transfer of the user with what its kind asks for, then carries it out. */
	static Out confirm(Call call) throws Exception {
		JSONObject held = call.bank.release(call.arg(0));
		if (held == null || !held.has("call") || ((Call) held.get("call")).user != call.user) {
			return Out.error("notFindAnswer");
		}
		JSONObject constraints = constraint(call, held.getString("code"));
		if (constraints.optBoolean("secondPassword") && !call.user.optString("secondPassword").equals(call.arg(1))) {
			return Out.error("invalidSecondPassword");
		}
		if (constraints.optBoolean("ticket") && !use(Bank.list(call.user, "tickets"), call.arg(2))) {
			return Out.error("invalidTicket");
		}
		if (constraints.optBoolean("otp") && !use(Bank.list(call.user, "transferOtps"), call.arg(3))) {
			return Out.error("invalidOtp");
		}
		Call transfer = (Call) held.get("call");
		transfer.confirmed = true;
		return BankServer.COMMANDS.get(transfer.command).handle(transfer);
	}

	/** Takes a one-time code out of the list; false when it is not there. */
	private static boolean use(JSONArray codes, String code) throws Exception {
		for (int i = 0; i < codes.length(); i++) {
			if (codes.getString(i).equals(code)) {
				codes.remove(i);
				return true;
			}
		}
		return false;
	}

	/** The seed's constraints of a transfer kind (NTO, SOO, ACH, RTG; none for cards), by its TransferConstraint type. */
	private static JSONObject constraint(Call call, String code) throws Exception {
		String type = code.equals("NTO") ? "48" : code.equals("SOO") ? "52" : code.equals("ACH") ? "134" : code.equals("RTG") ? "112" : "";
		JSONObject constraints = call.bank.root.getJSONObject("transferConstraints").optJSONObject(type);
		return constraints == null ? new JSONObject() : constraints;
	}

	/** TransferConstraint type: what a transfer of that type asks for (OTP, second password, ticket). */
	static Out constraint(Call call) throws Exception {
		JSONObject constraints = call.bank.root.getJSONObject("transferConstraints").optJSONObject(String.valueOf(call.arg(0)));
		constraints = constraints == null ? new JSONObject() : constraints;
		return new Out(DepositTransferDto.class).bool(constraints.optBoolean("otp")).bool(constraints.optBoolean("secondPassword")).bool(constraints.optBoolean("ticket"));
	}

	/** AchReport from to reference iban deposit: the user's ACH transfers matching the filter ("null", 0-0-0-0: any). */
	static Out achReport(Call call) throws Exception {
		List<String> filter = call.words();
		while (filter.size() < 5) {
			filter.add("null");
		}
		long from = Bank.millis(filter.get(0));
		long to = filter.get(1).equals("null") ? Long.MAX_VALUE : Bank.millis(filter.get(1)) + 86400000L;
		JSONArray all = Bank.list(call.user, "achTransfers");
		JSONArray transfers = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject t = all.getJSONObject(i);
			long at = Bank.millis(t.getString("registerDate"));
			if (at >= from && at < to && (filter.get(2).equals("null") || filter.get(2).equals(t.optString("referenceId")) || filter.get(2).equals(t.getString("serial")))
					&& (filter.get(3).equals("null") || filter.get(3).equals(t.getString("iban"))) && (filter.get(4).equals("0-0-0-0") || filter.get(4).equals("null") || filter.get(4).equals(t.getString("source")))) {
				transfers.put(t);
			}
		}
		return new Out(TransfersResponse.class).list(transfers, (out, t) -> out.str(t.getString("source")).str(t.getString("serial"))
				.str(t.getString("amount")).str(t.optString("note")).str(t.getString("status")).date(t.getString("registerDate"))
				.bool(t.optBoolean("cancelable")).str(t.optString("currency", "IRR")).str(t.getString("iban")).str(t.optString("owner"))).integer(0);
	}

	/** cancelAchTransfer serial: cancels a registered ACH transfer and gives the money back. */
	static Out cancelAch(Call call) throws Exception {
		JSONObject transfer = Bank.find(Bank.list(call.user, "achTransfers"), "serial", call.arg(0));
		if (transfer == null || !transfer.optBoolean("cancelable")) {
			return Out.error(transfer == null ? "notFindAnswer" : "transferNotCancelable");
		}
		call.bank.move(null, call.bank.deposit(transfer.getString("source")), new BigDecimal(transfer.getString("amount")), "ACH " + transfer.getString("serial") + " canceled");
		transfer.put("status", "Canceled").put("cancelable", false);
		return new Out(BaseDto.class);
	}
}
