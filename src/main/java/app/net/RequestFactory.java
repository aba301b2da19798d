/*
 * Builds the text requests sent for account, card, loan, transfer, payment and login operations.
 * Each public method fills a space-separated template by swapping placeholder words for encoded
 * values with replaceParam. Every method except loginRequest then passes the text to
 * createRequest, which encrypts it with the channel from EccChannel and puts the session id in
 * front. loginRequest instead puts either an encrypted symmetric key or the channel's public key
 * in front, and uses no session. All builders draw from the one static sequenceCounter, so every
 * request from the class shares a single running sequence number.
 */
package app.net;

import app.billing.AccountSummary;
import app.billing.AchReport;
import app.billing.Account;
import app.billing.BillReport;
import app.billing.Card;
import app.billing.ChequeType;
import app.billing.Currency;
import app.billing.EventData;
import app.billing.EventType;
import app.billing.IbanAccount;
import app.billing.Loan;
import app.billing.LoginRequest;
import app.billing.Period;
import app.billing.Periodic;
import app.billing.PeriodicalType;
import app.billing.PaymentField;
import app.billing.PaymentItem;
import app.billing.PaymentRequest;
import app.db.Database;
import app.net.message.Request;
import app.security.channel.CipherBase;
import app.security.channel.EccChannel;
import app.security.channel.SymmetricCipher;
import com.ixnolin.core.util.text.encoding.TextEncoder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Holds only static members, so every builder shares the same counter, separator and logger rather
 * than state per object.
 */
public final class RequestFactory {
    /**
     * Receives the fatal login error and the debug dumps of filled request text that several
     * builders write before encryption.
     */
    private static final Logger log = LoggerFactory.getLogger(RequestFactory.class);

    /**
     * Post-incremented once per built request: the first request gets "0", the next "1", and so
     * on. The increment happens while the template is filled, before any encryption, so a request
     * whose createRequest later throws still uses up its number. As a Java int it wraps to
     * Integer.MIN_VALUE after Integer.MAX_VALUE.
     */
    private static int sequenceCounter = 0;
    /**
     * Joins the prefix (session id, or login key material) to the encrypted body. The templates
     * themselves use literal spaces, not this field, so changing it only alters that one join.
     */
    private static String separator = " ";

    /**
     * Builds the login request outside createRequest, because no session id exists yet; the
     * encrypted text is preceded by key material chosen from the channel's type.
     */
    public static Request loginRequest(LoginRequest request) {
        // Unlike the other templates, this one carries no L= token, and "login" is a literal word
        // that no substitution targets.
        String text = "SequenceId CIF login Username Password LoginType";

        // Fills SequenceId first. The substituted values come later and are scanned by each
        // following replace, so the order of these calls decides what gets rewritten.
        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Username", request.getUsername());
        text = replaceParam(text, "Password", request.getPassword());
        // The login type enum is turned into its wire code by LoginRequest before encoding.
        text = replaceParam(text, "LoginType", LoginRequest.getLoginTypeCode(request.getLoginType()));

        StringBuilder requestBuilder = new StringBuilder();

        try {
            // The channel comes from the database context on each call. Its concrete type picks
            // the branch below.
            CipherBase channel = EccChannel.getInstance(Database.getInstance().getContext());

            if (channel instanceof SymmetricCipher) {
                // The raw symmetric key is Base64-encoded and then encrypted with the same
                // channel, so the server gets the key only in encrypted form.
                String key = SymmetricCipher.encodeBase64(((SymmetricCipher) channel).getKey());
                key = channel.encryptText(key);
                // The key follows "login" with no separator, giving "login<encryptedKey>
                // <encryptedText>".
                requestBuilder.append("login").append(key).append(separator).append(channel.encryptText(text));
            } else {
                // Any channel that is not a SymmetricCipher is cast to EccChannel. A channel of
                // neither type makes the cast throw, and the catch below turns that into a
                // RuntimeException.
                requestBuilder.append("LogOn").append(((EccChannel) channel).getPublicKey()).append(separator).append(channel.encryptText(text));
            }
        } catch (Throwable e) {
            // Every Throwable is logged and thrown on to the caller, so no partial login is sent.
            log.error("fatal", e);
            throw new RuntimeException(e);
        }

        // Reached only when one of the branches filled the builder; a failure has already thrown.
        return new Request(requestBuilder.toString());
    }

    /**
     * The caller's keyword is encoded into the Keyword slot. No call replaces "Language", so the
     * L=Language token is sent exactly as written, as in every template here that has it.
     */
    public static Request keywordRequest(String keyword) {
        String text = "SequenceId CIF A Keyword L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Keyword", keyword);

        return createRequest(text);
    }

    /**
     * Shared final step for every builder but login: encrypts the filled text and puts the current
     * session id and separator in front.
     */
    private static Request createRequest(String text) {
        Request request = null;

        try {
            CipherBase channel = EccChannel.getInstance(Database.getInstance().getContext());

            // The session id is not encrypted. A session id "S" and encrypted text "E" give "S E".
            request = new Request(Session.getInstance().getSessionId() + separator + channel.encryptText(text));

        } catch (Exception e) {
            // the caller sees the failure; no request without a body is queued
            throw new RuntimeException(e);
        }

        return request;
    }

    /**
     * Same template as keywordRequest with the keyword fixed to "all".
     */
    public static Request keywordAllRequest() {
        String text = "SequenceId CIF A Keyword L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Keyword", "all");

        return createRequest(text);
    }

    /**
     * Lists loans; only the sequence number and CIF vary.
     */
    public static Request loanListRequest() {
        String text = "SequenceId CIF li L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");

        return createRequest(text);
    }

    /**
     * The LoanCode slot is always the literal "LOAN", encoded like any other value.
     */
    public static Request loanPlanListRequest() {
        String text = "SequenceId CIF lo LoanCode L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "LoanCode", "LOAN");

        return createRequest(text);
    }

    /**
     * The only template here that has neither an L= token nor any field beyond sequence and CIF.
     */
    public static Request paymentServicesRequest() {
        String text = "SequenceId CIF PAYMENTSERVICES";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");

        return createRequest(text);
    }

    /**
     * Same "acc" operation as accountRequest but with no Deposit slot.
     */
    public static Request accountListRequest() {
        String text = "SequenceId CIF acc L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");

        return createRequest(text);
    }

    /**
     * Sends only the card number. PIN, CVV and expiry are not included, unlike the card operations
     * further down.
     */
    public static Request cardListRequest(Card card) {
        String text = "SequenceId CIF lc all Card L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Card", card.getNumber());

        return createRequest(text);
    }

    /**
     * The deposit number goes into the Deposit slot of the cheque-status template.
     */
    public static Request chequeStatusRequest(ChequeType chequeType, Account account) {
        String text = "SequenceId CIF LASTCHEQUESSTATUS ChequeType Deposit L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        // Only Outgoing maps to "M". Every other value, null included, maps to "T".
        text = replaceParam(text, "ChequeType", chequeType == ChequeType.Outgoing ? "M" : "T");
        text = replaceParam(text, "Deposit", account.getNumber());

        return createRequest(text);
    }

    /**
     * Same shape as balanceRequest; only the operation word differs ("acc" here, "bo" there).
     */
    public static Request accountRequest(Account account) {
        String text = "SequenceId CIF acc Deposit L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Deposit", account.getNumber());

        return createRequest(text);
    }

    /**
     * Fills the "bo" template with the account's number.
     */
    public static Request balanceRequest(Account account) {
        String text = "SequenceId CIF bo Deposit L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Deposit", account.getNumber());

        return createRequest(text);
    }

    /**
     * Looks up one auto transfer by deposit and serial.
     */
    public static Request autoTransferDetailRequest(Account account, String serial) {
        String text = "SequenceId CIF AUTOTRANSFERDETAIL Deposit Serial Status L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Deposit", account.getNumber());
        text = replaceParam(text, "Serial", serial);
        // Status is always the literal text "null", which still goes through the encoder.
        text = replaceParam(text, "Status", "null");

        return createRequest(text);
    }

    /**
     * startAt and closeAt are encoded as given, with no default for null or empty. The literal 100
     * is part of the template.
     */
    public static Request transactionListRequest(Account account, String startAt, String closeAt) {
        String text = "SequenceId CIF md 100 StartAt CloseAt Deposit L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "StartAt", startAt);
        text = replaceParam(text, "CloseAt", closeAt);
        text = replaceParam(text, "Deposit", account.getNumber());

        return createRequest(text);
    }

    /**
     * The two literal "all" tokens after Deposit are sent unchanged.
     */
    public static Request periodicListRequest(Account account) {
        String text = "SequenceId CIF pl Deposit all all L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Deposit", account.getNumber());

        return createRequest(text);
    }

    /**
     * Uses the "gi" operation, as depositInfoRequest does, but takes an Account and uses the
     * L=Language spelling.
     */
    public static Request depositIbanRequest(Account account) {
        String text = "SequenceId CIF gi Deposit L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Deposit", account.getNumber());

        return createRequest(text);
    }

    /**
     * Like transactionListRequest, it has a literal 100 token but no date range.
     */
    public static Request lastStatementRequest(Account account) {
        String text = "SequenceId CIF no 100 Deposit L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Deposit", account.getNumber());

        return createRequest(text);
    }

    /**
     * Card payment. The card's PIN, number, CVV and expiry, the item's server-side id and up to
     * five field pairs are all placed in one template.
     */
    public static Request paymentRequest(PaymentRequest request) {
        String text = "SequenceId CIF PAYMENT PIN PAN CVV ExpiresAt PaymentId PRM0 VAL0 PRM1 VAL1 PRM2 VAL2 PRM3 VAL3 PRM4 VAL4 EMAIL PHONE_NUMBER";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "PIN", request.getCard().getPin());
        text = replaceParam(text, "PAN", request.getCard().getNumber());
        text = replaceParam(text, "CVV", request.getCard().getCvv());
        text = replaceParam(text, "ExpiresAt", request.getCard().getExpiresAt());
        text = replaceParam(text, "PaymentId", request.getPaymentItem().getServerSideId());
        // Field pairs are filled before EMAIL and PHONE_NUMBER. Those two replacements therefore
        // also scan the field names and values already in the text.
        text = appendParams(text, request.getPaymentItem());
        text = replaceParam(text, "EMAIL", request.getEmail());
        text = replaceParam(text, "PHONE_NUMBER", request.getPhoneNumber());

        return createRequest(text);
    }

    // Fills the five PRM/VAL slots from the payment fields; unused slots get "null".
    private static String appendParams(String text, PaymentItem paymentItem) {
        // This branch and the general loop below with j = 0 give the same result: all five PRM and
        // VAL slots become "null".
        if (paymentItem.getFields().isEmpty()) {
            for (int i = 0; i < 5; i++) {
                text = replaceParam(text, "PRM" + String.valueOf(i), "null");
                text = replaceParam(text, "VAL" + String.valueOf(i), "null");
            }
        } else {
            int j = 0;
            // Fills slots in the order getFields returns. With more than five fields, the names
            // PRM5, VAL5 and higher match nothing in the template, so those fields are not sent.
            for (PaymentField field : paymentItem.getFields()) {
                text = replaceParam(text, "PRM" + String.valueOf(j), field.getName());
                text = replaceParam(text, "VAL" + String.valueOf(j), field.getValue());

                j++;
            }

            // Pads the remaining slots. For example, two fields fill PRM0/VAL0 and PRM1/VAL1, and
            // this loop sets PRM2 through PRM4 and VAL2 through VAL4 to "null".
            for (int i = j; i < 5; i++) {
                text = replaceParam(text, "PRM" + String.valueOf(i), "null");
                text = replaceParam(text, "VAL" + String.valueOf(i), "null");
            }
        }

        return text;
    }

    /**
     * Previews a payment with the same field slots as paymentRequest but without card data, email
     * or phone.
     */
    public static Request paymentPreviewRequest(PaymentRequest request) {
        String text = "SequenceId CIF PAYMENTPREVIEW PaymentId PRM0 VAL0 PRM1 VAL1 PRM2 VAL2 PRM3 VAL3 PRM4 VAL4";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "PaymentId", request.getPaymentItem().getServerSideId());
        text = appendParams(text, request.getPaymentItem());

        // Logs the filled text before createRequest encrypts it.
        log.debug(text);

        return createRequest(text);
    }

    /**
     * Pays a bill from a deposit. Email and phone are encoded as given, with no "null" default.
     */
    public static Request billPaymentRequest(Account account, String billId, String paymentId, String email, String phoneNumber) {
        String text = "SequenceId CIF DBP BILL_ID PAYMENT_ID DEPOSIT EMAIL PHONE_NUMBER L=LANGUAGE";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "BILL_ID", billId);
        text = replaceParam(text, "PAYMENT_ID", paymentId);
        text = replaceParam(text, "DEPOSIT", account.getNumber());
        text = replaceParam(text, "EMAIL", email);
        text = replaceParam(text, "PHONE_NUMBER", phoneNumber);

        return createRequest(text);
    }

    /**
     * Card bill payment, the "cbp" counterpart of billPaymentRequest. It takes card credentials
     * instead of a deposit.
     */
    public static Request cardBillPaymentRequest(Card card, String billingId, String paymentId, String email, String phoneNumber) {
        String text = "SequenceId CIF cbp PIN PAN CVV ExpiresAt BillingId PaymentId Email PhoneNumber L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "PIN", card.getPin());
        text = replaceParam(text, "PAN", card.getNumber());
        text = replaceParam(text, "CVV", card.getCvv());
        text = replaceParam(text, "ExpiresAt", card.getExpiresAt());
        text = replaceParam(text, "BillingId", billingId);
        text = replaceParam(text, "PaymentId", paymentId);
        text = replaceParam(text, "Email", email);
        text = replaceParam(text, "PhoneNumber", phoneNumber);

        return createRequest(text);
    }

    /**
     * Asks for the auto-transfer list with no filters. The amounts and start date are the text
     * "null", and the deposit is "0-0-0-0".
     */
    public static Request autoTransferListRequest() {
        String text = "SequenceId CIF AUTOTRANSFERLIST aAmount bAmount startAt deposit L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "aAmount", "null");
        text = replaceParam(text, "bAmount", "null");
        text = replaceParam(text, "startAt", "null");
        text = replaceParam(text, "deposit", "0-0-0-0");

        return createRequest(text);
    }

    /**
     * The amount is turned into text with String.valueOf, which uses BigDecimal.toString: new
     * BigDecimal("1E+3") is sent as "1E+3", and a null amount becomes "null". termSize, count,
     * startsAt and termType are encoded as given.
     */
    public static Request autoTransferRequest(Account source, Account target, BigDecimal amount, String termSize, String count, String startsAt, String termType) {
        String text = "SequenceId CIF AUTOTRANSFER Amount TermSize Count StartsAt TermType Source Target L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Amount", String.valueOf(amount));
        text = replaceParam(text, "TermSize", termSize);
        text = replaceParam(text, "Count", count);
        text = replaceParam(text, "StartsAt", startsAt);
        text = replaceParam(text, "TermType", termType);
        text = replaceParam(text, "Source", source.getNumber());
        text = replaceParam(text, "Target", target.getNumber());

        return createRequest(text);
    }

    /**
     * Only the phone number gets a "null" default. Names and IBAN go in as given, and the amount
     * follows the BigDecimal text rules used in autoTransferRequest.
     */
    public static Request rtgTransferRequest(Account account, String nameFirst, String nameLast, String telPhone, String iban, BigDecimal amount) {
        String text = "SequenceId CIF RT Amount IBAN NameFrst NameLast Telphone Deposit L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Amount", String.valueOf(amount));
        text = replaceParam(text, "IBAN", iban);
        text = replaceParam(text, "NameFrst", nameFirst);
        text = replaceParam(text, "NameLast", nameLast);
        // A null or empty phone both become the literal "null", so the slot never ends up empty.
        text = replaceParam(text, "Telphone", telPhone == null || telPhone.length() == 0 ? "null" : telPhone);
        text = replaceParam(text, "Deposit", account.getNumber());

        return createRequest(text);
    }

    /**
     * ACH transfer from a deposit to an IBAN, with one combined name slot instead of first and
     * last names.
     */
    public static Request achTransferRequest(Account account, String name, String iban, BigDecimal amount) {
        String text = "SequenceId CIF achTransfer Amount IBAN Name Deposit L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Amount", String.valueOf(amount));
        text = replaceParam(text, "IBAN", iban);
        text = replaceParam(text, "Name", name);
        text = replaceParam(text, "Deposit", account.getNumber());

        return createRequest(text);
    }

    /**
     * Same "gi" operation as depositIbanRequest but keyed on an IbanAccount. It fills DEPOSIT
     * before CIF, which works because neither name contains the other.
     */
    public static Request depositInfoRequest(IbanAccount iban) {
        String text = "SequenceId CIF gi DEPOSIT L=LANGUAGE";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "DEPOSIT", iban.getNumber());
        text = replaceParam(text, "CIF", "0");

        log.debug(text);

        return createRequest(text);
    }

    /**
     * Cancels an auto transfer by its serial alone.
     */
    public static Request cancelAutoTransferRequest(String serial) {
        String text = "SequenceId CIF CANCELAUTOTRANSFER Serial L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Serial", serial);

        return createRequest(text);
    }

    /**
     * Both PINs are encoded into the template in plain form; encryption happens only in
     * createRequest.
     */
    public static Request changeSecondPasswordRequest(String oldPin, String newPin) {
        String text = "SequenceId CIF CHANGESECONDPASSWORD oldPin newPin L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "oldPin", oldPin);
        text = replaceParam(text, "newPin", newPin);

        return createRequest(text);
    }

    /**
     * Fixed query with no caller input. The date bounds are literals, the amounts are "0", serial
     * and status are "null", and both accounts are "0-0-0-0".
     */
    public static Request destinationAutoTransferDefaultRequest() {
        String text = "SequenceId CIF DESTINATIONAUTOTRANSFERLIST aDate bDate aAmount bAmount serial status source target L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "aDate", "13800101");
        text = replaceParam(text, "bDate", "13950101");
        text = replaceParam(text, "aAmount", "0");
        text = replaceParam(text, "bAmount", "0");
        text = replaceParam(text, "serial", "null");
        text = replaceParam(text, "status", "null");
        text = replaceParam(text, "source", "0-0-0-0");
        text = replaceParam(text, "target", "0-0-0-0");

        return createRequest(text);
    }

    /**
     * Same template as destinationAutoTransferDefaultRequest, filled from an EventData. Missing
     * fields fall back to "0", "null" or "0-0-0-0".
     */
    public static Request destinationAutoTransferListRequest(EventData eventData) {
        String text = "SequenceId CIF DESTINATIONAUTOTRANSFERLIST aDate bDate aAmount bAmount serial status source target L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");

        // aDate comes from orderSerial and bDate from eventSerial. A null or empty value becomes
        // "0".
        String aDate = eventData.orderSerial == null || eventData.orderSerial.length() == 0 ? "0" : eventData.orderSerial;
        String bDate = eventData.eventSerial == null || eventData.eventSerial.length() == 0 ? "0" : eventData.eventSerial;
        // A null amount becomes "0". Otherwise String.valueOf gives the value's own text.
        String aAmount = eventData.amount == null ? "0" : String.valueOf(eventData.amount);
        String bAmount = eventData.transferredAmount == null ? "0" : String.valueOf(eventData.transferredAmount);
        String status = "null";
        String source = "0-0-0-0";
        // The target slot takes the event's source account number. The source slot is always
        // "0-0-0-0".
        String target = eventData.source == null ? "0-0-0-0" : eventData.source.getNumber();

        text = replaceParam(text, "aDate", aDate);
        text = replaceParam(text, "bDate", bDate);
        text = replaceParam(text, "aAmount", aAmount);
        text = replaceParam(text, "bAmount", bAmount);
        // The serial and status slots both get the same "null" text.
        text = replaceParam(text, "serial", status);
        text = replaceParam(text, "status", status);
        text = replaceParam(text, "source", source);
        text = replaceParam(text, "target", target);

        return createRequest(text);
    }

    /**
     * Asks for the status of a payment request by its request id and payment id.
     */
    public static Request paymentRequestStatusRequest(String requestId, String paymentId) {
        String text = "SequenceId CIF ar RequestId PaymentId L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "RequestId", requestId);
        text = replaceParam(text, "PaymentId", paymentId);

        return createRequest(text);
    }

    /**
     * Asks about one loan by its number.
     */
    public static Request loanRequest(Loan loan) {
        String text = "SequenceId CIF T Loan L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Loan", loan.getNumber());

        return createRequest(text);
    }

    /**
     * depositNumber is a plain string, not an Account, and is encoded as given.
     */
    public static Request loanPaymentRequest(BigDecimal amount, Loan loan, String depositNumber) {
        String text = "SequenceId CIF LP Amount LoanNumber DepositNumber L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Amount", String.valueOf(amount));
        text = replaceParam(text, "LoanNumber", loan.getNumber());
        text = replaceParam(text, "DepositNumber", depositNumber);

        return createRequest(text);
    }

    /**
     * Bill and pay ids come from the report. The text is logged before encryption.
     */
    public static Request billPayInquiryRequest(BillReport billReport) {
        String text = "SequenceId CIF BRP BILLID PAYID L=LANGUAGE";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "BILLID", billReport.getBillId());
        text = replaceParam(text, "PAYID", billReport.getPayId());

        log.debug(text);

        return createRequest(text);
    }

    /**
     * Maps the event type to a transfer-type number for the constraint lookup.
     */
    public static Request transferConstraintRequest(EventType eventType) {
        String text = "SequenceId CIF TransferConstraint TransferType L=Language";
        // Kept for any enum value that no case below matches.
        int transferType = -4321761;
        // A null eventType makes this switch throw NullPointerException before any substitution,
        // so the counter is not advanced.
        switch (eventType) {
            case NTO:
                transferType = 48;
                break;
            case NTI:
                transferType = 484848;
                break;
            case SOO:
                transferType = 52;
                break;
            case SOI:
                transferType = 525252;
                break;
            case ACH:
                transferType = 134;
                break;
            case RTG:
                transferType = 112;
                break;
        }
        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "TransferType", String.valueOf(transferType));
        text = replaceParam(text, "CIF", "0");

        log.debug(text);

        return createRequest(text);
    }


    /**
     * Each filter falls back to "null" when it is null or empty, and the source deposit falls back
     * to "0-0-0-0". A fully empty report therefore gives the same values as
     * achReportDefaultRequest.
     */
    public static Request achReportRequest(AchReport achReport) {
        String text = "SequenceId CIF AchReport FromRegisterDate ToRegisterDate ReferenceId DestinationIban SourceDeposit L=Language";

        String fromRegisterDate = achReport.fromRegisterDate == null || achReport.fromRegisterDate.length() == 0 ? "null" : achReport.fromRegisterDate;
        String toRegisterDate = achReport.toRegisterDate == null || achReport.toRegisterDate.length() == 0 ? "null" : achReport.toRegisterDate;
        String referenceId = achReport.referenceId == null || achReport.referenceId.length() == 0 ? "null" : achReport.referenceId;
        String destinationIban = achReport.destinationIban == null || achReport.destinationIban.length() == 0 ? "null" : achReport.destinationIban;
        // Only the source deposit defaults to the "0-0-0-0" account text rather than to "null".
        String sourceDeposit = achReport.sourceDeposit == null ? "0-0-0-0" : achReport.sourceDeposit.getNumber();

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "FromRegisterDate", fromRegisterDate);
        text = replaceParam(text, "ToRegisterDate", toRegisterDate);
        text = replaceParam(text, "ReferenceId", referenceId);
        text = replaceParam(text, "DestinationIban", destinationIban);
        text = replaceParam(text, "SourceDeposit", sourceDeposit);

        log.debug(text);

        return createRequest(text);
    }

    /**
     * The DATE slot is always "null", so the receipt request carries no date from the caller.
     */
    public static Request receiptRequest() {
        String text = "SequenceId CIF RECEIPT DATE L=LANGUAGE";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "DATE", "null");
        text = replaceParam(text, "CIF", "0");

        log.debug(text);

        return createRequest(text);
    }

    /**
     * PSD payment from a deposit. It carries second PIN, OTP and ticket in place of card data,
     * plus the same five field slots as paymentRequest.
     */
    public static Request psdPaymentRequest(PaymentRequest request) {
        String text = "SequenceId CIF PSD DEPOSIT PAYMENT_ID PIN2 OTP TICKET PRM0 VAL0 PRM1 VAL1 PRM2 VAL2 PRM3 VAL3 PRM4 VAL4 EMAIL PHONE_NUMBER";

        // Each of the three credentials is sent only when its has-flag is set. Otherwise its slot
        // gets "null", even if a value is stored.
        String pin = request.getPsdInfo().hasPin() ? request.getPsdInfo().getPin() : "null";
        String otp = request.getPsdInfo().hasOtp() ? request.getPsdInfo().getOtp() : "null";
        String ticket = request.getPsdInfo().hasTicket() ? request.getPsdInfo().getTicket() : "null";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "DEPOSIT", request.getDeposit().getNumber());
        text = replaceParam(text, "PAYMENT_ID", request.getPaymentItem().getServerSideId());
        text = replaceParam(text, "PIN2", pin);
        text = replaceParam(text, "OTP", otp);
        text = replaceParam(text, "TICKET", ticket);
        text = appendParams(text, request.getPaymentItem());
        text = replaceParam(text, "EMAIL", request.getEmail());
        text = replaceParam(text, "PHONE_NUMBER", request.getPhoneNumber());


        return createRequest(text);
    }

    /**
     * Answers a transfer challenge. Any of PIN, OTP or ticket may be missing.
     */
    public static Request transferTicketRequest(String requestId, String pin, String otp, String ticket) {
        String text = "SequenceId CIF tar RequestId PIN Ticket OTP L=Language";

        // Reassigns the parameters so that null or empty inputs become the literal "null" before
        // encoding.
        pin = pin == null || pin.length() == 0 ? "null" : pin;
        otp = otp == null || otp.length() == 0 ? "null" : otp;
        ticket = ticket == null || ticket.length() == 0 ? "null" : ticket;

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "RequestId", requestId);
        text = replaceParam(text, "PIN", pin);
        text = replaceParam(text, "Ticket", ticket);
        text = replaceParam(text, "OTP", otp);

        return createRequest(text);
    }

    /**
     * The parameters come as source then target, but the template lists TargetDeposit before
     * SourceDeposit. Each value is placed by name, so the argument order does not change the
     * output.
     */
    public static Request sourceTransferRequest(String sourceDeposit, String targetDeposit, BigDecimal amount) {
        String text = "SequenceId CIF at Amount TargetDeposit SourceDeposit L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Amount", String.valueOf(amount));
        text = replaceParam(text, "TargetDeposit", targetDeposit);
        text = replaceParam(text, "SourceDeposit", sourceDeposit);

        return createRequest(text);
    }

    /**
     * Standing-order query. Every filter is optional and falls back to "null", with "0-0-0-0" for
     * a missing deposit.
     */
    public static Request standOrderListRequest(AccountSummary summary) {
        String text = "SequenceId CIF StandOrderList minAmount maxAmount minTransferDate maxTransferDate minRegisterDate maxRegisterDate deposit status L=Language";

        String minTransferDate = summary.minTransferDate == null || summary.minTransferDate.length() == 0 ? "null" : summary.minTransferDate;
        String maxTransferDate = summary.maxTransferDate == null || summary.maxTransferDate.length() == 0 ? "null" : summary.maxTransferDate;
        String minRegisterDate = summary.minRegisterDate == null || summary.minRegisterDate.length() == 0 ? "null" : summary.minRegisterDate;
        String maxRegisterDate = summary.maxRegisterDate == null || summary.maxRegisterDate.length() == 0 ? "null" : summary.maxRegisterDate;
        // -1 means no limit only when toPlainString is exactly "-1". A value of -1.0 gives "-1.0",
        // does not match, and is sent as a bound.
        String minAmount = summary.minAmount == null || summary.minAmount.toPlainString().equals("-1") ? "null" : String.valueOf(summary.minAmount);
        String maxAmount = summary.maxAmount == null || summary.maxAmount.toPlainString().equals("-1") ? "null" : String.valueOf(summary.maxAmount);
        String deposit = summary.deposit == null ? "0-0-0-0" : summary.deposit.getNumber();
        String status = summary.status == null || summary.status.length() == 0 ? "null" : summary.status;
        // The fallbacks are settled before any substitution. From here on, only the order of the
        // replace calls matters.
        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "minAmount", minAmount);
        text = replaceParam(text, "maxAmount", maxAmount);
        text = replaceParam(text, "minTransferDate", minTransferDate);
        text = replaceParam(text, "maxTransferDate", maxTransferDate);
        text = replaceParam(text, "minRegisterDate", minRegisterDate);
        text = replaceParam(text, "maxRegisterDate", maxRegisterDate);
        text = replaceParam(text, "status", status);
        text = replaceParam(text, "deposit", deposit);

        log.debug(text);

        return createRequest(text);
    }

    /**
     * Same card-credential template as cardHoldRequest and cardStatusRequest; only the operation
     * word ("cb", "ht", "cs") differs.
     */
    public static Request cardBalanceRequest(Card card) {
        String text = "SequenceId CIF cb PIN PAN CVV ExpiresAt L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "PIN", card.getPin());
        text = replaceParam(text, "PAN", card.getNumber());
        text = replaceParam(text, "CVV", card.getCvv());
        text = replaceParam(text, "ExpiresAt", card.getExpiresAt());

        return createRequest(text);
    }

    /**
     * Places the card's PIN, number, CVV and expiry under the "ht" operation.
     */
    public static Request cardHoldRequest(Card card) {
        String text = "SequenceId CIF ht PIN PAN CVV ExpiresAt L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "PIN", card.getPin());
        text = replaceParam(text, "PAN", card.getNumber());
        text = replaceParam(text, "CVV", card.getCvv());
        text = replaceParam(text, "ExpiresAt", card.getExpiresAt());

        return createRequest(text);
    }

    /**
     * Places the card's PIN, number, CVV and expiry under the "cs" operation.
     */
    public static Request cardStatusRequest(Card card) {
        String text = "SequenceId CIF cs PIN PAN CVV ExpiresAt L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "PIN", card.getPin());
        text = replaceParam(text, "PAN", card.getNumber());
        text = replaceParam(text, "CVV", card.getCvv());
        text = replaceParam(text, "ExpiresAt", card.getExpiresAt());

        return createRequest(text);
    }

    /**
     * The PIN, CVV and expiry all come from the source card. From the target only its number is
     * used.
     */
    public static Request cardToCardTransferRequest(Card source, Card target, BigDecimal amount) {
        String text = "SequenceId CIF tr PIN Amount SourcePAN CVV ExpiresAt TargetPAN L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "PIN", source.getPin());
        text = replaceParam(text, "Amount", String.valueOf(amount));
        text = replaceParam(text, "SourcePAN", source.getNumber());
        text = replaceParam(text, "CVV", source.getCvv());
        text = replaceParam(text, "ExpiresAt", source.getExpiresAt());
        text = replaceParam(text, "TargetPAN", target.getNumber());

        return createRequest(text);
    }

    /**
     * Uses the same "tr" template as cardToCardTransferRequest. The target account's number goes
     * into the TargetPAN slot.
     */
    public static Request cardTransferRequest(Card source, Account target, BigDecimal amount) {
        String text = "SequenceId CIF tr PIN Amount SourcePAN CVV ExpiresAt TargetPAN L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "PIN", source.getPin());
        text = replaceParam(text, "Amount", String.valueOf(amount));
        text = replaceParam(text, "SourcePAN", source.getNumber());
        text = replaceParam(text, "CVV", source.getCvv());
        text = replaceParam(text, "ExpiresAt", source.getExpiresAt());
        text = replaceParam(text, "TargetPAN", target.getNumber());

        return createRequest(text);
    }

    /**
     * Uses the uppercase "TR" operation, with the IBAN in a TargetIban slot instead of a card
     * number.
     */
    public static Request cardToIbanTransferRequest(Card source, String iban, BigDecimal amount) {
        String text = "SequenceId CIF TR PIN Amount SourcePAN CVV ExpiresAt TargetIban L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "PIN", source.getPin());
        text = replaceParam(text, "Amount", String.valueOf(amount));
        text = replaceParam(text, "SourcePAN", source.getNumber());
        text = replaceParam(text, "CVV", source.getCvv());
        text = replaceParam(text, "ExpiresAt", source.getExpiresAt());
        text = replaceParam(text, "TargetIban", iban);

        return createRequest(text);
    }

    /**
     * The current PIN comes from the card and the new one from the argument. OldPIN and NewPIN are
     * separate names, so neither replacement touches the other.
     */
    public static Request changePinRequest(Card card, String pin) {
        String text = "SequenceId CIF cc OldPIN PAN CVV ExpiresAt NewPIN L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "OldPIN", card.getPin());
        text = replaceParam(text, "PAN", card.getNumber());
        text = replaceParam(text, "CVV", card.getCvv());
        text = replaceParam(text, "ExpiresAt", card.getExpiresAt());
        text = replaceParam(text, "NewPIN", pin);

        return createRequest(text);
    }

    public static Request addPeriodicRequest(Periodic periodic) {
        // PeriodicalBalance selects "bp", and every other type selects "sp".
        String text = periodic.getType() == PeriodicalType.PeriodicalBalance ? "SequenceId CIF bp Period Deposit L=Language" : "SequenceId CIF sp Period Deposit L=Language";
        // Daily maps to "1", Weekly to "7", and any other duration, null included, to "30".
        String period = periodic.getDurationType() == Period.Daily ? "1" : periodic.getDurationType() == Period.Weekly ? "7" : "30";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Period", String.valueOf(period));
        text = replaceParam(text, "Deposit", periodic.getDeposit().getNumber());

        return createRequest(text);
    }

    public static Request cancelPeriodicRequest(Periodic periodic) {
        // Same mapping as addPeriodicRequest, with PBCA for PeriodicalBalance and PSCA for
        // every other type.
        String text = periodic.getType() == PeriodicalType.PeriodicalBalance ? "SequenceId CIF PBCA Period Deposit L=Language" : "SequenceId CIF PSCA Period Deposit L=Language";
        String period = periodic.getDurationType() == Period.Daily ? "1" : periodic.getDurationType() == Period.Weekly ? "7" : "30";

        // Fills the chosen cancel template with the same period text and deposit number that
        // addPeriodicRequest would send.
        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "Period", String.valueOf(period));
        text = replaceParam(text, "Deposit", periodic.getDeposit().getNumber());

        return createRequest(text);
    }

    /**
     * Same "lc all" form as cardListRequest but with no card number, so it covers all cards.
     */
    public static Request allCardsRequest() {
        String text = "SequenceId CIF lc all L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");

        return createRequest(text);
    }

    /**
     * Fetches the top-up options. The text is logged before encryption.
     */
    public static Request topUpListRequest() {
        String text = "SequenceId CIF GETTOPUP L=LANGUAGE";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");

        log.debug(text);

        return createRequest(text);
    }

    /**
     * All card and top-up values arrive as raw strings, the amount included, and are encoded as
     * given.
     */
    public static Request topUpRequest(String pan, String pin2, String cvv2, String expiresAt, String phoneNumber, String amount) {
        String text = "SequenceId CIF TOPUP PIN PAN CVV EXP PHONE AMOUNT L=LANGUAGE";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "PIN", pin2);
        text = replaceParam(text, "PAN", pan);
        text = replaceParam(text, "CVV", cvv2);
        text = replaceParam(text, "EXP", expiresAt);
        text = replaceParam(text, "PHONE", phoneNumber);
        text = replaceParam(text, "AMOUNT", amount);

        return createRequest(text);
    }

    /**
     * Puts any number of currency codes into one slot, so it cannot use replaceParam's
     * single-value form.
     */
    public static Request currencyRequest(ArrayList<Currency> currencies) {
        String text = "SequenceId CIF U CurrencyCode L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");

        StringBuilder sb = new StringBuilder();
        for (Currency c : currencies) {
            sb.append(c.getCode()).append(' ');
        }

        // Uses String.replace directly, so the codes are not passed through TextEncoder. Each code
        // is followed by a space: codes X and Y give "X Y ", and an empty list leaves the slot
        // empty.
        return createRequest(text.replace("CurrencyCode", sb));
    }

    /**
     * The literal withGroup token after the type is sent unchanged.
     */
    public static Request depositTypeRequest(String type) {
        String text = "SequenceId CIF R DepositType withGroup L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "DepositType", type);

        return createRequest(text);
    }

    /**
     * Both usernames are encoded. oldUsername is replaced first; neither name contains the other.
     */
    public static Request changeUsernameRequest(String oldUser, String newUser) {
        String text = "SequenceId CIF CHANGEUSERNAME oldUsername newUsername L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "oldUsername", oldUser);
        text = replaceParam(text, "newUsername", newUser);

        return createRequest(text);
    }

    // Values are encoded before they are put in place of the parameter name.
    private static String replaceParam(String original, String param, String value) {
        // String.replace is literal, not regex, and rewrites every occurrence of param anywhere in
        // the text, values already substituted included. That is why each template gives its
        // placeholders distinct names.
        return original.replace(param, TextEncoder.encode(value));
    }

    /**
     * Both passwords are encoded into the template in plain form; createRequest encrypts the whole
     * text afterwards.
     */
    public static Request changePasswordRequest(String oldPassword, String newPassword) {
        String text = "SequenceId CIF cp oldPassword newPassword L=Language";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "oldPassword", oldPassword);
        text = replaceParam(text, "newPassword", newPassword);

        return createRequest(text);
    }

    /**
     * Cancels an ACH transfer by serial. The text is logged before encryption.
     */
    public static Request cancelAchTransferRequest(String serial) {
        String text = "SequenceId CIF cancelAchTransfer serial L=LANGUAGE";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "serial", serial);

        log.debug(text);

        return createRequest(text);
    }

    /**
     * The extra spaces between the template's tokens survive substitution, so the fields here are
     * split by more than one space. This template has a Serial slot where achReportRequest has
     * ReferenceId.
     */
    public static Request achReportDefaultRequest() {
        String text = "SequenceId CIF AchReport FromRegisterDate  ToRegisterDate  Serial   DestinationIban  SourceDeposit  L=Language";

        // Fixed defaults with no caller input: "null" filters and the "0-0-0-0" source deposit.
        String fromRegisterDate = "null";
        String toRegisterDate = "null";
        String serial = "null";
        String destinationIban = "null";
        String sourceDeposit = "0-0-0-0";

        text = replaceParam(text, "SequenceId", String.valueOf(sequenceCounter++));
        text = replaceParam(text, "CIF", "0");
        text = replaceParam(text, "FromRegisterDate", fromRegisterDate);
        text = replaceParam(text, "ToRegisterDate", toRegisterDate);
        text = replaceParam(text, "Serial", serial);
        text = replaceParam(text, "DestinationIban", destinationIban);
        text = replaceParam(text, "SourceDeposit", sourceDeposit);

        log.debug(text);

        return createRequest(text);
    }
}
