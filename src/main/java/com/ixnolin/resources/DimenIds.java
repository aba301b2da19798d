/*
 * Maps names to integer resource IDs in public static, non-final fields, partly as hexadecimal
 * literals and partly read from the same-package R class at class initialization.
 */
package com.ixnolin.resources;

public final class DimenIds {

	/**
	 * The seventeen literals cover each value from 0x7f070000 through 0x7f070010 once, but not in
	 * name order, e.g. dimen16 holds the lowest and dimen3 the highest.
	 */
	public static int dimen1 = 0x7f07000e;
	public static int dimen2 = 0x7f07000f;
	public static int dimen3 = 0x7f070010;
	public static int dimen4 = 0x7f07000d;
	public static int dimen5 = 0x7f07000c;
	public static int dimen6 = 0x7f070009;
	public static int dimen7 = 0x7f07000b;
	public static int dimen8 = 0x7f07000a;
	public static int dimen9 = 0x7f070008;
	public static int dimen10 = 0x7f070007;
	public static int dimen11 = 0x7f070006;
	public static int dimen12 = 0x7f070005;
	public static int dimen13 = 0x7f070004;
	public static int dimen14 = 0x7f070003;
	public static int dimen15 = 0x7f070001;
	public static int dimen16 = 0x7f070000;
	public static int dimen17 = 0x7f070002;
	/**
	 * Reads its ID from R.integer, not R.dimen.
	 */
	public static int splashDelay = R.integer.splashDelay;
	public static int transfer_confirm = R.dimen.transfer_confirm;
	public static int statement_info = R.dimen.statement_info;
	public static int topup = R.dimen.topup;
	public static int transaction_list = R.dimen.transaction_list;
}
