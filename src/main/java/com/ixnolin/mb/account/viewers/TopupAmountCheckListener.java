/*
 * Keeps at most one amount box checked: each time a box becomes checked, every child of the amount
 * container is cleared, and the clicked box is then set again.
 */
package com.ixnolin.mb.account.viewers;

import android.widget.CompoundButton;

import com.telvavex.android.widget.CheckBox;

/**
 * Makes the amount checkboxes act as single choice.
 */
final class TopupAmountCheckListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Every child of this view's amountContainer must be a CheckBox, because each one is cast to
     * it when cleared.
     */
    final TopupView topupView;

    TopupAmountCheckListener(TopupView view)
    {
        topupView = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Only checking acts. Unchecking the current box leaves no amount selected.
        for (int index = 0; topupView.amountContainer.getChildCount() > index; index++)
        {
            if (isChecked)
            {
                ((CheckBox)topupView.amountContainer.getChildAt(index)).setChecked(false);
                // Re-checks the clicked box, which the loop has just cleared along with the
                // others.
                buttonView.setChecked(true);
            }
        }
    }
}
