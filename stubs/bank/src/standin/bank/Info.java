/*
 * Answers the loan and info-desk commands from the bank's JSON data, reading the call's arguments
 * and writing either a DTO answer through Out or an error key. A loan payment takes two steps:
 * holdLoanPayment checks the request and holds it. payLoan, reached through Payments.confirm, then
 * takes the money, pays penalties first and then whole instalments (overdue before immature), and
 * updates the loan record in place.
 */
package standin.bank;

import com.ixnolin.client.service.model.dto.InterestPlanListDto;
import com.ixnolin.client.service.model.dto.LoanDetailDto;
import com.ixnolin.client.service.model.dto.LoanListDto;
import com.ixnolin.client.service.model.dto.LoanPaymentDto;
import com.ixnolin.client.service.model.dto.LoanPlanListDto;
import com.ixnolin.dto.BranchInfoListDto;
import com.ixnolin.dto.CurrencyRateListDto;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.List;

/** Loans (list, detail, instalment payment) and the info desk: rates, interest plans, loan plans, branches. */
final class Info {
	private Info() {
	}

	/** li: the user's loans. */
	static Out loans(Call call) throws Exception {
		return new Out(LoanListDto.class).list(Bank.list(call.user, "loans"), (out, l) -> out.str(l.getString("number"))
				.str(l.getString("amount")).str(l.getString("status")).bool(l.optBoolean("detailAvailable")));
	}

	/** T loan: one loan's instalments, amounts and dates. */
	static Out loanDetail(Call call) throws Exception {
		JSONObject loan = call.bank.loan(call.arg(0));
		if (loan == null) {
			return Out.error("invalidLoan");
		}
		BigDecimal installment = Bank.money(loan, "installmentAmount");
		int paid = loan.optInt("paid"), overdue = loan.optInt("overdue"), immature = loan.optInt("immature");
		BigDecimal total = installment.multiply(BigDecimal.valueOf(paid + overdue + immature));
		BigDecimal paidAmount = installment.multiply(BigDecimal.valueOf(paid));
		return new Out(LoanDetailDto.class).str(loan.getString("number")).str(loan.getString("amount")).str(loan.getString("status"))
				.integer(immature).integer(overdue).integer(paid).integer(loan.optInt("overdueDays")).str(loan.optString("overdueAmount", "0"))
				.str(loan.optString("penalties", "0")).str(loan.optString("automaticPayment", null))
				.num(installment).num(installment).num(Bank.money(loan, "procedureCosts")).num(total).num(paidAmount).num(total.subtract(paidAmount))
				.integer(paid + overdue + immature).integer(1).date(loan.opt("firstDate")).date(loan.opt("lastDate"))
				.str(loan.optString("billId", null)).str(loan.optString("payId", null)).str(loan.optString("deposit", null));
	}

	/** LP amount loan deposit: checks an instalment payment and holds it until ar confirms it. */
	static Out holdLoanPayment(Call call) throws Exception {
		JSONObject loan = call.bank.loan(call.arg(1));
		JSONObject deposit = Accounts.own(call, call.arg(2));
		BigDecimal amount = call.amount(0);
		if (loan == null || deposit == null) {
			return Out.error(loan == null ? "invalidLoan" : "invalidDeposit");
		}
		if (amount == null || amount.signum() <= 0 || loan.optInt("overdue") + loan.optInt("immature") == 0) {
			return Out.error("invalidAmount");
		}
		if (Bank.available(deposit).compareTo(amount) < 0) {
			return Out.error("insufficientBalance");
		}
		String requestId = call.bank.hold(new JSONObject().put("kind", "loan").put("user", call.user.getString("username"))
				.put("loan", loan.getString("number")).put("deposit", deposit.getString("number")).put("amount", amount.toPlainString()));
		return new Out(LoanPaymentDto.class).num(amount).str(requestId);
	}

	/** Confirms a held loan payment (from ar): takes the money, pays penalties then instalments, oldest first, and leaves a receipt. */
	static Out payLoan(Call call, JSONObject held) throws Exception {
		JSONObject loan = call.bank.loan(held.getString("loan"));
		JSONObject deposit = Accounts.own(call, held.getString("deposit"));
		BigDecimal amount = new BigDecimal(held.getString("amount"));
		String refusal = call.bank.move(deposit, null, amount, "Loan " + loan.getString("number"));
		if (refusal != null) {
			return Out.error(refusal);
		}
		BigDecimal left = amount;
		BigDecimal penalties = Bank.money(loan, "penalties").min(left);
		loan.put("penalties", Bank.money(loan, "penalties").subtract(penalties).toPlainString());
		left = left.subtract(penalties);
		BigDecimal installment = Bank.money(loan, "installmentAmount");
		while (installment.signum() > 0 && left.compareTo(installment) >= 0 && loan.optInt("overdue") + loan.optInt("immature") > 0) {
			loan.put(loan.optInt("overdue") > 0 ? "overdue" : "immature", loan.optInt(loan.optInt("overdue") > 0 ? "overdue" : "immature") - 1);
			loan.put("paid", loan.optInt("paid") + 1);
			left = left.subtract(installment);
		}
		loan.put("overdueAmount", installment.multiply(BigDecimal.valueOf(loan.optInt("overdue"))).toPlainString());
		if (loan.optInt("overdue") == 0) {
			loan.put("overdueDays", 0);
		}
		if (loan.optInt("overdue") + loan.optInt("immature") == 0) {
			loan.put("status", "Settled").put("nextDate", JSONObject.NULL);
		}
		JSONObject receipt = call.bank.receipt(call.user, "Loan payment", "LP", "Instalment of loan " + loan.getString("number"), deposit, "Deposit", amount,
				new JSONObject().put("type", "LOAN").put("destination", loan.getString("number")).put("owner", call.user.optString("name")).put("status", "SUCCESSFUL").put("amount", amount.toPlainString()));
		return new Out(LoanPaymentDto.class).num(amount).str(receipt.getString("reference"));
	}

	/** lo LOAN: the loan plans on offer. */
	static Out loanPlans(Call call) throws Exception {
		return new Out(LoanPlanListDto.class).list(call.bank.root.getJSONArray("loanPlans"), (out, p) -> out.str(p.getString("title"))
				.str(p.optString("description")).str(p.optString("type")).integer(p.optInt("duration")).num(p.getString("amount")));
	}

	/** U code…: the buy and sell rates of the currencies asked for (all when none). */
	static Out rates(Call call) throws Exception {
		List<String> codes = call.words();
		JSONArray all = call.bank.root.getJSONArray("rates");
		JSONArray rates = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			if (codes.isEmpty() || codes.contains(all.getJSONObject(i).getString("code"))) {
				rates.put(all.getJSONObject(i));
			}
		}
		return new Out(CurrencyRateListDto.class).list(rates, (out, r) -> out.str(r.getString("code")).num(r.getString("buy")).num(r.getString("sell")));
	}

	/** R group withGroup: the interest plans of a group (all for "AL", the app's code for every group, or none). */
	static Out interestPlans(Call call) throws Exception {
		String group = call.arg(0);
		JSONArray all = call.bank.root.getJSONArray("interestPlans");
		JSONArray plans = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject plan = all.getJSONObject(i);
			if (group == null || group.equals("AL") || group.equalsIgnoreCase(plan.optString("group")) || group.equalsIgnoreCase(plan.optString("groups"))) {
				plans.put(plan);
			}
		}
		return new Out(InterestPlanListDto.class).list(plans, (out, p) -> out.str(p.optString("currency", "IRR")).str(p.getString("code"))
				.str(p.optString("description")).str(p.getString("name")).dbl(p.getDouble("rate"))
				.str(p.optString("groups")).num(p.optString("cashAmount", null)));
	}

	/** A all|keyword: the branches whose name, address or code holds the keyword. */
	static Out branches(Call call) throws Exception {
		String keyword = call.arg(0) == null || call.arg(0).equals("all") ? "" : call.arg(0).toLowerCase();
		JSONArray all = call.bank.root.getJSONArray("branches");
		JSONArray branches = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject b = all.getJSONObject(i);
			if ((b.getString("name") + " " + b.getString("address") + " " + b.getString("code")).toLowerCase().contains(keyword)) {
				branches.put(b);
			}
		}
		return new Out(BranchInfoListDto.class).list(branches, (out, b) -> out.str(b.getString("name")).str(b.getString("address"))
				.str(b.getString("code")).str(b.optString("fax")).str(b.optString("tel")));
	}
}
