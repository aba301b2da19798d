/*
 * Opens ChangeCredential from the Square with the extra "Credential" set to 4;
 * ChangePasswordListener sends 5, and the intents differ only there.
 */
package com.ixnolin.mb.ac;

import android.content.Intent;
import android.view.View;

import com.ixnolin.mb.account.viewers.ChangeCredential;

final class ChangeUsernameListener implements View.OnClickListener {
    final Square square;

    ChangeUsernameListener(Square square) {
        this.square = square;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(square, ChangeCredential.class);
        intent.putExtra("Credential", 4);
        square.startActivity(intent);
    }
}
