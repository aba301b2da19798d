/*
 * The two values BaseActivity.getDirection reports from the resource configuration.
 */
package com.telvavex.ui;

/**
 * The direction a screen's language is written in.
 */
public enum LayoutDirection {
    LeftToRight,
    RightToLeft
}
