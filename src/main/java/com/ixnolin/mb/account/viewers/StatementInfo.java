/*
 * Fills a read-only form from one statement that the repository singleton returns for the given
 * id. onCreate sets the layout, sets the title id and builds the header. It then loads the
 * statement and fills the amount, account, balance, date, detail and description fields in that
 * order. Finally it attaches a save listener, which receives this activity, to the search button.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;

import app.billing.AccountStatement;
import app.billing.StatementRepository;
import app.billing.StatementType;

import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.LableValue;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.DimenIds;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.FormActivity;

/**
 * Shows one account statement, looked up by the id passed under "KeyNameCornId". With no intent
 * extras, or no statement for the id, the activity closes at once.
 */
public final class StatementInfo extends FormActivity {

    /**
     * Set only in onCreate. It stays null when the extras lack the id key or the repository finds
     * nothing, and either case makes onCreate finish.
     */
    AccountStatement statement;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.statement_info);
        titleId = DimenIds.statement_info;
        initHeader();

        // The screen can close in two ways: there are no extras at all (the else branch at the
        // end), or there are extras but no statement can be loaded from them.
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("KeyNameCornId"))
                statement = (AccountStatement) StatementRepository.getInstance().findById(extras.getInt("KeyNameCornId"));
            // The return stops the field filling below, since every later step reads the
            // statement.
            if (statement == null) {
                finish();
                return;
            }

            // A negative amount (money out) gets the debit label; zero and positive amounts get the
            // credit label. The value is always shown as the absolute amount, so only the label
            // carries the sign: -250 shows as debit 250.
            String debit = getBaseContext().getResources().getString(ResourceIds.statement_debit);
            // Both labels are looked up before use, so the amount line only has to choose between
            // them.
            String credit = getBaseContext().getResources().getString(ResourceIds.statement_credit);

            ((LableValue) findViewById(ViewIds.statement_amount)).setLabel(statement.getAmount().doubleValue() < 0 ? debit : credit);
            ((LableValue) findViewById(ViewIds.statement_amount)).setValue(AmountFormatter.format(statement.getAmount().abs()));

            // Deposit statements label the account field as a deposit account. Every other
            // statement type gets the card-account label.
            if (statement.getType() == StatementType.DepositStatement)
                ((LableValue) findViewById(ViewIds.statement_account)).setLabel(getBaseContext().getResources().getString(ResourceIds.statement_deposit_account));
            else
                ((LableValue) findViewById(ViewIds.statement_account)).setLabel(getBaseContext().getResources().getString(ResourceIds.statement_card_account));
            ((LableValue) findViewById(ViewIds.statement_account)).setValue(statement.getFinancialAccount().getNumber());

            ((LableValue) findViewById(ViewIds.statement_balance)).setValue(AmountFormatter.format(statement.getBalance()));

            ((LableValue) findViewById(ViewIds.date)).setValue(AmountFormatter.format(statement.getCommittedAt()));

            // For deposit statements the detail row is set INVISIBLE, so it keeps its space in the
            // layout. Other types show it, and an empty detail string is shown as "-".
            LableValue detailField = (LableValue) findViewById(ViewIds.statement_detail);
            if (statement.getType().equals(StatementType.DepositStatement))
                detailField.setVisibility(View.INVISIBLE);
            else {
                detailField.setVisibility(View.VISIBLE);
                detailField.setValue(statement.getDetail().equals("") ? "-" : statement.getDetail());
            }

            ((TextEdit) findViewById(ViewIds.statement_description)).setValue(statement.getDescription());


            // Attached only after a statement has loaded, because both early exits skip this line.
            findViewById(ViewIds.search_button).setOnClickListener(new StatementInfoSaveListener(this));
        } else
            finish();

    }

}
