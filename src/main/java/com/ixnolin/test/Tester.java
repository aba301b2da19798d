/*
 * Activity built on FormActivity whose only added behaviour is to show the content layout from
 * Layouts when it is first created.
 */
package com.ixnolin.test;

import android.os.Bundle;

import com.ixnolin.resources.Layouts;
import com.ixnolin.mb.ui.FormActivity;

public class Tester extends FormActivity {
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.content);
    }

}
