/*
 * Shows one branch's details, looked up in BranchInfoStore by the integer id passed under
 * "KeyNameCornId". The name, code, address, telephone and fax go into labelled rows. The header
 * action button is hidden, and the idle timer is reset when the screen is created.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;

import app.billing.BranchInfo;
import app.billing.BranchInfoStore;

import com.telvavex.ui.gadget.LableValue;
import com.ixnolin.resources.App;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.FormActivity;

public final class BranchInfoItem extends FormActivity {

	private BranchInfo branch;
	
	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getInstance().resetIdleTimer();
        setContentView(LayoutIds.branch_info_item);
        findViewById(com.ixnolin.mb.ui.ResourceIds.header_action_button).setVisibility(View.INVISIBLE);
        initHeader();
        // Without extras, or without a branch for the id, the activity finishes.
        if (getIntent().getExtras() != null) {
            Bundle extra = getIntent().getExtras();
            if (extra.containsKey("KeyNameCornId")) {
                // Without the key, branch stays null and the check below finishes the screen.
                branch = (BranchInfo)BranchInfoStore.getInstance().findById(extra.getInt("KeyNameCornId"));
            }
            if (branch == null) {
                finish();
                return;
            }

            ((LableValue) findViewById(ViewIds.branch_name_value)).setValue(branch.getName());
    		((LableValue) findViewById(ViewIds.branch_code_value)).setValue(branch.getCode());
    		((LableValue) findViewById(ViewIds.branch_address_value)).setValue(branch.getAddress());
    		((LableValue) findViewById(ViewIds.branch_tel_value)).setValue(branch.getTelNumber());
    		((LableValue) findViewById(ViewIds.branch_fax_value)).setValue(branch.getFaxNumber());
        } else {
            finish();
        }
    }

}
