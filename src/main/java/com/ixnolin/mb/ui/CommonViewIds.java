/*
 * Holds the header action button's view id in a static field, so other code can name it.
 */
package com.ixnolin.mb.ui;

import com.ixnolin.resources.R;

public final class CommonViewIds {

    public static int headerButton = R.id.header_action_button;
}
