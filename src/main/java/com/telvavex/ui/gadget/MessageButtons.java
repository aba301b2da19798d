/*
 * The positive button is OK in Default and OkeyCancel and Yes in YesNo.
 */
package com.telvavex.ui.gadget;

/**
 * The buttons of a message box: OK alone, Yes and No, or OK and Cancel.
 */
public enum MessageButtons {
    Default,
    YesNo,
    OkeyCancel
}
