package com.ixnolin.resources;

/**
 * String resource ids read by name.
 */
public final class StringIds {
	public static int removeLoanPlanConfirm = R.string.removeLoanPlanConfirm;
}
