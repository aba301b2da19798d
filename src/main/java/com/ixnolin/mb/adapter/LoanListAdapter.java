/*
 * Binds each Loan in the list to a row built from contactItemLayout. Rows are recycled: the first
 * inflation finds the five child views once, keeps them in a LoanViewHolder stored as the view's
 * tag, and attaches a NameToggleListener to the toggle icon. Each bind then refreshes the status
 * icon, the toggle's tag, the title, the status label and the formatted amount. The toggle's tag
 * carries the loan number, which the listener reads when the icon is clicked.
 */
package com.ixnolin.mb.adapter;

import app.billing.Currency;
import app.billing.CurrencyRepository;
import app.billing.Loan;
import app.billing.OwnerType;
import app.registry.list.BaseListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.format.LabelFormatter;

import java.util.ArrayList;

public final class LoanListAdapter extends BaseListAdapter {
   /**
    * Keeps a reference to the given list, so getView reads each item by position from that same
    * list; the inflater is taken from the context once.
    */
   public LoanListAdapter(final Context context, final ArrayList<Loan> items) {
      this.inflater = LayoutInflater.from(context);
      this.items = items;
   }

   @Override
   public final View getView(final int position, View view, final ViewGroup parent) {
      LoanViewHolder holder = null;
      // A null view means there is no row to recycle, so a new one is inflated and its holder is
      // built and stored as the view's tag, which later binds can skip.
      if (view == null) {
         view = this.inflater.inflate(LayoutIds.contactItemLayout, null);
         holder = new LoanViewHolder();
         holder.statusIcon = (ImageView) view.findViewById(ViewIds.statusIcon);
         holder.toggleButton = (ImageView) view.findViewById(ViewIds.iconImage);
         holder.title =(TextView) view.findViewById(ViewIds.titleText);
         holder.status = (TextView) view.findViewById(ViewIds.statusText);
         holder.amount = (TextView) view.findViewById(ViewIds.subtitleText);
         // One listener per inflated row, bound to this row's holder; it reads the loan from the
         // clicked view's tag, which every bind resets.
         holder.toggleButton.setOnClickListener(new NameToggleListener(this, holder));
         view.setTag(holder);
      } else {
         // A recycled row already carries its holder as tag; the cast requires every view passed
         // back here to have come from this adapter.
         holder = (LoanViewHolder)view.getTag();
      }
      // Looked up by the fixed code "IRR" on every bind, so every loan's amount is formatted with
      // that one currency.
      final Currency currency = CurrencyRepository.getInstance().findByCode("IRR");
      final Loan loan = (Loan)this.items.get(position);
      // Both branches set visibility, so a recycled row never keeps the previous loan's state.
      // INVISIBLE keeps the icon's space.
      if (loan.isDetailAvailable() || loan.getOwnership().equals(OwnerType.Client)) {
         holder.statusIcon.setVisibility(View.VISIBLE);
      }
      else {
         holder.statusIcon.setVisibility(View.INVISIBLE);
      }
      // Set on every bind, not only at inflation, so after recycling the listener reads the number
      // of the loan now shown rather than the one first bound to this row.
      holder.toggleButton.setTag(loan.getNumber());
      // An empty name falls back to the number: a loan with name "" and number N shows N.
      holder.title.setText((loan.getName().length() != 0) ? loan.getName() : loan.getNumber());
      holder.status.setText(LabelFormatter.format(view.getContext(), loan.getStatus()));
      final String amountFormat = view.getContext().getResources().getString(ResourceIds.amountFormat);
      holder.amount.setText(AmountFormatter.format(amountFormat, loan.getAmount(), currency));
      return view;
   }
}
