/*
 * Appends text to a spannable builder and colours just that appended text, returning the builder
 * so calls can be chained.
 */
package com.ixnolin.resources;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public final class ColoredTextBuilder extends SpannableStringBuilder {
   public final ColoredTextBuilder appendColored(final CharSequence text, final int color) {
      final ForegroundColorSpan colored = new ForegroundColorSpan(color);
      super.append(text);
      // The span runs from the length before the append to the length after it: with "ab" already
      // present, appending "cd" spans 2 to 4; flags 0 are passed.
      this.setSpan(colored, this.length() - text.length(), this.length(), 0);
      return this;
   }
}
