/*
 * Lists, filters, adds and cancels the user's standing orders, which are kept as JSON. answer
 * writes each order with totals summed from its events, and after derives the next and last dates
 * from the order's term type and size. A new order is first held through Transfers.hold and is
 * stored only once the call is confirmed. incoming filters the events paid into the user's
 * deposits; each from/to slot is read as a date bound or as a serial to match.
 */
package standin.bank;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.dto.IncomingEventListDto;
import com.ixnolin.dto.RtgsTransferDto;
import com.ixnolin.dto.TopupChargesResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Standing orders (list, filter, detail with events, new, cancel) and the incoming standing-order events. */
final class StandingOrders {
	private StandingOrders() {
	}

	/** AUTOTRANSFERLIST null null null 0-0-0-0: all the user's standing orders. */
	static Out list(Call call) throws Exception {
		return answer(Bank.list(call.user, "standingOrders"));
	}

	/** StandOrderList amount amount transferFrom transferTo registerFrom registerTo deposit status ("null", 0-0-0-0, ALL: any). */
	static Out filter(Call call) throws Exception {
		BigDecimal a = call.amount(0), b = call.amount(1);
		long transferFrom = Bank.millis(call.arg(2)), registerFrom = Bank.millis(call.arg(4));
		long transferTo = call.arg(3) == null ? Long.MAX_VALUE : Bank.millis(call.arg(3)) + 86400000L;
		long registerTo = call.arg(5) == null ? Long.MAX_VALUE : Bank.millis(call.arg(5)) + 86400000L;
		JSONArray all = Bank.list(call.user, "standingOrders");
		JSONArray orders = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject o = all.getJSONObject(i);
			BigDecimal amount = Bank.money(o, "amount");
			long starts = Bank.millis(o.getString("startsAt")), registered = Bank.millis(o.optString("registerDate", o.getString("startsAt")));
			if ((a == null || b == null || amount.compareTo(a.min(b)) >= 0 && amount.compareTo(a.max(b)) <= 0)
					&& (a == null || b != null || amount.compareTo(a) >= 0) && (b == null || a != null || amount.compareTo(b) <= 0)
					&& starts >= transferFrom && starts < transferTo && registered >= registerFrom && registered < registerTo
					&& (call.arg(6) == null || call.arg(6).equals("0-0-0-0") || call.arg(6).equals(o.getString("source")))
					&& (call.arg(7) == null || call.arg(7).equals("ALL") || call.arg(7).equals(o.getString("status")))) {
				orders.put(o);
			}
		}
		return answer(orders);
	}

	/** AUTOTRANSFERDETAIL deposit serial null: one order with its events. */
	static Out detail(Call call) throws Exception {
		JSONObject order = Bank.find(Bank.list(call.user, "standingOrders"), "serial", call.arg(1));
		return order == null ? Out.error("notFindAnswer") : answer(new JSONArray().put(order));
	}

	/** CANCELAUTOTRANSFER serial: stops an active order. */
	static Out cancel(Call call) throws Exception {
		JSONObject order = Bank.find(Bank.list(call.user, "standingOrders"), "serial", call.arg(0));
		if (order == null || !order.getString("status").equals("ACTIVE")) {
			return Out.error("notFindAnswer");
		}
		order.put("status", "CANCELED");
		return new Out(BaseDto.class);
	}

	/** AUTOTRANSFER amount termSize count startsAt termType source target: a new order from an own deposit, held until tar confirms it. */
	static Out add(Call call) throws Exception {
		JSONObject source = Accounts.own(call, call.arg(5));
		JSONObject target = call.bank.deposit(call.arg(6));
		BigDecimal amount = call.amount(0);
		if (source == null || target == null || source == target) {
			return Out.error(source == null ? "invalidDeposit" : "invalidDestination");
		}
		if (amount == null || amount.signum() <= 0 || call.arg(3) == null) {
			return Out.error("invalidAmount");
		}
		if (!call.confirmed) {
			return Transfers.hold(call, "SOO", null, amount);
		}
		JSONObject order = new JSONObject().put("serial", "SO-" + call.bank.nextRef()).put("source", source.getString("number"))
				.put("target", target.getString("number")).put("amount", amount.toPlainString()).put("termType", call.arg(4))
				.put("termSize", call.arg(1) == null ? "1" : call.arg(1)).put("count", Integer.parseInt(call.arg(2) == null ? "1" : call.arg(2)))
				.put("startsAt", day(Bank.millis(call.arg(3)))).put("registerDate", Bank.now()).put("status", "ACTIVE").put("description", "Standing order")
				.put("events", new JSONArray());
		Bank.list(call.user, "standingOrders").put(order);
		return new Out(RtgsTransferDto.class).str(order.getString("serial"));
	}

	/** TopupChargesResponse: code 0 and one ChargeDto per order, its events as StandingEventDto. */
	private static Out answer(JSONArray orders) throws Exception {
		return new Out(TopupChargesResponse.class).integer(0).list(orders, (out, o) -> {
			BigDecimal total = Bank.money(o, "amount").multiply(BigDecimal.valueOf(o.optInt("count", 1)));
			BigDecimal done = BigDecimal.ZERO, failed = BigDecimal.ZERO;
			JSONArray events = Bank.list(o, "events");
			for (int i = 0; i < events.length(); i++) {
				if ("Done".equals(events.getJSONObject(i).optString("status"))) {
					done = done.add(Bank.money(events.getJSONObject(i), "amount"));
				} else {
					failed = failed.add(Bank.money(events.getJSONObject(i), "amount"));
				}
			}
			long starts = Bank.millis(o.getString("startsAt"));
			out.str(o.getString("serial")).str(o.getString("status")).str(o.optString("description")).str(o.optString("refer", o.getString("serial")))
					.str(o.getString("source")).str("Deposit").str(o.optString("currency", "IRR")).str(o.getString("target"))
					.num(total).num(failed).num(done).num(total.subtract(done))
					.list(events, (e, ev) -> {
						long at = Bank.millis(ev.getString("date"));
						e.str(ev.optString("status") + " " + ev.optString("amount") + (ev.isNull("document") ? "" : ", document " + ev.optString("document")))
								.str(o.optString("termType")).date(starts).date(at)
								.date(o.getString("status").equals("ACTIVE") ? after(o, at, 1) : 0L).date(after(o, starts, o.optInt("count", 1) - 1));
					});
		});
	}

	/** The time some terms of an order after a time. */
	private static long after(JSONObject order, long from, int terms) throws Exception {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(from);
		int size = terms * Integer.parseInt(order.optString("termSize", "1"));
		String type = order.optString("termType").toUpperCase();
		c.add(type.startsWith("DAI") ? Calendar.DATE : type.startsWith("WEEK") ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, size);
		return c.getTimeInMillis();
	}

	private static String day(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
	}

	/**
	 * DESTINATIONAUTOTRANSFERLIST from to amount transferred serial status source target: the
	 * standing-order events paid into the user's deposits. A from/to slot that reads as a date
	 * (yyyyMMdd) bounds the time; otherwise it holds an order / event serial; "0", "null",
	 * 0-0-0-0 match any.
	 */
	static Out incoming(Call call) throws Exception {
		JSONArray all = Bank.list(call.user, "incomingEvents");
		JSONArray events = new JSONArray();
		boolean fromDate = call.arg(0) != null && call.arg(0).matches("\\d{8}"), toDate = call.arg(1) != null && call.arg(1).matches("\\d{8}");
		long from = fromDate ? Bank.millis(call.arg(0)) : 0L;
		long to = toDate ? Bank.millis(call.arg(1)) + 86400000L : Long.MAX_VALUE;
		for (int i = 0; i < all.length(); i++) {
			JSONObject e = all.getJSONObject(i);
			long at = Bank.millis(e.getString("date"));
			if (at >= from && at < to && (fromDate || any(call.arg(0)) || call.arg(0).equals(e.getString("orderSerial")))
					&& (toDate || any(call.arg(1)) || call.arg(1).equals(e.getString("eventSerial")))
					&& (any(call.arg(2)) || call.amount(2).compareTo(Bank.money(e, "amount")) == 0)
					&& (any(call.arg(3)) || call.amount(3).compareTo(Bank.money(e, "transferred")) == 0)
					&& (any(call.arg(5)) || call.arg(5).equalsIgnoreCase(e.getString("status")))
					&& (any(call.arg(6)) || call.arg(6).equals(e.getString("source"))) && (any(call.arg(7)) || call.arg(7).equals(e.getString("target")))) {
				events.put(e);
			}
		}
		return new Out(IncomingEventListDto.class).list(events, (out, e) -> out.str(e.getString("source")).str(e.getString("target"))
				.str(e.getString("orderSerial")).str(e.getString("eventSerial")).str(e.isNull("document") ? null : e.getString("document")).str(e.getString("status"))
				.num(e.getString("amount")).num(e.getString("transferred")).date(e.getString("date")).date(e.opt("transferredAt")));
	}

	private static boolean any(String filter) {
		return filter == null || filter.equals("0") || filter.equals("0-0-0-0");
	}
}
