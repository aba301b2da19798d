package com.ixnolin.resources;

public final class LayoutIds2 {

	/**
	 * AchReportListInfo's cancel button, which its click listener tells apart by this id.
	 */
	public static int deleteButton = R.id.cancel_transfer_button;
}
