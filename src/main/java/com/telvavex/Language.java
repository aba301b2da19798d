/*
 * Names the two languages the app knows, English and Persian.
 */
package com.telvavex;

public enum Language {
    English, Persian
}
