/*
 * With neither value, MessageBox sets no preset title or image.
 */
package com.telvavex.ui.gadget;

/**
 * The kind of a message box, shown by its icon and title.
 */
public enum MessageBoxIcon {
    Error,
    Warning
}
