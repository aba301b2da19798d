/*
 * Caches the three platform TextViews of one periodical row.
 */
package com.ixnolin.mb.adapter;

import android.widget.TextView;

final class PeriodicalViewHolder {
   TextView durationSize;
   TextView durationType;
   TextView type;
}
