/*
 * Shows a grouped list of past transfers with one group per transfer type, in the fixed order NFT,
 * CCT, CDT, CIT, RTG, ACH. Each group is titled from a string resource. The groups feed a
 * TransactionGroupAdapter bound to the overlay's expandable list view. Child clicks and long
 * clicks go to listeners that receive this activity.
 */
package com.ixnolin.mb.account.viewers;

import android.content.res.Resources;
import android.os.Bundle;

import app.billing.TransactionGroup;
import app.billing.TransferType;

import com.telvavex.ui.gadget.ExpandableListViewOverlay;
import com.ixnolin.resources.DimenIds;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.adapter.TransactionGroupAdapter;
import com.ixnolin.mb.ui.FormActivity;

import java.util.ArrayList;
import java.util.List;

public final class TransactionList extends FormActivity {

    /**
     * Package-visible raw List. It is the same list object the adapter receives.
     */
    List items;
    private ExpandableListViewOverlay listOverlay;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.transaction_list);
        initHeader();
        titleId = DimenIds.transaction_list;
        // The six groups are added in this order, which is the order the adapter receives them.
        ArrayList<TransactionGroup> lstParent = new ArrayList<TransactionGroup>();
        Resources res = getResources();
        lstParent.add(new TransactionGroup(TransferType.TransferNFT, res.getString(ResourceIds.transfer_nft)));
        lstParent.add(new TransactionGroup(TransferType.TransferCCT, res.getString(ResourceIds.transfer_cct)));
        lstParent.add(new TransactionGroup(TransferType.TransferCDT, res.getString(ResourceIds.transfer_cdt)));
        lstParent.add(new TransactionGroup(TransferType.TransferCIT, res.getString(ResourceIds.transfer_cit)));
        lstParent.add(new TransactionGroup(TransferType.TransferRTG, res.getString(ResourceIds.transfer_rtg)));
        lstParent.add(new TransactionGroup(TransferType.TransferACH, res.getString(ResourceIds.transfer_ach)));
        items = lstParent;
        listOverlay = (ExpandableListViewOverlay) findViewById(ViewIds.transaction_list);
        TransactionGroupAdapter adapter = new TransactionGroupAdapter(this, listOverlay.getListView(), items);
        listOverlay.getListView().setAdapter(adapter);
        listOverlay.getListView().setOnChildClickListener(new TransactionChildClickListener(this));
        listOverlay.getListView().setOnItemLongClickListener(new TransactionLongClickListener(this));
        // Called last, after the adapter and both listeners are attached.
        listOverlay.showList();
    }

}
