package standin.bank;

import com.ixnolin.mobile.common.protocol.dto.LoginResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the bank's server, for running the app on this machine (not the real service).
 * Listens on 127.0.0.1, takes the app's encrypted requests (LogOn or session id, then the
 * encrypted command), runs each command against the in-memory bank read from seed.json, and
 * answers in the app's wire format. Settings: system properties bank.port (8642) and
 * bank.sessionMinutes (15), or {@link #sessionLifetime} from tests in the same JVM.
 */
public final class BankServer {
	public static final int DEFAULT_PORT = 8642;
	/** How long a login's session lasts, in milliseconds. */
	public static long sessionLifetime = Long.getLong("bank.sessionMinutes", 15) * 60000L;

	/** The commands: the command word to its handler. A new command is one handler and one line here. */
	static final Map<String, Handler> COMMANDS = new HashMap<String, Handler>();

	static {
		COMMANDS.put("acc", Accounts::deposits);
		COMMANDS.put("bo", Accounts::balance);
		COMMANDS.put("gi", Accounts::iban);
		COMMANDS.put("no", Accounts::lastStatement);
		COMMANDS.put("md", Accounts::statementBetween);
		COMMANDS.put("LASTCHEQUESSTATUS", Accounts::cheques);
		COMMANDS.put("pl", Accounts::periodics);
		COMMANDS.put("bp", Accounts::addPeriodic);
		COMMANDS.put("sp", Accounts::addPeriodic);
		COMMANDS.put("PBCA", Accounts::cancelPeriodic);
		COMMANDS.put("PSCA", Accounts::cancelPeriodic);
		COMMANDS.put("lc", Accounts::cards);
		COMMANDS.put("li", Info::loans);
		COMMANDS.put("T", Info::loanDetail);
		COMMANDS.put("LP", Info::holdLoanPayment);
		COMMANDS.put("lo", Info::loanPlans);
		COMMANDS.put("U", Info::rates);
		COMMANDS.put("R", Info::interestPlans);
		COMMANDS.put("A", Info::branches);
		COMMANDS.put("BRP", Payments::billReport);
		COMMANDS.put("DBP", Payments::payBillFromDeposit);
		COMMANDS.put("cbp", Payments::payBillByCard);
		COMMANDS.put("GETTOPUP", Payments::getTopup);
		COMMANDS.put("TOPUP", Payments::topup);
		COMMANDS.put("ar", Payments::confirm);
		COMMANDS.put("PAYMENTSERVICES", Payments::paymentServices);
		COMMANDS.put("PAYMENTPREVIEW", Payments::paymentPreview);
		COMMANDS.put("PAYMENT", Payments::payment);
		COMMANDS.put("PSD", Payments::paymentFromDeposit);
		COMMANDS.put("RECEIPT", Payments::receipts);
		COMMANDS.put("at", Transfers::depositTransfer);
		COMMANDS.put("achTransfer", Transfers::ach);
		COMMANDS.put("RT", Transfers::rtgs);
		COMMANDS.put("tr", Transfers::cardTransfer);
		COMMANDS.put("TR", Transfers::cardToIban);
		COMMANDS.put("tar", Transfers::confirm);
		COMMANDS.put("TransferConstraint", Transfers::constraint);
		COMMANDS.put("AchReport", Transfers::achReport);
		COMMANDS.put("cancelAchTransfer", Transfers::cancelAch);
		COMMANDS.put("AUTOTRANSFERLIST", StandingOrders::list);
		COMMANDS.put("StandOrderList", StandingOrders::filter);
		COMMANDS.put("AUTOTRANSFERDETAIL", StandingOrders::detail);
		COMMANDS.put("CANCELAUTOTRANSFER", StandingOrders::cancel);
		COMMANDS.put("AUTOTRANSFER", StandingOrders::add);
		COMMANDS.put("DESTINATIONAUTOTRANSFERLIST", StandingOrders::incoming);
		COMMANDS.put("cp", Credentials::password);
		COMMANDS.put("CHANGEUSERNAME", Credentials::username);
		COMMANDS.put("CHANGESECONDPASSWORD", Credentials::secondPassword);
		COMMANDS.put("cc", Credentials::pin);
	}

	/** One command: reads or changes the bank and returns the answer. */
	interface Handler {
		Out handle(Call call) throws Exception;
	}

	/** A signed-in user: the AES key of the login, the user's seed record, the end of the session. */
	static final class Session {
		final byte[] key;
		final JSONObject user;
		final long expiry;

		Session(byte[] key, JSONObject user, long expiry) {
			this.key = key;
			this.user = user;
			this.expiry = expiry;
		}
	}

	private static BankServer running;
	private final HttpServer http;
	final Bank bank;
	private final Map<String, Session> sessions = new HashMap<String, Session>();

	private BankServer(int port) throws Exception {
		bank = Bank.load();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::exchange);
		http.start();
	}

	/** Starts the server on 127.0.0.1:port with a fresh bank from the seed; stops one already running. */
	public static synchronized BankServer start(int port) throws Exception {
		stop();
		running = new BankServer(port);
		return running;
	}

	public static synchronized void stop() {
		if (running != null) {
			running.http.stop(0);
			running = null;
		}
	}

	public static void main(String[] args) throws Exception {
		start(Integer.getInteger("bank.port", DEFAULT_PORT));
		System.out.println("Stand-in bank listening on http://127.0.0.1:" + Integer.getInteger("bank.port", DEFAULT_PORT) + "/");
	}

	private void exchange(HttpExchange exchange) throws IOException {
		String reply;
		try {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1).trim();
			synchronized (bank) {
				reply = answer(body);
			}
		} catch (Exception e) {
			e.printStackTrace();
			reply = "error=" + e;
		}
		byte[] bytes = reply.getBytes(StandardCharsets.ISO_8859_1);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=ISO-8859-1");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The reply body for one request body. */
	private String answer(String body) throws Exception {
		int space = body.indexOf(' ');
		if (body.startsWith("LogOn")) {
			byte[] key = Crypto.deriveKey(body.substring(5, space));
			return Crypto.encrypt(key, login(key, new Call(this, null, Crypto.decryptText(key, body.substring(space + 1)))).bytes());
		}
		Session session = space < 0 ? null : sessions.get(body.substring(0, space));
		if (session == null || session.expiry < System.currentTimeMillis()) {
			return "error=sessionExpire";
		}
		Call call = new Call(this, session.user, Crypto.decryptText(session.key, body.substring(space + 1)));
		Handler handler = COMMANDS.get(call.command);
		Out out;
		try {
			out = handler == null ? Out.error("unknownCommand") : handler.handle(call);
		} catch (RuntimeException e) {
			// a malformed argument (a number that isn't one …) is refused like any other request
			e.printStackTrace();
			out = Out.error("invalidRequest");
		}
		return Crypto.encrypt(session.key, out.bytes());
	}

	/** login Username Password LoginType: a new session, or a refusal. */
	private Out login(byte[] key, Call call) throws Exception {
		String refusal = bank.checkLogin(call.arg(0), call.arg(1), call.arg(2));
		if (refusal != null) {
			return Out.error(refusal);
		}
		String id = UUID.randomUUID().toString().replace("-", "");
		long expiry = System.currentTimeMillis() + sessionLifetime;
		JSONObject user = bank.user(call.arg(0));
		sessions.put(id, new Session(key, user, expiry));
		return new Out(LoginResponse.class).str(id).date(expiry)
				.bool(user.optBoolean("usernameChangeRequired")).integer(Bank.LOGIN_ATTEMPTS).bool(user.optBoolean("passwordChangeRequired"));
	}
}
