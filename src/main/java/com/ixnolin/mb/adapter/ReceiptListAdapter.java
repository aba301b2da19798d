/*
 * Renders each Receipt as a card from detailLayout: an icon and a background colour chosen by the
 * first destination's type, the receipt title, and a stack of detail rows. Detail rows are added
 * to detailContainer once per holder and are never removed, so a recycled view is kept only when
 * its holder was built for the same position; otherwise a fresh view is inflated. addDetail skips
 * empty content and inserts each row at the holder's running count, which keeps the rows in call
 * order.
 */
package com.ixnolin.mb.adapter;

import app.registry.CardValidator;
import app.billing.Receipt;
import app.billing.ReceiptDestination;
import app.billing.ReceiptDestParam;
import app.registry.list.BaseListAdapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.ColorIds;
import com.ixnolin.resources.DrawableIds;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;

import java.util.ArrayList;

public final class ReceiptListAdapter extends BaseListAdapter {
   /**
    * Kept so getView can read label strings and colours from resources.
    */
   private Context context;

   public ReceiptListAdapter(final Context context, final ArrayList<Receipt> items) {
      this.inflater = LayoutInflater.from(context);
      this.items = items;
      this.context = context;
   }

   /**
    * Fills the title and content views of one inflated detail row and returns the same row, so it
    * can be passed straight to addView.
    */
   private static View fillRow(final View view, final String title, final String content) {
      final TextView detailTitle = (TextView) view.findViewById(ViewIds.detailTitle);
      final TextView detailContent = (TextView) view.findViewById(ViewIds.detailContent);
      detailTitle.setText(title);
      detailContent.setText(content);
      return view;
   }

   /**
    * Starts a holder for a newly inflated view: it finds the views, clears the detail bookkeeping
    * and records the position that the view's details will belong to.
    */
   private static void initHolder(final ReceiptViewHolder holder, final View view, final int position) {
      holder.title = (TextView) view.findViewById(ViewIds.titleText);
      holder.icon = (ImageView) view.findViewById(ViewIds.iconImage);
      holder.detailContainer = (LinearLayout) view.findViewById(ViewIds.detailContainer);
      holder.detailsAdded = false;
      holder.detailCount = 0;
      holder.position = position;
   }

   /**
    * Inflates a row only for non-empty content, so missing values leave no gap; the count advances
    * only when a row is inflated.
    */
   private void addDetail(final ReceiptViewHolder holder, final String title, final String content) {
      if (!CardValidator.isEmpty(content)) {
         final View row = this.inflater.inflate(LayoutIds.detailRowLayout, null);
         // Each case inserts at the index equal to the count, placing the rows in call order ahead
         // of any views detailContainer already holds. Only counts 0 to 5 have a case: with two
         // non-empty params, amount, date, source and destination fill indexes 2 to 5, and
         // balance, owner name and issuer are inflated but never added.
         switch (holder.detailCount) {
            case 0: {
               holder.detailContainer.addView(fillRow(row, title, content), 0);
               break;
            }
            case 1: {
               holder.detailContainer.addView(fillRow(row, title, content), 1);
               break;
            }
            case 2: {
               holder.detailContainer.addView(fillRow(row, title, content), 2);
               break;
            }
            case 3: {
               holder.detailContainer.addView(fillRow(row, title, content), 3);
               break;
            }
            case 4: {
               holder.detailContainer.addView(fillRow(row, title, content), 4);
               break;
            }
            case 5: {
               holder.detailContainer.addView(fillRow(row, title, content), 5);
               break;
            }
         }
         ++holder.detailCount;
      }
   }

   @Override
   public final View getView(final int position, View view, final ViewGroup parent) {
      ReceiptViewHolder holder = null;
      if (view == null) {
         view = this.inflater.inflate(LayoutIds.detailLayout, null);
         holder = new ReceiptViewHolder();
         initHolder(holder, view, position);
         view.setTag(holder);
      }
      else {
         holder = (ReceiptViewHolder)view.getTag();
         // A view whose holder was built for another position still holds that receipt's detail
         // rows, so it is replaced rather than reused.
         if (holder.position != position) {
            view = this.inflater.inflate(LayoutIds.detailLayout, null);
            holder = new ReceiptViewHolder();
            initHolder(holder, view, position);
            view.setTag(holder);
         }
      }
      // Stays "" when there is no destination, which selects the default icon and colour.
      String type = "";
      final Receipt receipt = (Receipt)this.items.get(position);
      if (receipt.getDestinations() != null && receipt.getDestinations().size() > 0) {
         type = ((ReceiptDestination)receipt.getDestinations().get(0)).getType();
      }
      // DEPOSIT, CARD and IBAN map to the transfer icon; THIRDPARTY, PAYMENT_SERVICE and MERCHANT
      // to the payment icon; LOAN to the loan icon; any other type to the default. The colour
      // choice below uses the same groups, so the two must be changed together.
      holder.icon.setImageResource((type.equals("DEPOSIT") || type.equals("CARD") || type.equals("IBAN")) ? DrawableIds.transferIcon : ((type.equals("THIRDPARTY") || type.equals("PAYMENT_SERVICE") || type.equals("MERCHANT")) ? DrawableIds.paymentIcon : (type.equals("LOAN") ? DrawableIds.loanIcon : DrawableIds.defaultIcon)));
      holder.title.setText(receipt.getTitle());
      // Details are built only once per holder, so they show the receipt as it was when this view
      // was first bound at this position.
      if (!holder.detailsAdded) {
         // Param rows appear only when there is exactly one destination with a non-empty param
         // list; with several destinations the fixed rows still use the first one.
         if (receipt.getDestinations().size() == 1 && ((ReceiptDestination)receipt.getDestinations().get(0)).getParams() != null && ((ReceiptDestination)receipt.getDestinations().get(0)).getParams().size() != 0) {
            for (final ReceiptDestParam param : ((ReceiptDestination)receipt.getDestinations().get(0)).getParams()) {
               this.addDetail(holder, param.getTitle(), param.getValue());
            }
         }
         // Without destinations the destination's rows are left out (no content).
         final ReceiptDestination destination = receipt.getDestinations().size() == 0 ? null : (ReceiptDestination)receipt.getDestinations().get(0);
         this.addDetail(holder, this.context.getString(ResourceIds.amountLabel), destination == null ? null : AmountFormatter.format(destination.getAmount(), receipt.getCurrency()));
         this.addDetail(holder, this.context.getString(ResourceIds.dateLabel), AmountFormatter.format(receipt.getDate()));
         // Any source type other than "CARD" gets the deposit label.
         final String sourceTitle = receipt.getSourceType().equals("CARD") ? this.context.getString(ResourceIds.sourceCardLabel) : this.context.getString(ResourceIds.sourceDepositLabel);
         this.addDetail(holder, sourceTitle, receipt.getSource());
         final String destinationType = destination == null ? "" : destination.getType();
         // CARD, DEPOSIT, IBAN and LOAN get their own labels; any other type, including "" when
         // there is no destination, gets the generic destination label.
         final String destinationTitle = destinationType.equals("CARD") ? this.context.getString(ResourceIds.destinationCardLabel) : (destinationType.equals("DEPOSIT") ? this.context.getString(ResourceIds.destinationDepositLabel) : (destinationType.equals("IBAN") ? this.context.getString(ResourceIds.destinationIbanLabel) : (destinationType.equals("LOAN") ? this.context.getString(ResourceIds.destinationLoanLabel) : this.context.getString(ResourceIds.destinationLabel))));
         this.addDetail(holder, destinationTitle, destination == null ? null : destination.getDestination());
         this.addDetail(holder, this.context.getString(ResourceIds.balanceLabel), AmountFormatter.format(receipt.getBalance(), receipt.getCurrency()));
         this.addDetail(holder, this.context.getString(ResourceIds.ownerNameLabel), destination == null ? null : destination.getOwnerName());
         this.addDetail(holder, this.context.getString(ResourceIds.issuerLabel), destination == null ? null : destination.getIssuer());
         holder.detailsAdded = true;
      }
      // mutate() gives this row its own drawable state, so setting the colour does not change the
      // background of other rows loaded from the same resource.
      final LayerDrawable ld = (LayerDrawable)view.getResources().getDrawable(DrawableIds.receiptBackground).mutate();
      // The layer with id backgroundLayer must be a GradientDrawable, or this cast throws.
      final GradientDrawable gd = (GradientDrawable)ld.findDrawableByLayerId(ViewIds.backgroundLayer);
      gd.setColor((type.equals("DEPOSIT") || type.equals("CARD") || type.equals("IBAN")) ? this.context.getResources().getColor(ColorIds.transferColor) : ((type.equals("THIRDPARTY") || type.equals("PAYMENT_SERVICE") || type.equals("MERCHANT")) ? this.context.getResources().getColor(ColorIds.paymentColor) : (type.equals("LOAN") ? this.context.getResources().getColor(ColorIds.loanColor) : this.context.getResources().getColor(ColorIds.defaultColor))));
      view.setBackground(ld);
      return view;
   }
}
