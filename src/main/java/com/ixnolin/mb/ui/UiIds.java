package com.ixnolin.mb.ui;

import com.ixnolin.resources.R;

public final class UiIds {

    public static int title_icon = R.id.header_action_button;
}
