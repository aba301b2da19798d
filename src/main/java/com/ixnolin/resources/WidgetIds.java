package com.ixnolin.resources;

/**
 * View ids of the loan-plan screens, read by name.
 */
public final class WidgetIds {
	public static int EUM_Refresh_Button = R.id.EUM_Refresh_Button;
	public static int EUM_Card_List_Container = R.id.EUM_Card_List_Container;
	public static int EUM_Card_Title = R.id.EUM_Card_Title;
	public static int EUM_Card_Description = R.id.EUM_Card_Description;
	public static int EUM_Card_Type = R.id.EUM_Card_Type;
	public static int EUM_Interest_Rate = R.id.EUM_Interest_Rate;
	public static int EUM_Card_Amount = R.id.EUM_Card_Amount;
}
