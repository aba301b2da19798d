/*
 * Header is the only kind. A part with no type is plain or bold.
 */
package com.telvavex.ui.gadget.hypers;

/**
 * How a part of a HyperLine stands out.
 */
public enum HyperPartType {
    Header
}
