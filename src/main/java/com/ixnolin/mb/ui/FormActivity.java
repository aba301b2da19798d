/*
 * Builds every form screen inside a shared frame. setContentView puts the frame up first and then
 * inflates the screen's own layout into its content area, so the header views exist before a
 * subclass calls initHeader. initHeader wires the close button and shows titleId; onPostCreate
 * shows the title again if it was set later and the title is still blank. getTitleBar, getLoader
 * and validate all look views up by id in that frame, so they depend on setContentView having run
 * first.
 */
package com.ixnolin.mb.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import com.ixnolin.resources.R;
import com.telvavex.ui.BaseActivity;
import com.telvavex.ui.validation.Validator;

/**
 * A screen with a header above its layout: an action button that closes the screen, the title
 * and a progress sign.
 */
public class FormActivity extends BaseActivity {

    /**
     * The title: a dimen item whose value is the title text. It is shown by initHeader and,
     * when set after it, once onCreate is over.
     */
    protected int titleId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout goes below the header, so the header's views can be looked up at once.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.form_frame);
        // Inflating into form_content attaches the layout there, so validate, which starts from
        // form_content, checks only the screen's own fields and never the header.
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.form_content));
    }

    /**
     * Wires the header's action button and shows the title chosen so far.
     */
    public void initHeader() {
        findViewById(R.id.header_action_button).setOnClickListener(new HeaderButtonListener(this));
        getTitleBar().updateTitle();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A title chosen after initHeader shows now, unless the screen has put one there itself.
        TitleBar titleBar = getTitleBar();
        // The null check covers screens whose layout has no header_title view, where findViewById
        // returns null.
        if (titleBar != null && titleBar.length() == 0)
            titleBar.updateTitle();
    }

    public TitleBar getTitleBar() {
        return (TitleBar) findViewById(R.id.header_title);
    }

    /**
     * The header's progress sign, shown while the screen waits for the server.
     */
    public Loader getLoader() {
        return (Loader) findViewById(R.id.header_progress);
    }

    /**
     * Runs the validators of the screen's layout; each failing one shows its message.
     */
    public boolean validate() {
        return Validator.validateAll(findViewById(R.id.form_content));
    }

    /**
     * Public: a listener of another class calls it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
