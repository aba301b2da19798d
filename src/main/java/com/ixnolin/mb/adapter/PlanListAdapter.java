/*
 * Binds each LoanPlan to a row from summaryItemLayout showing its title and its amount. The amount
 * goes through the two-argument AmountFormatter.format together with the rial abbreviation string
 * resource, and the holder kept as the view's tag spares repeated view lookups.
 */
package com.ixnolin.mb.adapter;

import app.billing.LoanPlan;
import app.registry.list.BaseListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;

import java.util.ArrayList;

public final class PlanListAdapter extends BaseListAdapter {
   public PlanListAdapter(final Context context, final ArrayList<LoanPlan> items) {
      this.inflater = LayoutInflater.from(context);
      this.items = items;
   }

   @Override
   public final View getView(final int position, View view, final ViewGroup parent) {
      PlanViewHolder holder = null;
      if (view == null) {
         view = this.inflater.inflate(LayoutIds.summaryItemLayout, null);
         holder = new PlanViewHolder();
         holder.title = (TextView) view.findViewById(ViewIds.planTitleText);
         holder.amount = (TextView) view.findViewById(ViewIds.amountText);
         view.setTag(holder);
      } else {
         holder = (PlanViewHolder)view.getTag();
      }
      holder.title.setText(((LoanPlan)this.items.get(position)).getTitle());
      // Read from resources on each bind, so it follows the resources of the row's current
      // context.
      final String rialAbbreviation = view.getContext().getResources().getString(ResourceIds.rialAbbreviation);
      final String amount = AmountFormatter.format(((LoanPlan)this.items.get(position)).getAmount(), rialAbbreviation);
      holder.amount.setText(amount);
      return view;
   }
}
