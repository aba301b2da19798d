/*
 * A RelativeLayout that keeps a reference to the BaseActivity showing it and checks its own
 * fields: validate hands this view to Validator.validateAll.
 */
package com.ixnolin.mb.ui;

import android.content.Context;
import android.widget.RelativeLayout;

import com.telvavex.ui.BaseActivity;
import com.telvavex.ui.validation.Validator;

/**
 * The body of a dialog form, tied to the screen that shows it.
 */
public class BaseLayout extends RelativeLayout {

    private BaseActivity activity;

    public BaseLayout(Context context) {
        super(context);
    }

    public void setActivity(BaseActivity activity) {
        // The constructor does not set the activity, so getActivity returns null until a caller
        // sets it here.
        this.activity = activity;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    /**
     * Runs the form's validators; each failing one shows its message.
     */
    public boolean validate() {
        return Validator.validateAll(this);
    }
}
