/*
 * Base of the main screen: onCreate asks the subclass for its leading pages through addPages, then
 * adds the loan list and three tiles and builds the pages. Each page added with addPage is stored
 * against its repository, and update finds it there to post the repository's item to the UI
 * thread. onResume replays a result parked in the shared RefreshState and redraws every section.
 * onDestroy unregisters from every stored repository.
 */
package com.ixnolin.mb.ac;

import android.os.Bundle;

import app.billing.LoanRepository;
import app.db.ItemList;
import app.db.StatementItem;
import app.net.Session;

import com.ixnolin.resources.R;
import com.ixnolin.resources.RefreshState;
import com.ixnolin.mb.ui.InflatedRelativeLayout;
import com.ixnolin.mb.ui.PanoActivity;
import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.MessageButtons;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;

/**
 * The main screen, one page per panel: the account pages a subclass adds, the loans, then the
 * tiles. Each list page hears its repository through this screen, on the UI thread.
 */
public abstract class Square extends PanoActivity implements Observer {
    /**
     * Static, so one state is shared by every instance of this screen; it is created lazily on
     * first request.
     */
    private static RefreshState refreshState;
    // Each observed repository and the page that shows it.
    private final Hashtable pages = new Hashtable();
    LoanList loanList;

    /**
     * Where a screen opened from here leaves its result; onResume replays it.
     */
    public static RefreshState getRefreshState() {
        if (refreshState == null)
            refreshState = new RefreshState();
        return refreshState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPages();
        loanList = new LoanList(this, this);
        addPage(LoanRepository.getInstance(), loanList);
        sections.add(new TransferTile(this, this));
        sections.add(new BottomTile(this, this));
        sections.add(new SettingsTile(this, this));
        buildPages();
        // The bank may ask at sign-in for a new user name or password: a prompt opens the change.
        if (Session.getUsernameChangeRequired().equals("true"))
            MessageBox.show(this, getString(R.string.usernameChangeRequired), MessageButtons.OkeyCancel,
                    MessageBoxIcon.Warning).setOnConfirmListener(new ChangeUsernameListener(this));
        // Only the exact text true counts; when both flags are set, two prompts open, each with
        // its own confirm listener.
        if (Session.getPasswordChangeRequired().equals("true"))
            MessageBox.show(this, getString(R.string.passwordChangeRequired), MessageButtons.OkeyCancel,
                    MessageBoxIcon.Warning).setOnConfirmListener(new ChangePasswordListener(this));
    }

    /**
     * The pages that come before the loans; none here.
     */
    protected void addPages() {
    }

    /**
     * Shows the page and hands it each event of its repository.
     */
    protected final void addPage(ItemList repository, InflatedRelativeLayout page) {
        sections.add(page);
        pages.put(repository, page);
        repository.addObserver(this);
    }

    @Override
    public void update(Observable repository, Object data) {
        // Called on whatever thread the repository notifies from; the data must be a
        // StatementItem, and the page is the one mapped to that repository.
        runOnUiThread(new BindPageRunnable(this, (InflatedRelativeLayout) pages.get(repository), (StatementItem) data));
    }

    /**
     * Replays a result left by a screen opened from here, then redraws the pages.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getRefreshState().isPending()) {
            onActivityResult(getRefreshState().getRequestCode(), getRefreshState().getResultCode(), getRefreshState().getData());
            // Cleared after the replay so the same result is not delivered again on the next
            // resume.
            getRefreshState().setPending(false);
        }
        // Every section, tiles included, is cast to InflatedRelativeLayout, so only such views may
        // be added to sections.
        for (int i = 0; i < sections.size(); i++)
            ((InflatedRelativeLayout) sections.get(i)).refresh();
    }

    @Override
    public void onDestroy() {
        for (Enumeration e = pages.keys(); e.hasMoreElements(); )
            ((ItemList) e.nextElement()).deleteObserver(this);
        super.onDestroy();
    }
}
