/*
 * Drives a drill-down payment screen. Buttons for the category tree from PaymentServiceRepository
 * are shown in fieldContainer; picking one pushes it on backStack, and the back key pops it to
 * climb back up. Picking a PaymentItem swaps the buttons for input rows or a fixed value and shows
 * detailsPanel with the source, email and phone fields. submit validates the form, resolves the
 * typed number to a Card or Account and sends a PaymentRequest that reports to
 * transactionListener. A result parked in the static RefreshState is replayed from onResume, and
 * repository notifications reset the screen to the root list.
 */
package com.ixnolin.mb.account.viewers;

import app.registry.Registry;
import app.registry.CardValidator;
import app.billing.Card;
import app.billing.CardRepository;
import app.billing.Account;
import app.billing.DepositRepository;
import app.billing.PaymentCategory;
import app.billing.PaymentField;
import app.billing.PaymentItem;
import app.billing.PaymentListener;
import app.billing.PaymentRequest;
import app.billing.PaymentServiceRepository;
import app.cardlist.CardListFactory;
import app.cardlist.CardSourceListFactory;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvavex.Language;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.ArrowButton;
import com.telvavex.ui.gadget.ChoiceGroup;
import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.validation.EmptyValueValidator;
import com.telvavex.ui.validation.RegExValidator;
import com.telvavex.ui.validation.ValueLengthValidator;
import com.ixnolin.resources.App;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.RefreshState;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.WidgetIds;
import com.ixnolin.mb.account.dialogs.CardSecurityDialog;
import com.ixnolin.mb.adapter.suggestion.SuggestionAdapter;
import com.ixnolin.mb.ui.FormActivity;
import com.ixnolin.resources.ViewIds;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentCommandView extends FormActivity implements Observer {
    /**
     * Static, so one RefreshState is shared by every instance of this screen in the process and
     * outlives a single activity. getRefreshState creates it on first use.
     */
    private static RefreshState sessionState;

    com.telvavex.android.widget.AutoCompleteTextView accountField;
    ImageView refreshButton;
    LinearLayout fieldContainer;
    LinearLayout detailsPanel;
    TextEdit emailField;
    TextEdit phoneField;
    ChoiceGroup typeChoice;
    /**
     * Every PaymentRequest built here, whether new or resumed, reports back through this one
     * callback.
     */
    PaymentListener transactionListener = new PaymentCommandCallback(this);
    /**
     * Navigation path: each selected category or item is pushed, so the top is what fieldContainer
     * currently shows, and submit relies on an item being on top. It is created in onCreate after
     * the root list is drawn, which works because showCategory never reads it.
     */
    Stack backStack;
    /**
     * Both dialogs are built once in onCreate and reused. update hides sendDialog on every
     * notification, and onDestroy dismisses both.
     */
    ProgressDialog loadDialog;
    ProgressDialog sendDialog;

    /**
     * Copies the typed text back into the item's PaymentField objects before a request is built.
     * Items with no fields skip this, because their single edit is tagged with the item itself,
     * not with a field.
     */
    private void saveInputs(PaymentItem item) {
        if (!item.getFields().isEmpty()) {
            ArrayList textList = new ArrayList();
            // Each child must be a LinearLayout row whose first child is the TextEdit tagged with
            // its PaymentField, which is how onItemSelected builds field rows. Any other shape
            // fails the casts.
            for (int i = 0; i < this.fieldContainer.getChildCount(); i++) {
                LinearLayout layout = (LinearLayout) this.fieldContainer.getChildAt(i);
                textList.add((TextEdit) layout.getChildAt(0));
            }
            for (TextEdit tx : (ArrayList<TextEdit>) textList) {
                PaymentField paymentField = (PaymentField) tx.getTag();
                paymentField.setValue(tx.getValue());
            }
        }
    }

    /**
     * Card path of a payment. saveInputs runs first so the request carries the user's latest
     * input.
     */
    void submitPayment(PaymentItem item, Card card) {
        saveInputs(item);
        PaymentRequest request = new PaymentRequest(item, this.transactionListener);
        request.setCard(card);
        request.setEmail(this.emailField.getValue());
        request.setPhone(this.phoneField.getValue());
        request.submit();
    }

    /**
     * A null category means the root: the generic title is used and the refresh button is shown,
     * and only there. Otherwise the category's localized name becomes the title and refresh is
     * hidden.
     */
    private void showCategory(PaymentCategory category, ArrayList list) {
        if (category != null) {
            String name = AppSettings.getLanguage() == Language.English ? category.getEnglishName() : category.getPersianName();
            getTitleBar().setTitle(name);
            this.refreshButton.setVisibility(View.INVISIBLE);
        } else {
            getTitleBar().setTitle(getResources().getString(ResourceIds.Payment_Services_Title));
            this.refreshButton.setVisibility(View.VISIBLE);
        }
        // Buttons for the given list come first, then, under a real category, buttons for its own
        // items. So a category with both shows its subcategories above its items.
        this.fieldContainer.removeAllViews();
        for (PaymentCategory paymentCategory: (ArrayList<PaymentCategory>) list) {
            String catName = AppSettings.getLanguage() == Language.English ? paymentCategory.getEnglishName() : paymentCategory.getPersianName();
            addButton(catName, paymentCategory);
        }
        if (category != null) {
            for (PaymentItem paymentItem: (ArrayList<PaymentItem>) category.getItems()) {
                String itemName = AppSettings.getLanguage() == Language.English ? paymentItem.getEnglishName() : paymentItem.getPersianName();
                addButton(itemName, paymentItem);
            }
        }
        // A list never shows the payment details; only selecting an item makes detailsPanel
        // visible again.
        this.detailsPanel.setVisibility(View.GONE);
    }

    // Opens a chosen category, or builds the input fields of a chosen payment item
    void onItemSelected(Object selected) {
        if (selected != null) {
            findViewById(ViewIds.titleButton).setVisibility(View.INVISIBLE);
            if (selected instanceof PaymentCategory) {
                PaymentCategory category = (PaymentCategory) selected;
                // A category with subcategories opens as another list, and one with only items
                // lists those items. One with neither leaves the screen as it is.
                if (category.getSubCategories().size() != 0) {
                    showCategory(category, category.getSubCategories());
                } else if (category.getItems().size() != 0) {
                    ArrayList list = category.getItems();
                    App.getInstance().resetIdleTimer();
                    this.refreshButton.setVisibility(View.INVISIBLE);
                    getTitleBar().setTitle(AppSettings.getLanguage() == Language.English ? category.getEnglishName() : category.getPersianName());
                    this.fieldContainer.removeAllViews();
                    for (PaymentItem paymentItem : (ArrayList<PaymentItem>) list) {
                        addButton(AppSettings.getLanguage() == Language.English ? paymentItem.getEnglishName() : paymentItem.getPersianName(), paymentItem);
                    }
                    this.detailsPanel.setVisibility(View.GONE);
                }
                // Pushed in all three cases, so back always has an entry to pop for this level.
                this.backStack.push(category);
            }
            if (selected instanceof PaymentItem) {
                PaymentItem item = (PaymentItem) selected;
                this.backStack.push(item);
                App.getInstance().resetIdleTimer();
                this.refreshButton.setVisibility(View.INVISIBLE);
                getTitleBar().setTitle(AppSettings.getLanguage() == Language.English ? item.getEnglishName() : item.getPersianName());
                // An item without a preset value gets one editable row per PaymentField. An item
                // with a value gets a single edit showing that value.
                if (CardValidator.isEmpty(item.getValue())) {
                    this.fieldContainer.removeAllViews();
                    for (PaymentField field : item.getFields()) {
                        View row = View.inflate(this, LayoutIds.LEUM_Payment_Field, null);
                        TextEdit edit = (TextEdit) row.findViewById(WidgetIds.EUM_Payment_Field_Text);
                        edit.setCaption(AppSettings.getLanguage() == Language.English ? field.getEnglishName() : field.getPersianName());
                        edit.setTag(field);
                        // A max length of 0 means no limit, so the edit keeps its default length.
                        if (field.getMaxLength().shortValue() != 0) {
                            edit.setMaxLength(field.getMaxLength().shortValue());
                        }
                        edit.setOnFocusChangeListener(new PaymentCommandFocusLostListener(this));
                        EmptyValueValidator emptyValidator = (EmptyValueValidator) row.findViewById(WidgetIds.EUM_Payment_Field_EmptyValidator);
                        ValueLengthValidator lengthValidator = (ValueLengthValidator) row.findViewById(WidgetIds.EUM_Payment_Field_LengthValidator);
                        RegExValidator regExValidator = (RegExValidator) row.findViewById(WidgetIds.EUM_Payment_Field_RegExValidator);
                        emptyValidator.setEnabled(true);
                        emptyValidator.setTarget(edit);
                        // The validators take -1 as no bound. For example, a max length of 16 and
                        // a min length of 0 give an upper limit of 16 characters and no lower
                        // limit.
                        lengthValidator.setMaxLength(field.getMaxLength().shortValue() == 0 ? -1 : (int) field.getMaxLength().shortValue());
                        lengthValidator.setMinLength(field.getMinLength().shortValue() == 0 ? -1 : (int) field.getMinLength().shortValue());
                        lengthValidator.setEnabled(true);
                        lengthValidator.setTarget(edit);
                        // The regex validator is wired to the edit but kept off, so only emptiness
                        // and length are checked for each field.
                        regExValidator.setEnabled(false);
                        regExValidator.setTarget(edit);
                        this.fieldContainer.addView(row);
                    }
                } else {
                    this.fieldContainer.removeAllViews();
                    // Tagged with the item, not a PaymentField, which is why saveInputs only walks
                    // rows when the item has fields.
                    TextEdit edit = (TextEdit) View.inflate(this, LayoutIds.LEUM_Payment_Value, null);
                    edit.setCaption(AppSettings.getLanguage() == Language.English ? item.getEnglishName() : item.getPersianName());
                    edit.setTag(item);
                    edit.setValue(String.valueOf(item.getValue()));
                    this.fieldContainer.addView(edit);
                }
                // Details become visible only for items, so submit normally runs with an item on
                // top of backStack.
                this.detailsPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    // Switches the source field between card numbers and deposit numbers
    void setSourceType(String type) {
        EmptyValueValidator emptyValidator = (EmptyValueValidator) findViewById(WidgetIds.EUM_Source_EmptyValidator);
        RegExValidator regExValidator = (RegExValidator) findViewById(WidgetIds.EUM_Source_RegExValidator);
        // Only the exact key "Card" selects cards; any other key sets the field up for deposit
        // numbers, matching the same check in submit.
        if (type.equals("Card")) {
            this.accountField.setAdapter(new SuggestionAdapter(this, CardListFactory.listAllCards()));
            this.accountField.setHint(ResourceIds.Card_Number_Hint);
            emptyValidator.setMessage(ResourceIds.Card_Number_Empty);
            regExValidator.setMessage(ResourceIds.Card_Number_Invalid);
            regExValidator.setPattern(ResourceIds.Card_Number_Pattern);
        } else {
            this.accountField.setAdapter(new SuggestionAdapter(this, CardSourceListFactory.listAllDeposits()));
            this.accountField.setHint(ResourceIds.Deposit_Number_Hint);
            emptyValidator.setMessage(ResourceIds.Deposit_Number_Empty);
            regExValidator.setMessage(ResourceIds.Deposit_Number_Invalid);
            regExValidator.setPattern(ResourceIds.Deposit_Number_Pattern);
        }
    }

    /**
     * Each button carries its category or item in its tag, for the shared click listener to read.
     */
    private void addButton(String name, Object item) {
        ArrowButton button = (ArrowButton) View.inflate(this, LayoutIds.LEUM_Payment_Arrow_Button, null);
        button.setText(name);
        button.setTag(item);
        button.setOnClickListener(new PaymentCommandTagListener(this));
        this.fieldContainer.addView(button);
    }

    // Validates the form and pays the current item from the chosen card or deposit
    void submit() {
        boolean valid = true;
        RegExValidator sourceValidator = (RegExValidator) findViewById(WidgetIds.EUM_Source_RegExValidator);
        // The first pass runs with the source pattern check off, so a number that is already a
        // known card is not rejected for not matching the pattern.
        sourceValidator.setEnabled(false);
        if (validate()) {
            // When the rest of the form is valid, the pattern check is switched on only for
            // numbers that CardRepository does not know, and the second validate below applies it.
            sourceValidator.setEnabled(CardRepository.getInstance().findCard(this.accountField.getValue()) == null);
        } else {
            // On a failed first pass the check is switched on, and the short circuit below skips
            // the second validate.
            sourceValidator.setEnabled(true);
            valid = false;
        }
        if (valid && validate()) {
            // Contact details are stored only when non-empty, so clearing a field keeps the
            // earlier stored value for the next visit.
            if (this.emailField.getValue().length() > 0) {
                Registry.getInstance().setValue("email", this.emailField.getValue());
            }
            if (this.phoneField.getValue().length() > 0) {
                Registry.getInstance().setValue("phonenumber", this.phoneField.getValue());
            }
            String number = this.accountField.getValue();
            // Reads the same "Card" key that setSourceType checks.
            if (this.typeChoice.getSelection().getKey().equals("Card")) {
                Card card = CardRepository.getInstance().findCard(number);
                if (card == null) {
                    MessageBox.show(this, getResources().getString(ResourceIds.Source_Not_Found),
                            MessageButtons.Default, MessageBoxIcon.Error);
                } else if (!card.isActivated()) {
                    // A card that is not activated is not paid from at once: the payment waits for
                    // the security dialog's confirm listener, which receives this card.
                    CardSecurityDialog.show(this, card).setOnConfirmListener(new PaymentCommandOptionListener(this, card));
                } else {
                    // Assumes the top of backStack is the PaymentItem being paid; a category on
                    // top would fail the cast.
                    submitPayment((PaymentItem) this.backStack.peek(), card);
                }
            } else {
                Account deposit = DepositRepository.getInstance().findDeposit(number);
                if (deposit == null) {
                    MessageBox.show(this, getResources().getString(ResourceIds.Source_Not_Found),
                            MessageButtons.Default, MessageBoxIcon.Error);
                } else {
                    // The deposit path mirrors submitPayment but sets the deposit instead of a
                    // card.
                    PaymentItem item = (PaymentItem) this.backStack.peek();
                    saveInputs(item);
                    PaymentRequest request = new PaymentRequest(item, this.transactionListener);
                    request.setDeposit(deposit);
                    request.setEmail(this.emailField.getValue());
                    request.setPhone(this.phoneField.getValue());
                    request.submit();
                }
            }
        }
    }

    /**
     * Creates the shared state on first access, so callers never get null.
     */
    public static RefreshState getRefreshState() {
        if (sessionState == null) {
            sessionState = new RefreshState();
        }
        return sessionState;
    }

    @Override
    public final void onActivityResult(final int requestCode,
                                       final int resultCode, final Intent data) {
        // Only RESULT_OK carries a payload. The JSON in "KeyNameData" rebuilds the pending
        // request, which resume then continues. A payload that fails to parse is dropped, and
        // nothing resumes.
        if (resultCode == RESULT_OK) {
            try {
                JSONObject json = new JSONObject(data.getExtras().getString(
                        "KeyNameData"));
                PaymentRequest request = new PaymentRequest(json,
                        transactionListener);
                request.resume();
            } catch (JSONException ignore) {

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.LEUM_Payment_Command);
        initHeader();
        titleId = DimenIds2.PaymentCommand;
        this.refreshButton = (ImageView) findViewById(WidgetIds.EUM_Refresh_Button);
        this.fieldContainer = (LinearLayout) findViewById(WidgetIds.EUM_Bill_Container);
        this.detailsPanel = (LinearLayout) findViewById(WidgetIds.EUM_AP_Value_Card);
        this.accountField = (com.telvavex.android.widget.AutoCompleteTextView) findViewById(WidgetIds.EUM_Tab_Account);
        this.emailField = (TextEdit) findViewById(WidgetIds.EUM_Email);
        this.phoneField = (TextEdit) findViewById(WidgetIds.EUM_Mobile);
        this.typeChoice = (ChoiceGroup) findViewById(WidgetIds.EUM_Login_Tab_Group);
        // The account field starts with non-client card suggestions until setSourceType switches
        // its list.
        this.accountField.setAdapter(new SuggestionAdapter(this, CardListFactory.listNonClientCards()));
        this.accountField.setOnFocusChangeListener(new PaymentCommandFocusListener(this));
        this.emailField = (TextEdit) findViewById(WidgetIds.EUM_Email);
        // Stored email and phone values from the Registry prefill the fields only when they are
        // non-empty.
        if (Registry.getInstance().getValue("email") != null && Registry.getInstance().getValue("email").length() > 0) {
            this.emailField.setValue(Registry.getInstance().getValue("email"));
        }
        this.phoneField = (TextEdit) findViewById(WidgetIds.EUM_Mobile);
        if (Registry.getInstance().getValue("phonenumber") != null
                && Registry.getInstance().getValue("phonenumber").length() > 0) {
            this.phoneField.setValue(Registry.getInstance().getValue("phonenumber"));
        }
        this.typeChoice.setOnChoiceChangedListener(new PaymentCommandChoiceListener(this));
        findViewById(WidgetIds.EUM_Inquiry_Button).setOnClickListener(new PaymentCommandClickListener(this));
        this.refreshButton.setOnClickListener(new PaymentCommandRefreshListener(this));
        showCategory(null, PaymentServiceRepository.getInstance().getRootServices());
        // Fresh stack: the screen starts at the root with nothing to pop.
        this.backStack = new Stack();
        this.loadDialog = new ProgressDialog(this);
        this.loadDialog.setIndeterminate(true);
        this.loadDialog.setMessage("...");
        // Neither dialog can be cancelled by the user, so their cancel listeners fire only if code
        // cancels them.
        this.loadDialog.setCancelable(false);
        this.loadDialog.setOnCancelListener(new PaymentCommandCancelListener(this));
        this.sendDialog = new ProgressDialog(this);
        this.sendDialog.setIndeterminate(true);
        this.sendDialog.setMessage("...");
        this.sendDialog.setCancelable(false);
        this.sendDialog.setOnCancelListener(new PaymentCommandDismissListener(this));
    }

    /**
     * Every key resets the idle timer. Back at the root, with an empty stack, goes to the default
     * handling and returns true. Otherwise back climbs one level and, like every other key,
     * returns false without reaching the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        App.getInstance().resetIdleTimer();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.backStack.empty()) {
                super.onKeyDown(keyCode, event);
                return true;
            }
            // Pops the current level and redraws its parent, pushing that parent so it becomes the
            // new current level.
            Object popped = this.backStack.pop();
            if (popped instanceof PaymentCategory) {
                PaymentCategory category = (PaymentCategory) popped;
                // Leaving a top-level category returns to the root list, restores the title button
                // that onItemSelected hid, and empties the stack.
                if (category.getParent() == null) {
                    findViewById(ViewIds.titleButton).setVisibility(View.VISIBLE);
                    showCategory(null, PaymentServiceRepository.getInstance().getRootServices());
                    this.backStack = new Stack();
                } else {
                    showCategory(category.getParent(), category.getParent().getSubCategories());
                    this.backStack.push(category.getParent());
                }
            }
            if (popped instanceof PaymentItem) {
                PaymentItem item = (PaymentItem) popped;
                // An item returns to its parent category, drawn from that category's
                // subcategories, with its items listed after them by showCategory.
                showCategory(item.getParent(), item.getParent().getSubCategories());
                this.backStack.push(item.getParent());
            }
        }
        return false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The dialogs are only hidden while the screen lives; their windows go with it. The
        // refresh icon registered this screen on the repository.
        this.loadDialog.dismiss();
        this.sendDialog.dismiss();
        PaymentServiceRepository.getInstance().deleteObserver(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Replays a result parked in RefreshState as if it had just arrived, then clears the
        // pending flag so the replay runs only once.
        if (getRefreshState().isPending()) {
            onActivityResult(getRefreshState().getRequestCode(), getRefreshState().getResultCode(),
                    getRefreshState().getData());
            getRefreshState().setPending(false);
        }
    }

    @Override
    public final void update(Observable observable, Object data) {
        // Any notification ends the send dialog and re-enables refresh.
        this.sendDialog.hide();
        this.refreshButton.setEnabled(true);
        // A repository notification means the tree was reloaded, so the screen jumps to the root
        // and drops the path built from the earlier tree.
        if (observable instanceof PaymentServiceRepository) {
            showCategory(null, PaymentServiceRepository.getInstance().getRootServices());
            this.backStack = new Stack();
        }
    }
}
