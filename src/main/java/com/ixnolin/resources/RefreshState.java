/*
 * Carries a child screen's result back to its parent through this object rather than through the
 * framework's result delivery. startForResult starts the child with plain startActivity, and the
 * child records OK or cancelled here. The parent, seeing isPending, reads the codes and data and
 * then clears the flag with setPending(false).
 */
package com.ixnolin.resources;

import android.app.Activity;
import android.content.Intent;

/**
 * The result a screen leaves for the screen that started it. The child records it here; when the
 * parent resumes it finds the result pending, replays it through onActivityResult and clears the
 * flag.
 */
public final class RefreshState {

    private boolean pending;
    private int requestCode;
    private int resultCode;
    private Intent data;

    /**
     * Starts the child screen; the result it records comes back under this request code.
     */
    public void startForResult(Activity activity, int requestCode, Intent intent) {
        this.requestCode = requestCode;
        // Clearing the flag here keeps a result recorded for an earlier child from being replayed
        // for the new one.
        pending = false;
        activity.startActivity(intent);
    }

    /**
     * Starts the child screen as startForResult does, telling it under "KeyNameCallerId" which
     * screen started it.
     */
    public void navigate(Activity activity, Intent intent, String callerId) {
        intent.putExtra("KeyNameCallerId", callerId);
        // Every screen started this way uses request code 0.
        startForResult(activity, 0, intent);
    }

    /**
     * Records an OK result with its data.
     */
    public void setResultData(Intent data) {
        record(Activity.RESULT_OK, data);
    }

    /**
     * Records that the child was cancelled.
     */
    public void onCanceled() {
        record(Activity.RESULT_CANCELED, null);
    }

    private void record(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
        // Example: startForResult(a, 7, i) followed by setResultData(d) leaves requestCode 7,
        // RESULT_OK and d pending.
        pending = true;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
