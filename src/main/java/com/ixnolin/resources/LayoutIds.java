/*
 * Maps layout names to int ids that the adapters pass to LayoutInflater.inflate. The fields fall
 * into two groups: hex literals written in the source, and values read from R.layout, which
 * resolves in this package because it is not imported. Because no field is final, none is a
 * compile-time constant: the values cannot serve as switch case labels, and a reader sees whatever
 * value is stored when the field is read.
 */
package com.ixnolin.resources;

public final class LayoutIds {
        /**
         * The hex fields run in steps of one, from 0x7f030000 to 0x7f0300a7, and each is named
         * "layout" plus the hex digits of its own value. The six adapter layouts (detailRowLayout,
         * detailLayout, recordItemLayout, contactItemLayout, summaryItemLayout and
         * statusItemLayout) take their place in this run under readable names, so renaming a field
         * must keep its value.
         */
        public static int layout7f030000       = 0x7f030000;
        public static int layout7f030001       = 0x7f030001;
        public static int layout7f030002       = 0x7f030002;
        public static int layout7f030003       = 0x7f030003;
        public static int layout7f030004       = 0x7f030004;
        public static int layout7f030005       = 0x7f030005;
        public static int layout7f030006       = 0x7f030006;
        public static int layout7f030007       = 0x7f030007;
        public static int layout7f030008       = 0x7f030008;
        public static int layout7f030009       = 0x7f030009;
        public static int layout7f03000a       = 0x7f03000a;
        public static int layout7f03000b       = 0x7f03000b;
        public static int layout7f03000c       = 0x7f03000c;
        public static int layout7f03000d       = 0x7f03000d;
        public static int layout7f03000e       = 0x7f03000e;
        public static int layout7f03000f       = 0x7f03000f;
        public static int layout7f030010       = 0x7f030010;
        public static int layout7f030011       = 0x7f030011;
        public static int layout7f030012       = 0x7f030012;
        public static int layout7f030013       = 0x7f030013;
        public static int layout7f030014       = 0x7f030014;
        public static int layout7f030015       = 0x7f030015;
        public static int layout7f030016       = 0x7f030016;
        public static int layout7f030017       = 0x7f030017;
        public static int layout7f030018       = 0x7f030018;
        public static int layout7f030019       = 0x7f030019;
        public static int layout7f03001a       = 0x7f03001a;
        public static int layout7f03001b       = 0x7f03001b;
        public static int layout7f03001c       = 0x7f03001c;
        /**
         * ReceiptListAdapter.addDetail inflates this row once per non-empty detail. It must hold
         * views with ids ViewIds.detailTitle and ViewIds.detailContent, both cast to the telvavex
         * TextView.
         */
        public static int detailRowLayout      = 0x7f03001d;
        public static int layout7f03001e       = 0x7f03001e;
        public static int layout7f03001f       = 0x7f03001f;
        public static int layout7f030020       = 0x7f030020;
        public static int layout7f030021       = 0x7f030021;
        public static int layout7f030022       = 0x7f030022;
        public static int layout7f030023       = 0x7f030023;
        public static int layout7f030024       = 0x7f030024;
        public static int layout7f030025       = 0x7f030025;
        public static int layout7f030026       = 0x7f030026;
        public static int layout7f030027       = 0x7f030027;
        public static int layout7f030028       = 0x7f030028;
        public static int layout7f030029       = 0x7f030029;
        public static int layout7f03002a       = 0x7f03002a;
        public static int layout7f03002b       = 0x7f03002b;
        public static int layout7f03002c       = 0x7f03002c;
        public static int layout7f03002d       = 0x7f03002d;
        public static int layout7f03002e       = 0x7f03002e;
        public static int layout7f03002f       = 0x7f03002f;
        public static int layout7f030030       = 0x7f030030;
        public static int layout7f030031       = 0x7f030031;
        public static int layout7f030032       = 0x7f030032;
        public static int layout7f030033       = 0x7f030033;
        public static int layout7f030034       = 0x7f030034;
        public static int layout7f030035       = 0x7f030035;
        public static int layout7f030036       = 0x7f030036;
        public static int layout7f030037       = 0x7f030037;
        public static int layout7f030038       = 0x7f030038;
        /**
         * Receipt row for ReceiptListAdapter. It needs titleText as a telvavex TextView, iconImage
         * as an ImageView and detailContainer as a LinearLayout. Detail rows are inserted into
         * detailContainer at indexes 0 to 5.
         */
        public static int detailLayout         = 0x7f030039;
        /**
         * Transfer row for TransferAdapter. titleText, statusText and subtitleText must all be
         * telvavex TextView instances, because getView casts each one and any other widget class
         * throws ClassCastException.
         */
        public static int recordItemLayout     = 0x7f03003a;
        /**
         * The run resumes after recordItemLayout without a gap, as it also does after
         * detailRowLayout and statusItemLayout.
         */
        public static int layout7f03003b       = 0x7f03003b;
        public static int layout7f03003c       = 0x7f03003c;
        public static int layout7f03003d       = 0x7f03003d;
        public static int layout7f03003e       = 0x7f03003e;
        public static int layout7f03003f       = 0x7f03003f;
        public static int layout7f030040       = 0x7f030040;
        public static int layout7f030041       = 0x7f030041;
        public static int layout7f030042       = 0x7f030042;
        public static int layout7f030043       = 0x7f030043;
        public static int layout7f030044       = 0x7f030044;
        /**
         * Loan row for LoanListAdapter. statusIcon and iconImage must be ImageView, and titleText,
         * statusText and subtitleText must be telvavex TextView. iconImage also serves as the
         * name/number toggle.
         */
        public static int contactItemLayout    = 0x7f030045;
        /**
         * Plan row for PlanListAdapter, with planTitleText and amountText cast to telvavex TextView.
         */
        public static int summaryItemLayout    = 0x7f030046;
        /**
         * Periodical row for PeriodicalListAdapter. typeText, durationTypeText and
         * durationSizeText are cast to the platform android.widget.TextView, not the telvavex one.
         */
        public static int statusItemLayout     = 0x7f030047;
        public static int layout7f030048       = 0x7f030048;
        public static int layout7f030049       = 0x7f030049;
        public static int layout7f03004a       = 0x7f03004a;
        public static int layout7f03004b       = 0x7f03004b;
        public static int layout7f03004c       = 0x7f03004c;
        public static int layout7f03004d       = 0x7f03004d;
        public static int layout7f03004e       = 0x7f03004e;
        public static int layout7f03004f       = 0x7f03004f;
        public static int layout7f030050       = 0x7f030050;
        public static int layout7f030051       = 0x7f030051;
        public static int layout7f030052       = 0x7f030052;
        public static int layout7f030053       = 0x7f030053;
        public static int layout7f030054       = 0x7f030054;
        public static int layout7f030055       = 0x7f030055;
        public static int layout7f030056       = 0x7f030056;
        public static int layout7f030057       = 0x7f030057;
        public static int layout7f030058       = 0x7f030058;
        public static int layout7f030059       = 0x7f030059;
        public static int layout7f03005a       = 0x7f03005a;
        public static int layout7f03005b       = 0x7f03005b;
        public static int layout7f03005c       = 0x7f03005c;
        public static int layout7f03005d       = 0x7f03005d;
        public static int layout7f03005e       = 0x7f03005e;
        public static int layout7f03005f       = 0x7f03005f;
        public static int layout7f030060       = 0x7f030060;
        public static int layout7f030061       = 0x7f030061;
        public static int layout7f030062       = 0x7f030062;
        public static int layout7f030063       = 0x7f030063;
        public static int layout7f030064       = 0x7f030064;
        public static int layout7f030065       = 0x7f030065;
        public static int layout7f030066       = 0x7f030066;
        public static int layout7f030067       = 0x7f030067;
        public static int layout7f030068       = 0x7f030068;
        public static int layout7f030069       = 0x7f030069;
        public static int layout7f03006a       = 0x7f03006a;
        public static int layout7f03006b       = 0x7f03006b;
        public static int layout7f03006c       = 0x7f03006c;
        public static int layout7f03006d       = 0x7f03006d;
        public static int layout7f03006e       = 0x7f03006e;
        public static int layout7f03006f       = 0x7f03006f;
        public static int layout7f030070       = 0x7f030070;
        public static int layout7f030071       = 0x7f030071;
        public static int layout7f030072       = 0x7f030072;
        public static int layout7f030073       = 0x7f030073;
        public static int layout7f030074       = 0x7f030074;
        public static int layout7f030075       = 0x7f030075;
        public static int layout7f030076       = 0x7f030076;
        public static int layout7f030077       = 0x7f030077;
        public static int layout7f030078       = 0x7f030078;
        public static int layout7f030079       = 0x7f030079;
        public static int layout7f03007a       = 0x7f03007a;
        public static int layout7f03007b       = 0x7f03007b;
        public static int layout7f03007c       = 0x7f03007c;
        public static int layout7f03007d       = 0x7f03007d;
        public static int layout7f03007e       = 0x7f03007e;
        public static int layout7f03007f       = 0x7f03007f;
        public static int layout7f030080       = 0x7f030080;
        public static int layout7f030081       = 0x7f030081;
        public static int layout7f030082       = 0x7f030082;
        public static int layout7f030083       = 0x7f030083;
        public static int layout7f030084       = 0x7f030084;
        public static int layout7f030085       = 0x7f030085;
        public static int layout7f030086       = 0x7f030086;
        public static int layout7f030087       = 0x7f030087;
        public static int layout7f030088       = 0x7f030088;
        public static int layout7f030089       = 0x7f030089;
        public static int layout7f03008a       = 0x7f03008a;
        public static int layout7f03008b       = 0x7f03008b;
        public static int layout7f03008c       = 0x7f03008c;
        public static int layout7f03008d       = 0x7f03008d;
        public static int layout7f03008e       = 0x7f03008e;
        public static int layout7f03008f       = 0x7f03008f;
        public static int layout7f030090       = 0x7f030090;
        public static int layout7f030091       = 0x7f030091;
        public static int layout7f030092       = 0x7f030092;
        public static int layout7f030093       = 0x7f030093;
        public static int layout7f030094       = 0x7f030094;
        public static int layout7f030095       = 0x7f030095;
        public static int layout7f030096       = 0x7f030096;
        public static int layout7f030097       = 0x7f030097;
        public static int layout7f030098       = 0x7f030098;
        public static int layout7f030099       = 0x7f030099;
        public static int layout7f03009a       = 0x7f03009a;
        public static int layout7f03009b       = 0x7f03009b;
        public static int layout7f03009c       = 0x7f03009c;
        public static int layout7f03009d       = 0x7f03009d;
        public static int layout7f03009e       = 0x7f03009e;
        public static int layout7f03009f       = 0x7f03009f;
        public static int layout7f0300a0       = 0x7f0300a0;
        public static int layout7f0300a1       = 0x7f0300a1;
        public static int layout7f0300a2       = 0x7f0300a2;
        public static int layout7f0300a3       = 0x7f0300a3;
        public static int layout7f0300a4       = 0x7f0300a4;
        public static int layout7f0300a5       = 0x7f0300a5;
        public static int layout7f0300a6       = 0x7f0300a6;
        public static int layout7f0300a7       = 0x7f0300a7;
        /**
         * From here each value comes from R.layout rather than a literal. Each R.layout name is
         * the field name in lower case with camel-case words split by underscores: loginForm reads
         * login_form, LEUM_Card_Item reads leum_card_item, and names already in snake case such as
         * bill_payment read unchanged.
         */
        public static int splash = R.layout.splash;
        public static int loginForm = R.layout.login_form;
        public static int signInOptions = R.layout.sign_in_options;
        public static int waiting = R.layout.waiting;
        public static int bottomTile = R.layout.bottom_tile;
        public static int transferTile = R.layout.transfer_tile;
        public static int settingsTile = R.layout.settings_tile;
        public static int expandableDeposits = R.layout.expandable_deposits;
        public static int depositsList = R.layout.deposits_list;
        public static int childItemLayout = R.layout.child_item_layout;
        public static int groupItemLayout = R.layout.group_item_layout;
        public static int loanList = R.layout.loan_list;
        public static int cardItemLayout = R.layout.card_item_layout;
        public static int textInputLayout = R.layout.text_input_layout;
        public static int bill_payment = R.layout.bill_payment;
        public static int bill_confirm = R.layout.bill_confirm;
        public static int bill_payment_result = R.layout.bill_payment_result;
        public static int bill_reportage_request = R.layout.bill_reportage_request;
        public static int bill_reportage = R.layout.bill_reportage;
        public static int bill_reportage_row = R.layout.bill_reportage_row;
        public static int loanInfoDialog = R.layout.loan_info_dialog;
        public static int loanPaymentDialog = R.layout.loan_payment_dialog;
        /**
         * Mixed-case names follow the same rule, so LEUM_MB_LP_LoanPaymentConfirm reads
         * leum_mb_lp_loan_payment_confirm.
         */
        public static int LEUM_MB_LP_LoanPaymentConfirm = R.layout.leum_mb_lp_loan_payment_confirm;
        public static int transfer_confirm = R.layout.transfer_confirm;
        public static int transfer_constraints = R.layout.transfer_constraints;
        public static int receiptList = R.layout.receipt_list;
        public static int receiptItem = R.layout.receipt_item;
        public static int settings = R.layout.settings;
        public static int balanceLayout = R.layout.balance_layout;
        public static int statementLayout = R.layout.statement_layout;
        public static int chequesIncomingLayout = R.layout.cheques_incoming_layout;
        public static int chequesOutgoingLayout = R.layout.cheques_outgoing_layout;
        public static int periodicsLayout = R.layout.periodics_layout;
        public static int periodicAdd = R.layout.periodic_add;
        public static int statement_info = R.layout.statement_info;
        public static int chequeInfo = R.layout.cheque_info;
        public static int topup = R.layout.topup;
        public static int topup_amount_item = R.layout.topup_amount_item;
        public static int topup_confirm = R.layout.topup_confirm;
        public static int topup_receipt = R.layout.topup_receipt;
        public static int receipt_row = R.layout.receipt_row;
        public static int LEUM_Card_Security_Checker = R.layout.leum_card_security_checker;
        public static int suggestionItemLayout = R.layout.suggestion_item_layout;
        public static int branch_info_item = R.layout.branch_info_item;
        public static int LEUM_Card_Item = R.layout.leum_card_item;
        public static int LEUM_Card_List = R.layout.leum_card_list;
        public static int listChooserLayout = R.layout.list_chooser_layout;
        public static int paymentItemLayout = R.layout.payment_item_layout;
        public static int recipientItemLayout = R.layout.recipient_item_layout;
        public static int LEUM_Payment_Command = R.layout.leum_payment_command;
        public static int LEUM_Payment_Field = R.layout.leum_payment_field;
        public static int LEUM_Payment_Value = R.layout.leum_payment_value;
        public static int LEUM_Payment_Arrow_Button = R.layout.leum_payment_arrow_button;
        public static int paymentConfirm = R.layout.payment_confirm;
        public static int paymentFieldRow = R.layout.payment_field_row;
        public static int shopingItem = R.layout.shoping_item;
        public static int shopFieldRow = R.layout.shop_field_row;
        public static int cardSecurityLayout = R.layout.card_security_layout;
        public static int transaction_list = R.layout.transaction_list;
        public static int transaction_item = R.layout.transaction_item;
        public static int shopingList = R.layout.shoping_list;
        public static int ach_transaction_list = R.layout.ach_transaction_list;
        public static int ach_report_info = R.layout.ach_report_info;
        public static int transactionFilter = R.layout.transaction_filter;
        public static int standingOrderList = R.layout.standing_order_list;
        public static int standingOrderFilter = R.layout.standing_order_filter;
        public static int standingOrderInfo = R.layout.standing_order_info;
        public static int standingOrderEvents = R.layout.standing_order_events;
        public static int standingEventInfo = R.layout.standing_event_info;
        public static int filterDialogLayout = R.layout.filter_dialog_layout;
        public static int incomingEventsFilter = R.layout.incoming_events_filter;
        /**
         * A new layout added here should keep the lower-case, underscore-split pairing between
         * field name and R.layout name.
         */
        public static int transactionItemLayout = R.layout.transaction_item_layout;
}
