package com.ixnolin.mb.adapter;

import app.billing.Loan;
import app.billing.LoanRepository;

import android.view.View;

/**
 * Swaps a loan row's title between the loan's name and its number.
 */
final class NameToggleListener implements View.OnClickListener {
   final LoanListAdapter adapter;
   final LoanViewHolder holder;

   NameToggleListener(final LoanListAdapter adapter, final LoanViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(final View view) {
      final Loan loan = LoanRepository.getInstance().findByName(view.getTag().toString());
      // A loan without a name shows only its number, so there is nothing to toggle.
      if (loan.getName().length() != 0) {
         if (this.holder.title.getTextValue().equals(loan.getName())) {
            this.holder.title.setText(loan.getNumber());
         }
         else {
            this.holder.title.setText(loan.getName());
         }
      }
   }
}
