/*
 * Runs a login and then a request against a BankServer on a local port. Callback results are
 * collected in order in got. await drives the main looper until the expected number of results has
 * arrived.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnolin.dto.BranchInfoListDto;
import com.ixnolin.resources.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.bank.BankServer;

/**
 * The protocol end to end through the app's own classes: a login and a request built by
 * RequestFactory and encrypted by EccChannel are understood by the stand-in bank, and its answer
 * comes back through ObjectSerializer and TypeMapper as the DTO the callback expects.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    /**
     * Shared by all callbacks. Its order is login first, then the request's result. On failure an
     * error message takes a slot instead, so the assertion shows that message.
     */
    private final List<Object> got = new ArrayList<>();

    @After
    public void tearDown() {
        BankServer.stop();
        // The server and Session.loggedIn are static, so both are reset to let the next test start
        // clean.
        Session.loggedIn = false;
    }

    /** Runs the main looper until the answers have arrived. */
    private void await(int count) throws InterruptedException {
        // Polls at most 500 times at 20 ms each, about 10 s. Each step idles the main looper so
        // that queued callbacks run. If time runs out, the following assertion fails.
        for (int i = 0; i < 500 && got.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void requestAndAnswerRoundTrip() throws Exception {
        BankServer.start(8741);
        Session.login("http://127.0.0.1:8741/", "sara", "sara1234", "UsernamePassword", new SessionListener() {
            public void onLoginSuccess() { got.add("login"); }
            // Storing the message instead of throwing makes a failed login visible in the
            // assertEquals output.
            public void onError(SessionError error) { got.add(error.getException().getMessage()); }
            public void onSessionExpired() { got.add("expired"); }
        }, App.getAppContext());
        await(1);
        assertEquals("login", got.get(0));

        Session.getInstance().enqueue(new Request(new Callback() {
            public void onSuccess(RequestResult result) { got.add(result.getResponse().getPayload()); }
            public void onFailure(RequestError error) { got.add(error.getException().getMessage()); }
        }, RequestFactory.keywordAllRequest()));
        await(2);
        // Index 1 is the second branch in the returned list.
        assertEquals("Vanak branch", ((BranchInfoListDto) got.get(1)).getItems()[1].getName());
    }
}
