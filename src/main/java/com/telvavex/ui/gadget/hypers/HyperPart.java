/*
 * Immutable value that HyperLine reads through package-visible fields. Exactly one of bold or type
 * carries the styling.
 */
package com.telvavex.ui.gadget.hypers;

/**
 * A piece of text in a HyperLine: plain, bold, or a header.
 */
public final class HyperPart {

    final String text;
    final boolean bold;
    final HyperPartType type;

    public HyperPart(String text) {
        this(text, false);
    }

    public HyperPart(String text, boolean bold) {
        this.text = text;
        this.bold = bold;
        // A null type means not a header, so HyperLine falls through to the bold flag.
        this.type = null;
    }

    public HyperPart(String text, HyperPartType type) {
        this.text = text;
        this.bold = false;
        this.type = type;
    }
}
