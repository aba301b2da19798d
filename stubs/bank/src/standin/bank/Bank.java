package standin.bank;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in's bank: seed.json read at each server start and kept in memory as JSON objects;
 * the handlers read and change it through the lookups and money moves here.
 */
final class Bank {
	/** The plain answer class (GeneralDto) that carries a refusal. */
	static final Class GENERAL_DTO = com.ixnolin.dto.BaseDto.class;
	/** Login attempts reported as remaining after a good login. */
	static final int LOGIN_ATTEMPTS = 3;

	final JSONObject root;
	private long serial = 700100;
	/** Requests checked and waiting for their confirmation (ar), by request id. */
	private final Map<String, JSONObject> held = new HashMap<String, JSONObject>();

	private Bank(JSONObject root) {
		this.root = root;
	}

	static Bank load() throws Exception {
		try (InputStream in = Bank.class.getResourceAsStream("/bank/seed.json")) {
			return new Bank(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
		}
	}

	/** A fresh reference/serial number. */
	String nextRef() {
		return String.valueOf(serial++);
	}

	/** Keeps a checked request until it is confirmed; returns its request id. */
	String hold(JSONObject request) {
		String id = nextRef();
		held.put(id, request);
		return id;
	}

	/** Takes a held request out (null when unknown or already confirmed). */
	JSONObject release(String id) {
		return id == null ? null : held.remove(id);
	}

	JSONObject user(String username) throws JSONException {
		return find(root.getJSONArray("users"), "username", username);
	}

	/** null when the user may sign in with this password and login type, else the refusal key. */
	String checkLogin(String username, String password, String loginType) throws JSONException {
		JSONObject user = username == null ? null : user(username);
		if (user == null || password == null) {
			return "invalidUsernameOrPassword";
		}
		if (!user.getString("loginType").equals(loginType)) {
			return "invalidLoginType";
		}
		if (user.has("otps")) {
			// one-time passwords: each one signs in once
			JSONArray otps = user.getJSONArray("otps");
			for (int i = 0; i < otps.length(); i++) {
				if (otps.getString(i).equals(password)) {
					otps.remove(i);
					return null;
				}
			}
			return "invalidUsernameOrPassword";
		}
		return user.getString("password").equals(password) ? null : "invalidUsernameOrPassword";
	}

	static JSONArray list(JSONObject owner, String key) throws JSONException {
		if (!owner.has(key)) {
			owner.put(key, new JSONArray());
		}
		return owner.getJSONArray(key);
	}

	/** Whether a list holds a value (compared as text). */
	static boolean has(JSONArray items, String value) throws JSONException {
		for (int i = 0; i < items.length(); i++) {
			if (String.valueOf(items.get(i)).equals(value)) {
				return true;
			}
		}
		return false;
	}

	static JSONObject find(JSONArray items, String key, String value) throws JSONException {
		for (int i = 0; items != null && value != null && i < items.length(); i++) {
			if (value.equals(items.getJSONObject(i).optString(key, null))) {
				return items.getJSONObject(i);
			}
		}
		return null;
	}

	/** A deposit of any user, by number or IBAN. */
	JSONObject deposit(String number) throws JSONException {
		JSONArray users = root.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			JSONArray deposits = list(users.getJSONObject(i), "deposits");
			JSONObject deposit = find(deposits, "number", number);
			if (deposit == null) {
				deposit = find(deposits, "iban", number);
			}
			if (deposit != null) {
				return deposit;
			}
		}
		return null;
	}

	/** A loan of any user, by number: a customer may pay another's loan. */
	JSONObject loan(String number) throws JSONException {
		JSONArray users = root.getJSONArray("users");
		JSONObject loan = null;
		for (int i = 0; loan == null && i < users.length(); i++) {
			loan = find(list(users.getJSONObject(i), "loans"), "number", number);
		}
		return loan;
	}

	/** The user who holds a deposit or card. */
	JSONObject owner(JSONObject account) throws JSONException {
		JSONArray users = root.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			JSONObject user = users.getJSONObject(i);
			for (String key : new String[]{"deposits", "cards"}) {
				JSONArray items = list(user, key);
				for (int j = 0; j < items.length(); j++) {
					if (items.getJSONObject(j) == account) {
						return user;
					}
				}
			}
		}
		return null;
	}

	/** A card of any user, by PAN or number. */
	JSONObject card(String pan) throws JSONException {
		JSONArray users = root.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			JSONObject card = find(list(users.getJSONObject(i), "cards"), "pan", pan);
			if (card == null) {
				card = find(list(users.getJSONObject(i), "cards"), "number", pan);
			}
			if (card != null) {
				return card;
			}
		}
		return null;
	}

	/** The account a card draws on: its deposit, or the card itself when it holds its own balance. */
	JSONObject cardAccount(JSONObject card) throws JSONException {
		return card.has("deposit") ? deposit(card.getString("deposit")) : card;
	}

	/** null when the card's secrets match and it may be used, else the refusal key. */
	static String checkCard(JSONObject card, String pin, String cvv2, String expiry) throws JSONException {
		if (card == null) {
			return "invalidCard";
		}
		if (!card.getString("pin").equals(pin) || !card.getString("cvv2").equals(cvv2) || !card.getString("expiry").equals(expiry)) {
			return "invalidCardInformation";
		}
		return "OK".equals(card.optString("status")) ? null : "cardNotActive";
	}

	static BigDecimal money(JSONObject item, String key) {
		String value = item.optString(key, "");
		return value.isEmpty() || value.equals("null") ? BigDecimal.ZERO : new BigDecimal(value);
	}

	/** Available balance: the balance less the blocked amount. */
	static BigDecimal available(JSONObject account) {
		return money(account, "balance").subtract(money(account, "blocked"));
	}

	/**
	 * Takes an amount from one account and gives it to another (either may be null: money leaving
	 * or entering the bank), with a statement line on each. null when done, else the refusal key.
	 */
	String move(JSONObject from, JSONObject to, BigDecimal amount, String description) throws JSONException {
		if (amount == null || amount.signum() <= 0) {
			return "invalidAmount";
		}
		if (from != null && available(from).compareTo(amount) < 0) {
			return "insufficientBalance";
		}
		if (from != null) {
			post(from, amount.negate(), description);
		}
		if (to != null) {
			post(to, amount, description);
		}
		return null;
	}

	private void post(JSONObject account, BigDecimal change, String description) throws JSONException {
		BigDecimal balance = money(account, "balance").add(change);
		account.put("balance", balance.toPlainString());
		list(account, "statement").put(new JSONObject().put("number", nextRef()).put("date", now())
				.put("amount", change.toPlainString()).put("balance", balance.toPlainString()).put("description", description));
	}

	/** Adds a receipt to the user's list and returns it. */
	JSONObject receipt(JSONObject user, String title, String code, String description, JSONObject source, String sourceType, BigDecimal amount, JSONObject destination) throws JSONException {
		JSONObject receipt = new JSONObject().put("date", now()).put("title", title).put("code", code).put("description", description)
				.put("channel", "Mobile").put("source", source.optString("number")).put("sourceType", sourceType.toUpperCase())
				.put("currency", source.optString("currency", "IRR")).put("total", amount.toPlainString()).put("failed", "0")
				.put("successful", amount.toPlainString()).put("balance", cardAccount(source).optString("balance")).put("type", "FINAL")
				.put("reference", nextRef()).put("destinations", new JSONArray().put(destination.put("date", now())));
		list(user, "receipts").put(receipt);
		return receipt;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** Epoch millis of a seed date ("yyyy-MM-dd[ HH:mm[:ss]]"), of millis, or of a filter date "yyyyMMdd" (Persian years below 1700); 0 for none. */
	static long millis(Object value) {
		if (value == null || value == JSONObject.NULL || "".equals(value) || "null".equals(value)) {
			return 0L;
		}
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		if (value instanceof Date) {
			return ((Date) value).getTime();
		}
		String text = value.toString();
		try {
			if (text.matches("\\d{8}")) {
				int year = Integer.parseInt(text.substring(0, 4));
				int month = Integer.parseInt(text.substring(4, 6));
				int day = Integer.parseInt(text.substring(6, 8));
				if (year < 1700) {
					int[] g = gregorian(year, month, day);
					text = String.format("%04d%02d%02d", g[0], g[1], g[2]);
				}
				return new SimpleDateFormat("yyyyMMdd").parse(text).getTime();
			}
			String pattern = "yyyy-MM-dd HH:mm:ss".substring(0, Math.min(text.length(), 19));
			return new SimpleDateFormat(pattern).parse(text).getTime();
		} catch (ParseException e) {
			throw new IllegalArgumentException("bad date " + text);
		}
	}

	/** The Gregorian {year, month, day} of a Persian (solar hijri) date. */
	static int[] gregorian(int year, int month, int day) {
		int days = -355668 + 365 * (year + 1595) + (year + 1595) / 33 * 8 + ((year + 1595) % 33 + 3) / 4 + day
				+ (month < 7 ? (month - 1) * 31 : (month - 7) * 30 + 186);
		int gy = 400 * (days / 146097);
		days %= 146097;
		if (days > 36524) {
			gy += 100 * (--days / 36524);
			days %= 36524;
			if (days >= 365) {
				days++;
			}
		}
		gy += 4 * (days / 1461);
		days %= 1461;
		if (days > 365) {
			gy += (days - 1) / 365;
			days = (days - 1) % 365;
		}
		int gd = days + 1;
		int[] lengths = {31, gy % 4 == 0 && gy % 100 != 0 || gy % 400 == 0 ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
		int gm = 0;
		while (gd > lengths[gm]) {
			gd -= lengths[gm++];
		}
		return new int[]{gy, gm + 1, gd};
	}
}
