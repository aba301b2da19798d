package standin.bank;

import app.billing.CardStatus;

import com.ixnolin.client.api.model.dto.CardListDto;
import com.ixnolin.client.api.model.dto.StatementListDto;
import com.ixnolin.dto.BaseDto;
import com.ixnolin.dto.ChequeListDto;
import com.ixnolin.dto.DepositDto;
import com.ixnolin.dto.DepositListDto;
import com.ixnolin.dto.IbanDto;
import com.ixnolin.dto.PeriodListDto;
import com.ixnolin.dto.RtgsTransferDto;

import org.json.JSONArray;
import org.json.JSONObject;

/** Deposits and cards: lists, balance, IBAN, statements, cheques, periodic balance/statement orders. */
final class Accounts {
	private Accounts() {
	}

	/** DepositDto's fields. */
	static void deposit(Out out, JSONObject d) throws Exception {
		out.str(d.getString("number")).str(d.optString("currency", "IRR")).str(d.optString("type"))
				.num(Bank.available(d)).num(Bank.money(d, "balance")).num(Bank.money(d, "blocked"))
				.str(d.optString("iban", null)).bool(d.optBoolean("chequeBook"));
	}

	/** One statement line as CardStatementDto: change, balance after, time, number. */
	static void statementLine(Out out, JSONObject line) throws Exception {
		out.num(line.getString("amount")).num(line.getString("balance")).date(line.getString("date")).str(line.optString("number", null));
	}

	/** The user's own deposit, or null. */
	static JSONObject own(Call call, String number) throws Exception {
		return Bank.find(Bank.list(call.user, "deposits"), "number", number);
	}

	/**
	 * acc [deposit]: all the user's deposits, or the one asked for. Another customer's deposit of
	 * this bank is answered without its balances.
	 */
	static Out deposits(Call call) throws Exception {
		JSONArray deposits = Bank.list(call.user, "deposits");
		if (call.arg(0) != null) {
			JSONObject deposit = own(call, call.arg(0));
			if (deposit == null) {
				JSONObject other = call.bank.deposit(call.arg(0));
				if (other == null) {
					return Out.error("invalidDeposit");
				}
				return new Out(DepositListDto.class).list(new JSONArray().put(other), (out, d) -> out.str(d.getString("number"))
						.str(d.optString("currency", "IRR")).str(d.optString("type")).num(null).num(null).num(null).str(null).bool(false));
			}
			deposits = new JSONArray().put(deposit);
		}
		return new Out(DepositListDto.class).list(deposits, Accounts::deposit);
	}

	/** bo deposit: one deposit's balance. */
	static Out balance(Call call) throws Exception {
		JSONObject deposit = own(call, call.arg(0));
		if (deposit == null) {
			return Out.error("invalidDeposit");
		}
		Out out = new Out(DepositDto.class);
		deposit(out, deposit);
		return out;
	}

	/** gi deposit: the IBAN of a deposit of this bank. */
	static Out iban(Call call) throws Exception {
		JSONObject deposit = call.bank.deposit(call.arg(0));
		return deposit == null ? Out.error("invalidDeposit") : new Out(IbanDto.class).str(deposit.getString("iban"));
	}

	/** no 100 deposit: the last statement lines, newest first. */
	static Out lastStatement(Call call) throws Exception {
		return statement(call, call.arg(1), 0, Long.MAX_VALUE);
	}

	/** md 100 from to deposit: the statement lines between two dates (yyyyMMdd, the end day included). */
	static Out statementBetween(Call call) throws Exception {
		long to = call.arg(2) == null ? Long.MAX_VALUE : Bank.millis(call.arg(2)) + 86400000L;
		return statement(call, call.arg(3), Bank.millis(call.arg(1)), to);
	}

	private static Out statement(Call call, String number, long from, long to) throws Exception {
		JSONObject deposit = own(call, number);
		if (deposit == null) {
			return Out.error("invalidDeposit");
		}
		int count = Integer.parseInt(call.arg(0) == null ? "100" : call.arg(0));
		JSONArray all = Bank.list(deposit, "statement");
		JSONArray lines = new JSONArray();
		for (int i = all.length() - 1; i >= 0 && lines.length() < count; i--) {
			long at = Bank.millis(all.getJSONObject(i).getString("date"));
			if (at >= from && at < to) {
				lines.put(all.getJSONObject(i));
			}
		}
		return new Out(StatementListDto.class).list(lines, Accounts::statementLine);
	}

	/** LASTCHEQUESSTATUS M|T deposit: the deposit's outgoing (M) or incoming (T) cheques. */
	static Out cheques(Call call) throws Exception {
		JSONObject deposit = own(call, call.arg(1));
		if (deposit == null) {
			return Out.error("invalidDeposit");
		}
		String type = "M".equals(call.arg(0)) ? "Outgoing" : "Incoming";
		JSONArray all = Bank.list(deposit, "cheques");
		JSONArray cheques = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			if (type.equals(all.getJSONObject(i).optString("type"))) {
				cheques.put(all.getJSONObject(i));
			}
		}
		return new Out(ChequeListDto.class).list(cheques, (out, c) -> out.str(c.getString("number")).num(c.getString("amount")).date(c.optString("date")).str(c.optString("status")));
	}

	/** pl deposit all all: the deposit's periodic balance/statement orders. */
	static Out periodics(Call call) throws Exception {
		JSONObject deposit = own(call, call.arg(0));
		if (deposit == null) {
			return Out.error("invalidDeposit");
		}
		return new Out(PeriodListDto.class).list(Bank.list(deposit, "periodics"), (out, p) -> out.str(deposit.getString("number"))
				.str(p.getString("type")).str(p.getString("durationType")).num(p.optString("durationSize")));
	}

	/** bp|sp days deposit: orders a periodic balance (bp) or statement (sp) every 1, 7 or 30 days. */
	static Out addPeriodic(Call call) throws Exception {
		JSONObject deposit = own(call, call.arg(1));
		if (deposit == null) {
			return Out.error("invalidDeposit");
		}
		String type = call.command.equals("bp") ? "BALANCE" : "BILL_SERVICE";
		String duration = "1".equals(call.arg(0)) ? "DAILY" : "7".equals(call.arg(0)) ? "WEEKLY" : "MONTHLY";
		JSONArray periodics = Bank.list(deposit, "periodics");
		removePeriodic(periodics, type);
		periodics.put(new JSONObject().put("type", type).put("durationType", duration).put("durationSize", call.arg(0)));
		return new Out(RtgsTransferDto.class).str(call.bank.nextRef());
	}

	/** PBCA|PSCA days deposit: cancels the deposit's periodic balance (PBCA) or statement (PSCA). */
	static Out cancelPeriodic(Call call) throws Exception {
		JSONObject deposit = own(call, call.arg(1));
		if (deposit == null) {
			return Out.error("invalidDeposit");
		}
		boolean removed = removePeriodic(Bank.list(deposit, "periodics"), call.command.equals("PBCA") ? "BALANCE" : "BILL_SERVICE");
		return removed ? new Out(BaseDto.class) : Out.error("notFindAnswer");
	}

	private static boolean removePeriodic(JSONArray periodics, String type) throws Exception {
		for (int i = 0; i < periodics.length(); i++) {
			if (type.equals(periodics.getJSONObject(i).getString("type"))) {
				periodics.remove(i);
				return true;
			}
		}
		return false;
	}

	/**
	 * lc all [card]: all the user's cards, or the one asked for. Another customer's card of this
	 * bank is answered without its balance.
	 */
	static Out cards(Call call) throws Exception {
		JSONArray cards = Bank.list(call.user, "cards");
		JSONObject card = call.arg(1) == null ? null : Bank.find(cards, "number", call.arg(1));
		boolean own = call.arg(1) == null || card != null;
		if (call.arg(1) != null) {
			if (card == null) {
				card = call.bank.card(call.arg(1));
			}
			if (card == null) {
				return Out.error("invalidCard");
			}
			cards = new JSONArray().put(card);
		}
		return new Out(CardListDto.class).list(cards, (out, c) -> out.str(c.getString("number")).str(c.optString("currency", "IRR"))
				.str(c.optString("type")).num(own ? Bank.available(call.bank.cardAccount(c)) : null).integer(CardStatus.valueOf(c.optString("status", "UNKNOWN")).ordinal()));
	}
}
