/*
 * Drives RequestEventHandler directly, with no network. Each test gets a fresh Session with an
 * empty queue and one listener. Replies are passed to onExchangeCompleted, and callbacks and
 * listener events are recorded in seen, in the order they happened.
 */
package app.net;

import static org.junit.Assert.assertEquals;

import app.db.Database;
import app.net.message.EncryptedPayload;
import app.security.channel.EccChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * How RequestEventHandler hands answers on: a session-expired reply fails the whole queue, an error
 * DTO fails its request, and general_expireSession also tells the listeners; a login answer that
 * can't be read is an error to them.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestEventHandlerTest {

    private final List<String> seen = new ArrayList<>();
    private Session session;
    private RequestEventHandler handler;

    @Before
    public void setUp() {
        session = new Session();
        // The queue is replaced with a new empty one, so only requests enqueued in this test are
        // present.
        session.requestQueue = new ConcurrentLinkedQueue();
        handler = new RequestEventHandler(session);
        // Session.listeners is static, so replacing it keeps listeners from earlier tests from
        // recording events here.
        Session.listeners = new ArrayList();
        Session.listeners.add(new SessionListener() {
            public void onLoginSuccess() { }
            public void onError(SessionError error) { seen.add("error"); }
            public void onSessionExpired() { seen.add("expired"); }
        });
    }

    private void enqueue(final String name) {
        // The request carries no body because only its callback is used, and its name tags what it
        // records.
        session.requestQueue.add(new Request(new Callback() {
            public void onSuccess(RequestResult result) { seen.add(name + " ok"); }
            public void onFailure(RequestError error) { seen.add(name + " " + error.getException().getMessage()); }
        }, null));
    }

    /** The reply the server sends: a BaseDto (serial id 22) with success=false and the error key, encrypted. */
    private void answerError(String key) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(1);
        // The serial id follows the leading byte. success=false then makes this an error reply
        // carrying the key as its message.
        out.writeShort(22);
        out.writeBoolean(false);
        out.writeByte(1);
        out.writeUTF(key);
        // Every byte is ASCII, so the channel's UTF-8 text encryption carries them unchanged.
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        String reply = EccChannel.getInstance(Database.getInstance().getContext()).encryptText(text);
        // Each call completes the request at the head of the queue.
        handler.onExchangeCompleted(new ExchangeCompletedEvent(null, new EncryptedPayload(reply)));
    }

    @Test
    public void sessionExpireFailsTheWholeQueue() {
        enqueue("a");
        enqueue("b");
        // This payload is plain text and is not encrypted, yet it still fails every queued
        // request.
        handler.onExchangeCompleted(new ExchangeCompletedEvent(null, new EncryptedPayload("error=sessionExpire")));
        // Both requests fail before the listener hears of the expiry, and the queue ends empty.
        assertEquals("[a error=sessionExpire, b error=sessionExpire, expired]", seen.toString());
        assertEquals(0, session.requestQueue.size());
    }

    @Test
    public void errorDtoFailsItsRequestAndExpiredSessionTellsListeners() throws Exception {
        enqueue("a");
        enqueue("b");
        answerError("notFindAnswer");
        answerError("general_expireSession");
        // Requests fail in queue order. Only general_expireSession also reaches the listener as
        // expired.
        assertEquals("[a notFindAnswer, b general_expireSession, expired]", seen.toString());
    }

    @Test
    public void aLoginAnswerThatIsNotTheBanksIsAnError() {
        // A reply that is not in the bank's format gives the listener exactly one onError.
        new LoginHandler().onExchangeCompleted(new ExchangeCompletedEvent(null, new EncryptedPayload("<html>")));
        assertEquals("[error]", seen.toString());
    }
}
