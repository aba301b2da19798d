/*
 * Two constants, Default and SearchResult, with ordinals 0 and 1; reordering them changes
 * ordinal() and compareTo results.
 */
package com.ixnolin.resources;

public enum ListStyle {
   Default,
   SearchResult
}
