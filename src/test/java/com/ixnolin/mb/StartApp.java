/*
 * Runs the app as a user would, from the splash screen through sign-in to the main screen, against
 * a BankServer. show prints each screen's visible text and saves a PNG of it.
 */
package com.ixnolin.mb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnolin.mb.ac.SignIn;
import com.ixnolin.mb.ac.Splash;
import com.ixnolin.mb.ac.Waiting;
import com.ixnolin.mb.account.Square;
import com.ixnolin.resources.ViewIds;
import com.telvavex.android.widget.TextEdit;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program: the stand-in bank, then the app from its launcher, signing in as a seed user.
 * Prints what each screen shows and saves a picture of it under target/. Run by the README's start
 * command; not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Not extending BankTestSupport, so the server is started and stopped here by hand.
     */
    @Test
    public void start() throws Exception {
        // Started before Splash so that sign-in can reach the server.
        BankTestSupport.startBank();
        try {
            Splash splash = Robolectric.setupActivity(Splash.class);
            show(splash, "splash");
            SignIn signIn = BankTestSupport.next(splash, SignIn.class);
            show(signIn, "signin");
            ((TextEdit) signIn.findViewById(ViewIds.usernameEdit)).setValue("sara");
            ((TextEdit) signIn.findViewById(ViewIds.passwordEdit)).setValue("sara1234");
            signIn.findViewById(ViewIds.loginButton).performClick();
            Waiting waiting = BankTestSupport.next(signIn, Waiting.class);
            show(waiting, "waiting");
            Square square = BankTestSupport.next(waiting, Square.class);
            // Waits until the loader is no longer visible, so the picture shows loaded data.
            BankTestSupport.waitFor(() -> square.getLoader().getVisibility() != View.VISIBLE);
            show(square, "square");
        } finally {
            // Runs even when a step fails, so the server and session never outlive the run.
            BankTestSupport.stopBank();
        }
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        // NATIVE graphics mode makes draw produce real pixels. The decor view must already have a
        // non-zero size, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target/ has to exist.
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + file + ")");
    }

    static void print(View view) {
        // Skips hidden views along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets. A view with neither text nor hint prints
            // nothing.
            if (text.getText().length() > 0) {
                System.out.println("   " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("   [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
