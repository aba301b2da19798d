package com.ixnolin.mb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.net.Session;
import app.net.SessionError;
import app.net.SessionListener;

import com.ixnolin.mb.ac.Waiting;
import com.ixnolin.mb.account.Square;
import com.ixnolin.resources.App;
import com.ixnolin.resources.ResourceIds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.bank.BankServer;

/**
 * Plumbing for tests that run the app against the stand-in bank in this JVM: start and stop it,
 * sign in a seed user, wait for the server's answers, open the screens the app starts.
 */
public final class BankTestSupport {

    /** For @Before: the stand-in bank on the port of the default server URL. */
    public static void startBank() throws Exception {
        BankServer.start(BankServer.DEFAULT_PORT);
    }

    /** For @After: ends the session, which drops the cached repositories, and stops the bank. */
    public static void stopBank() {
        Session.logout();
        BankServer.stop();
    }

    /** Signs in as the sign-in screen does, to the default server, and waits for the session. */
    public static void signIn(String username, String password) {
        Session.login(App.getInstance().getString(ResourceIds.defaultServerUrl), username, password,
                "UsernamePassword", new SessionListener() {
                    public void onLoginSuccess() {
                    }

                    public void onError(SessionError error) {
                    }

                    public void onSessionExpired() {
                    }
                }, App.getAppContext());
        waitUntil(Session::isLoggedIn);
    }

    /** Signs in, runs Waiting and returns the main screen it opens. */
    public static Square openSquare(String username, String password) {
        signIn(username, password);
        Robolectric.buildActivity(Waiting.class).setup();
        return next(Square.class);
    }

    /**
     * Runs the main looper, where the server's answers arrive, until the condition holds; fails
     * after ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the app starts an activity of this type, then creates and shows it. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
                if (type.getName().equals(intent.getComponent().getClassName())) {
                    started[0] = intent;
                    return true;
                }
            return false;
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The first view of this type in the tree, e.g. a menu or dialog form in a dialog's window. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
