/*
 * Holds the login state as static fields and, per logged-in session, a queue of outgoing requests.
 * login records the server URL and headers, registers the listener, and sends a LoginRequest
 * through its own RequestClient with LoginHandler. That handler creates instance and sets loggedIn
 * on success, so getInstance returns null before then. enqueue adds to a ConcurrentLinkedQueue and
 * starts the BackgroundWorker, which hands the head to a RequestClient wired to
 * RequestEventHandler; that handler removes the head when its reply or error arrives. logout
 * clears the listeners, releases the data repositories in a fixed order, and drops the instance.
 */
package app.net;

import app.billing.AchTransactionReportRepository;
import app.billing.ObservableRepository;
import app.billing.TopupRepositoryManager;
import app.billing.BillPaymentStore;
import app.billing.BillStore;
import app.billing.BranchInfoStore;
import app.billing.CardRepository;
import app.core.billing.CheckStatusRepository;
import app.billing.CurrencyRateStore;
import app.billing.DepositRepository;
import app.billing.IbanRepository;
import app.billing.IncomingEventRepository;
import app.billing.InterestPlanRepository;
import app.billing.LoanPaymentRepository;
import app.billing.LoanRepository;
import app.billing.LoanPlanManager;
import app.billing.LoginRequest;
import app.billing.LoginType;
import app.billing.OperatorPrefixRepository;
import app.billing.PaymentFieldRepository;
import app.billing.PaymentItemRepository;
import app.billing.PaymentServiceRepository;
import app.billing.PeriodicRepository;
import app.billing.ReceiptDestParamRepository;
import app.billing.ReceiptDestinationRepository;
import app.billing.ReceiptRepository;
import app.billing.ShopItemRepository;
import app.core.billing.ReceiptSettingsRepository;
import app.billing.TransferRecipientStore;
import app.billing.TopupChargerRepository;
import app.core.billing.TransferTicketRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class Session {

    private static String baseUrl = null;
    private static Hashtable headers = null;
    //logger
    final static Logger log = LoggerFactory.getLogger(Session.class);
    /**
     * Assigned by LoginHandler on a successful login and set to null by logout.
     */
    static Session instance;
    /**
     * Guards login against repeat calls; cleared only by logout.
     */
    static boolean loggedIn = false;
    static String usernameChangeRequired = "false";
    static String passwordChangeRequired = "false";
    /**
     * Created by the first login, so addListener and removeListener throw NullPointerException if
     * called before any login.
     */
    static ArrayList listeners;

    public static Session getInstance() {
        return instance;
    }

    public static void addListener(SessionListener listener) {
        listeners.add(listener);
    }

    public static synchronized void login(String serverUrl, String username, String password, String logintype, SessionListener loginResponseListener, Hashtable context) {
        // When already logged in nothing is sent and the given listener is not registered.
        if (loggedIn) return;

        baseUrl = serverUrl;
        // Kept in static fields because each later session builds its RequestClient from them in
        // enqueue.
        headers = context;

        if (listeners == null) {
            listeners = new ArrayList();
        }
        // contains stops the same listener from being added twice and so notified twice.
        if (!listeners.contains(loginResponseListener)) {
            listeners.add(loginResponseListener);
        }
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUsername(username);
        loginRequest.setPassword(password);

        // Matching is exact and case-sensitive. Any other string, such as "otpcounter", leaves the
        // request's login type unset.
        if (logintype.equals("UsernamePassword"))
            loginRequest.setLoginType(LoginType.UsernamePassword);
        else if (logintype.equals("OTPCOUNTER"))
            loginRequest.setLoginType(LoginType.OTPCOUNTER);
        else if (logintype.equals("OTPPINCOUNTER"))
            loginRequest.setLoginType(LoginType.OTPPINCOUNTER);

        RequestClient loginClient = new RequestClient(baseUrl, new LoginHandler(), headers);
        // The login goes through this separate client and is not placed on any session queue.
        loginClient.process(RequestFactory.loginRequest(loginRequest));
    }

    public static void removeListener(SessionListener listener) {
        listeners.remove(listener);
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static String getUsernameChangeRequired() {
        return usernameChangeRequired;
    }

    public static String getPasswordChangeRequired() {
        return passwordChangeRequired;
    }

    public static void logout() {
        // The list is cleared, not dropped, so the next login reuses it.
        if (listeners != null)
            listeners.clear();
        //clear repositories
        AchTransactionReportRepository.getInstance().release();
        BillPaymentStore.getInstance().release();
        BranchInfoStore.getInstance().release();
        // The orders' events before the orders, which the events' store would otherwise rebuild.
        TopupRepositoryManager.getInstance().release();
        ObservableRepository.getInstance().release();
        BillStore.getInstance().release();
        CurrencyRateStore.getInstance().release();
        IncomingEventRepository.getInstance().release();
        InterestPlanRepository.getInstance().release();
        LoanPaymentRepository.getInstance().release();
        LoanPlanManager.getInstance().release();
        CheckStatusRepository.getInstance().release();
        PaymentItemRepository.getInstance().release();
        PaymentFieldRepository.getInstance().release();
        TransferRecipientStore.getInstance().release();
        PeriodicRepository.getInstance().release();
        ReceiptSettingsRepository.getInstance().release();
        PaymentServiceRepository.getInstance().release();
        TopupChargerRepository.getInstance().release();
        IbanRepository.getInstance().release();
        ReceiptRepository.getInstance().release();
        ReceiptDestinationRepository.getInstance().release();
        ReceiptDestParamRepository.getInstance().release();
        OperatorPrefixRepository.getInstance().release();
        TransferTicketRepository.getInstance().release();
        ShopItemRepository.getInstance().release();
        // Last: the repositories released before them reload deposits, cards and loans as
        // they are built.
        CardRepository.getInstance().release();
        DepositRepository.getInstance().release();
        LoanRepository.getInstance().release();
        Session.instance = null;
        // Reset last, so a later login call is no longer ignored.
        loggedIn = false;
    }

    String sessionId;
    Date expiry;
    //request queue
    Queue requestQueue;
    //background worker
    private BackgroundWorker worker;

    //request client
    RequestClient client;

    Session() {
        // Queue, worker and client are all created lazily by the first enqueue.
        requestQueue = null;
        worker = null;
        client = null;
    }

    public synchronized void enqueue(Request request) {
        // A null request is ignored, so it never reaches the worker's cast.
        if (request == null)
            return;
        //request queue
        if (requestQueue == null)
            requestQueue = new ConcurrentLinkedQueue();
        requestQueue.add(request);

        //background worker
        if (worker == null) {
            // Created once per session from the static baseUrl and headers of the last login; the
            // handler shares this session's queue.
            worker = new BackgroundWorker(this);
            RequestEventHandler handler = new RequestEventHandler(this);
            client = new RequestClient(baseUrl, handler, headers);
        }
        // Called on every enqueue; BackgroundWorker.start spawns a thread only when none is
        // running.
        worker.start();
    }

    public String getSessionId() {
        return sessionId;
    }

    public Date getExpiry() {
        return expiry;
    }

}
