/*
 * Copies widget ids from R.id into static fields that keep exactly the same names, so screens can
 * look their views up through this one holder. The ids fall into groups: a set for the loan
 * payment confirmation form, two plain buttons, and a larger set of prefixed ids for card, login
 * and payment field views. Because every field reads its R.id entry directly, removing or renaming
 * a resource breaks compilation here until the matching field follows. The fields are not final,
 * so each holds its R value only until code assigns another.
 */
package com.ixnolin.resources;

/**
 * Ids of the widgets that the confirmation, card and payment forms look up.
 */
public final class WidgetIds {
    /**
     * The ids through NoteText share one prefix and come in groups per form field: a validator,
     * the input and its text, for Amount, Fee and Note, plus Source and the container.
     */
    public static int EUM_LP_LoanPaymentConfirm_Container = R.id.EUM_LP_LoanPaymentConfirm_Container;
    public static int EUM_LP_LoanPaymentConfirm_AmountValidator = R.id.EUM_LP_LoanPaymentConfirm_AmountValidator;
    public static int EUM_LP_LoanPaymentConfirm_FeeValidator = R.id.EUM_LP_LoanPaymentConfirm_FeeValidator;
    public static int EUM_LP_LoanPaymentConfirm_NoteValidator = R.id.EUM_LP_LoanPaymentConfirm_NoteValidator;
    public static int EUM_LP_LoanPaymentConfirm_Source = R.id.EUM_LP_LoanPaymentConfirm_Source;
    public static int EUM_LP_LoanPaymentConfirm_Amount = R.id.EUM_LP_LoanPaymentConfirm_Amount;
    public static int EUM_LP_LoanPaymentConfirm_Note = R.id.EUM_LP_LoanPaymentConfirm_Note;
    public static int EUM_LP_LoanPaymentConfirm_AmountText = R.id.EUM_LP_LoanPaymentConfirm_AmountText;
    public static int EUM_LP_LoanPaymentConfirm_FeeText = R.id.EUM_LP_LoanPaymentConfirm_FeeText;
    public static int EUM_LP_LoanPaymentConfirm_NoteText = R.id.EUM_LP_LoanPaymentConfirm_NoteText;
    /**
     * These two plain names are separate resources from the prefixed EUM_Confirm_Button and
     * EUM_Cancel_Button further down.
     */
    public static int confirmButton = R.id.confirmButton;
    public static int cancelButton = R.id.cancelButton;
    public static int EUM_AP_Card_Checker = R.id.EUM_AP_Card_Checker;
    public static int EUM_Month_Text = R.id.EUM_Month_Text;
    public static int EUM_Number = R.id.EUM_Number;
    public static int EUM_Captcha_Code = R.id.EUM_Captcha_Code;
    public static int EUM_Tab_Ok = R.id.EUM_Tab_Ok;
    public static int EUM_Tab_Account = R.id.EUM_Tab_Account;
    public static int EUM_Confirm_Button = R.id.EUM_Confirm_Button;
    public static int EUM_Cancel_Button = R.id.EUM_Cancel_Button;
    public static int EUM_Refresh_Button = R.id.EUM_Refresh_Button;
    public static int EUM_Card_List_Container = R.id.EUM_Card_List_Container;
    public static int EUM_Card_Title = R.id.EUM_Card_Title;
    public static int EUM_Card_Description = R.id.EUM_Card_Description;
    public static int EUM_Card_Type = R.id.EUM_Card_Type;
    public static int EUM_Interest_Rate = R.id.EUM_Interest_Rate;
    public static int EUM_Card_Amount = R.id.EUM_Card_Amount;
    public static int EUM_Bill_Container = R.id.EUM_Bill_Container;
    public static int EUM_AP_Value_Card = R.id.EUM_AP_Value_Card;
    public static int EUM_Email = R.id.EUM_Email;
    public static int EUM_Mobile = R.id.EUM_Mobile;
    public static int EUM_Login_Tab_Group = R.id.EUM_Login_Tab_Group;
    public static int EUM_Inquiry_Button = R.id.EUM_Inquiry_Button;
    /**
     * Validator ids for one field come as a set: Source has empty and regex validators,
     * Payment_Field has empty, length and regex ones.
     */
    public static int EUM_Source_EmptyValidator = R.id.EUM_Source_EmptyValidator;
    public static int EUM_Source_RegExValidator = R.id.EUM_Source_RegExValidator;
    public static int EUM_Payment_Field_Text = R.id.EUM_Payment_Field_Text;
    public static int EUM_Payment_Field_EmptyValidator = R.id.EUM_Payment_Field_EmptyValidator;
    public static int EUM_Payment_Field_LengthValidator = R.id.EUM_Payment_Field_LengthValidator;
    public static int EUM_Payment_Field_RegExValidator = R.id.EUM_Payment_Field_RegExValidator;
}
