/*
 * Checks that FormActivity's title bar shows the title whether titleId is set before or after
 * initHeader. The two subclasses differ only in that order, and a plain Application runs them, so
 * nothing else is set up.
 */
package com.ixnolin.mb.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.ixnolin.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormActivityTest {

    public static class TitleBeforeHeader extends FormActivity {
        @Override
        public void onCreate(Bundle state) {
            super.onCreate(state);
            setContentView(R.layout.welcome);
            // Set before initHeader, so the header can read it when it is built.
            titleId = R.string.app_name;
            initHeader();
        }
    }

    public static class TitleAfterHeader extends FormActivity {
        @Override
        public void onCreate(Bundle state) {
            super.onCreate(state);
            setContentView(R.layout.welcome);
            initHeader();
            // Set after initHeader, so the title must be read later than the header is built.
            titleId = R.string.app_name;
        }
    }

    @Test
    public void theTitleShowsWhicheverSideOfTheHeaderCallItIsSet() {
        // Both orders must show the app_name string, "Mobile Bank".
        assertEquals("Mobile Bank", Robolectric.setupActivity(TitleBeforeHeader.class).getTitleBar().getText().toString());
        assertEquals("Mobile Bank", Robolectric.setupActivity(TitleAfterHeader.class).getTitleBar().getText().toString());
    }
}
