/*
 * Binds each Periodic to a row of three platform TextViews: a type label, a period label and a
 * formatted duration size. Both labels come from string arrays in which each display label sits
 * just before its key; the key is the enum's toString, and the entry before the first match is
 * shown. If no entry matches, the enum's toString is shown instead. Every text view is restyled
 * through TextStyler after its text is set.
 */
package com.ixnolin.mb.adapter;

import app.billing.Period;
import app.billing.Periodic;
import app.billing.PeriodicalType;
import app.registry.list.BaseListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavex.ui.style.TextStyler;
import com.ixnolin.resources.ArrayIds;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;

import java.util.ArrayList;

public final class PeriodicalListAdapter extends BaseListAdapter {
   public PeriodicalListAdapter(final Context context, final ArrayList<Periodic> items) {
      this.inflater = LayoutInflater.from(context);
      this.items = items;
   }

   @Override
   public final View getView(final int position, View view, final ViewGroup parent) {
      PeriodicalViewHolder holder = null;
      if (view == null) {
         view = this.inflater.inflate(LayoutIds.statusItemLayout, null);
         holder = new PeriodicalViewHolder();
         holder.type = (TextView) view.findViewById(ViewIds.typeText);
         holder.durationType = (TextView) view.findViewById(ViewIds.durationTypeText);
         holder.durationSize = (TextView) view.findViewById(ViewIds.durationSizeText);
         view.setTag(holder);
      } else {
         holder = (PeriodicalViewHolder)view.getTag();
      }
      // String.replace substitutes every "{0}" in the format with the size, so a format holding
      // "{0}" twice shows the size twice, and one without it shows the format unchanged.
      final String durationSize = view.getContext().getString(ResourceIds.durationFormat).replace("{0}", String.valueOf(((Periodic)this.items.get(position)).getDurationSize()));
      final Context context = view.getContext();
      final PeriodicalType periodicalType = ((Periodic)this.items.get(position)).getType();
      final String[] typeItems = context.getResources().getStringArray(ArrayIds.periodicalTypeNames);
      // Fallback used when the key is not found in the array.
      String typeLabel = periodicalType.toString();
      // each display label comes right before its key in the array
      for (int i = 0; i < typeItems.length; ++i) {
         // A match at index 0 would read typeItems[-1] and throw, so the array must start with a
         // label.
         if (typeItems[i].equals(periodicalType.toString())) {
            // Example: for the array {"A", "K1", "B", "K2"} and key "K2", the match at index 3
            // yields "B"; because every entry is compared, a label equal to some key string would
            // be matched first.
            typeLabel = typeItems[i - 1];
            break;
         }
      }
      holder.type.setText(typeLabel);
      // Styling is applied after setText on every bind, for each of the three text views.
      TextStyler.apply(view.getContext(), holder.type);
      final Period period = ((Periodic)this.items.get(position)).getDurationType();
      final String[] calendarItems = context.getResources().getStringArray(ArrayIds.periodNames);
      String periodLabel = period.toString();
      // Period labels use the same label-before-key layout, fallback and index-0 rule, in their
      // own array.
      for (int i = 0; i < calendarItems.length; ++i) {
         if (calendarItems[i].equals(period.toString())) {
            periodLabel = calendarItems[i - 1];
            break;
         }
      }
      holder.durationType.setText(periodLabel);
      TextStyler.apply(view.getContext(), holder.durationType);
      holder.durationSize.setText(durationSize);
      TextStyler.apply(view.getContext(), holder.durationSize);
      return view;
   }
}
