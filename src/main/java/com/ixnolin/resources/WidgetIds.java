package com.ixnolin.resources;

/**
 * Ids of the views of the payment and card screens.
 */
public final class WidgetIds {
    public static int EUM_Refresh_Button = R.id.EUM_Refresh_Button;
    public static int EUM_Bill_Container = R.id.EUM_Bill_Container;
    public static int EUM_AP_Value_Card = R.id.EUM_AP_Value_Card;
    public static int EUM_Tab_Account = R.id.EUM_Tab_Account;
    public static int EUM_Email = R.id.EUM_Email;
    public static int EUM_Mobile = R.id.EUM_Mobile;
    public static int EUM_Login_Tab_Group = R.id.EUM_Login_Tab_Group;
    public static int EUM_Inquiry_Button = R.id.EUM_Inquiry_Button;
    public static int EUM_Source_EmptyValidator = R.id.EUM_Source_EmptyValidator;
    public static int EUM_Source_RegExValidator = R.id.EUM_Source_RegExValidator;
    public static int EUM_Payment_Field_Text = R.id.EUM_Payment_Field_Text;
    public static int EUM_Payment_Field_EmptyValidator = R.id.EUM_Payment_Field_EmptyValidator;
    public static int EUM_Payment_Field_LengthValidator = R.id.EUM_Payment_Field_LengthValidator;
    public static int EUM_Payment_Field_RegExValidator = R.id.EUM_Payment_Field_RegExValidator;
}
