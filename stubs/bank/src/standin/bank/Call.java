package standin.bank;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One decrypted command "<seq> 0 <command> <args…> [L=Language]": the words are split on single
 * spaces (an empty word stays, as an empty value) and URL-decoded; the trailing L= word is dropped.
 */
final class Call {
	final BankServer server;
	final Bank bank;
	/** The signed-in user's seed record; null for login. */
	final JSONObject user;
	final String command;
	/** Set when tar confirms the held transfer this command asked for: now it is carried out. */
	boolean confirmed;
	private final List<String> args = new ArrayList<String>();

	Call(BankServer server, JSONObject user, String text) throws UnsupportedEncodingException {
		this.server = server;
		this.bank = server.bank;
		this.user = user;
		List<String> words = new ArrayList<String>(Arrays.asList(text.split(" ", -1)));
		if (words.get(words.size() - 1).startsWith("L=")) {
			words.remove(words.size() - 1);
		}
		command = words.size() > 2 ? words.get(2) : "";
		for (String word : words.subList(Math.min(3, words.size()), words.size())) {
			args.add(URLDecoder.decode(word, "UTF-8"));
		}
	}

	/** The i-th argument; null when missing or sent as "null". */
	String arg(int i) {
		String value = i < args.size() ? args.get(i) : null;
		return value == null || value.equals("null") ? null : value;
	}

	/** The non-empty arguments, for templates that hold runs of spaces (AchReport, U). */
	List<String> words() {
		List<String> words = new ArrayList<String>();
		for (String arg : args) {
			if (arg.length() > 0) {
				words.add(arg);
			}
		}
		return words;
	}

	/** The i-th argument as an amount; null when missing or not a number. */
	BigDecimal amount(int i) {
		try {
			return new BigDecimal(arg(i));
		} catch (RuntimeException e) {
			return null;
		}
	}
}
