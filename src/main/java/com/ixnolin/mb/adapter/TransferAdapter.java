/*
 * Binds each Transfer to a row from recordItemLayout. The row shows the destination IBAN as title,
 * the register date formatted by the single-argument AmountFormatter.format as subtitle, and the
 * status label from LabelFormatter in the badge. The holder kept as the view's tag spares repeated
 * view lookups.
 */
package com.ixnolin.mb.adapter;

import app.billing.Transfer;
import app.registry.list.BaseListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.format.LabelFormatter;

import java.util.ArrayList;

public final class TransferAdapter extends BaseListAdapter {
   public TransferAdapter(final Context context, final ArrayList<Transfer> items) {
      this.inflater = LayoutInflater.from(context);
      this.items = items;
   }

   @Override
   public final View getView(final int position, View view, final ViewGroup parent) {
      TransferViewHolder holder = null;
      if (view == null) {
         view = this.inflater.inflate(LayoutIds.recordItemLayout, null);
         holder = new TransferViewHolder();
         holder.title =(TextView) view.findViewById(ViewIds.titleText);
         // The badge is the view with id statusText, the same id LoanListAdapter uses for its
         // status label.
         holder.badge = (TextView) view.findViewById(ViewIds.statusText);
         holder.subtitle = (TextView) view.findViewById(ViewIds.subtitleText);
         view.setTag(holder);
      } else {
         holder = (TransferViewHolder)view.getTag();
      }
      final Transfer transfer = (Transfer)this.items.get(position);
      holder.title.setText(transfer.getDestinationIban());
      holder.subtitle.setText(AmountFormatter.format(transfer.getRegisterDate()));
      holder.badge.setText(LabelFormatter.format(view.getContext(), transfer.getStatus()));
      return view;
   }
}
