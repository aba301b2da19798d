/*
 * Shared JUnit base and static helpers for UI tests against a BankServer. Subclasses get the
 * server started before each test and stopped, with the session ended, after it. The helpers poll
 * the main looper until answers arrive, move from one activity to the one it started, sign in, and
 * search or read view trees.
 */
package com.ixnolin.mb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import app.net.Session;
import app.net.SessionError;
import app.net.SessionListener;

import com.ixnolin.mb.ac.Waiting;
import com.ixnolin.mb.account.Square;
import com.ixnolin.resources.App;
import com.ixnolin.resources.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import standin.bank.BankServer;

/**
 * What the app's tests share: the stand-in bank, waiting for the server's answers, and moving on to
 * the screen an activity started. A test class that extends it has the bank running in each test.
 */
public class BankTestSupport {

    /**
     * The stand-in's port: -Dbank.port=N for runs side by side with others on one machine; the
     * app's default otherwise.
     */
    static final int PORT = Integer.getInteger("bank.port", BankServer.DEFAULT_PORT);

    @Before
    public void startBankFirst() throws Exception {
        startBank();
    }

    @After
    public void stopBankLast() {
        stopBank();
    }

    public static void startBank() throws Exception {
        // 15 * 60000 ms is 15 minutes, so a session does not expire during a test.
        BankServer.sessionLifetime = 15 * 60000L;
        BankServer.start(PORT);
    }

    /**
     * Also ends the session, which drops the app's cached data and its listeners: the app's
     * singletons outlive a test.
     */
    public static void stopBank() {
        Session.logout();
        BankServer.stop();
    }

    /**
     * Runs the main looper until the condition holds; answers arrive on other threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Robolectric's clock stands still, so the wait counts its own steps (10 s in all).
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // Runs the main-looper tasks that answers from other threads have posted.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checks once more after the loop, so a timeout fails with "timed out" and does not pass
        // silently.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The activity that the given one started, created and shown.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Waits with peek, which does not consume the intent.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so a second call to next on the same
        // activity waits for a new start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        // setup takes the new activity through create, start and resume, so it is shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Signs in as the sign-in screen does, to the default server, and waits for the session.
     */
    public static void signIn(String username, String password) {
        // The port in the default URL is swapped for PORT. When PORT is the default, the URL is
        // unchanged.
        Session.login(App.getInstance().getString(ResourceIds.defaultServerUrl).replace(":" + BankServer.DEFAULT_PORT, ":" + PORT), username, password,
                "UsernamePassword", new SessionListener() {
                    public void onLoginSuccess() {
                    }

                    public void onError(SessionError error) {
                    }

                    public void onSessionExpired() {
                    }
                }, App.getAppContext());
        // The listener ignores errors, so a failed login shows up only as a timeout here.
        waitFor(Session::isLoggedIn);
    }

    /**
     * Signs in, runs Waiting and returns the main screen it opens.
     */
    public static Square openSquare(String username, String password) {
        signIn(username, password);
        return next(Robolectric.buildActivity(Waiting.class).setup().get(), Square.class);
    }

    /**
     * The first view of this type in the tree, e.g. a menu or a dialog's form in its window.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        // Depth-first and pre-order, so the root itself is tested first. Returns null when nothing
        // in the tree matches.
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The first match found in a child's subtree ends the search.
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * The texts of a view and the views in it.
     */
    public static String text(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        String text = "";
        // Children that give "" add no spaces because of the trim. For example, children "A", ""
        // and "B" give "A B". A view that is neither a TextView nor a group gives "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            text = (text + " " + text(((ViewGroup) view).getChildAt(i))).trim();
        return text;
    }
}
