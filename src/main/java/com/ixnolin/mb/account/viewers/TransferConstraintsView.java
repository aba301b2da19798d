package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.billing.TransferConstraints;
import app.db.NotificationEvent;

import com.telvavex.ui.gadget.MessageBox;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.FormActivity;

import java.util.Observable;
import java.util.Observer;

/**
 * Transfer constraints screen. It observes the shared TransferConstraints instance for results.
 */
public final class TransferConstraintsView extends FormActivity implements Observer {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.transfer_constraints);
        initHeader();

        refreshButton = (ImageView) findViewById(ViewIds.refresh_button);
        refreshButton.setOnClickListener(refreshClickListener);

        // Registered here and removed in onDestroy, so the shared instance does not keep notifying
        // a destroyed activity.
        TransferConstraints.getInstance().addObserver(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        TransferConstraints.getInstance().deleteObserver(this);
    }

    ImageView refreshButton;
    private View.OnClickListener refreshClickListener = new TransferConstraintsConfirmListener(this);

    /**
     * Every update re-enables refresh and hides the loading indicator. A NotificationEvent payload
     * is also shown as a message looked up under "common".
     */
    @Override
    public final void update(Observable observable, Object data) {
        refreshButton.setEnabled(true);
        getLoader().hide();
        if (data instanceof NotificationEvent) {
            MessageBox.show(this,
                    ErrorMessages.getMessage((NotificationEvent) data, "common"));
        }
    }

}
