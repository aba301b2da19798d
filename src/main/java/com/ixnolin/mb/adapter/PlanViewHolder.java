/*
 * Caches a plan row's title and amount views after inflation.
 */
package com.ixnolin.mb.adapter;

import com.telvavex.android.widget.TextView;

final class PlanViewHolder {
   TextView amount;
   TextView title;
}
