/*
 * Opens ChangeCredential from the Square with the extra "Credential" set to 5;
 * ChangeUsernameListener sends 4, and the intents differ only there.
 */
package com.ixnolin.mb.ac;

import android.content.Intent;
import android.view.View;

import com.ixnolin.mb.account.viewers.ChangeCredential;

final class ChangePasswordListener implements View.OnClickListener {
    final Square square;

    ChangePasswordListener(Square square) {
        this.square = square;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(square, ChangeCredential.class);
        intent.putExtra("Credential", 5);
        square.startActivity(intent);
    }
}
