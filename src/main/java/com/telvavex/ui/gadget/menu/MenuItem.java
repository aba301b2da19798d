/*
 * Menu entry whose label is resolved from a string resource once, when create is called.
 * MenuAdapter reads iconId directly.
 */
package com.telvavex.ui.gadget.menu;

import android.content.Context;

/**
 * One entry of an ActionMenu: the key the listener reads, a label and an icon.
 */
public final class MenuItem {

    private final String key;
    private final String label;
    /**
     * Package-visible so MenuAdapter can set the row's start drawable. A value of 0 shows no icon.
     */
    final int iconId;

    private MenuItem(String key, String label, int iconId) {
        this.key = key;
        this.label = label;
        this.iconId = iconId;
    }

    public static MenuItem create(Context context, String key, int labelId, int iconId) {
        // getString runs here, so a later change of locale does not change an entry that already
        // exists.
        return new MenuItem(key, context.getString(labelId), iconId);
    }

    public String getKey() {
        return key;
    }

    /**
     * The label, which the menu shows.
     */
    @Override
    public String toString() {
        return label;
    }
}
