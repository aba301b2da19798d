package com.ixnolin.resources;

/**
 * Ids of string resources read under this holder's name.
 */
public final class StringIds {
    public static int cardNotFound = R.string.cardNotFound;
    public static int periodicAddError = R.string.periodicAddError;
    public static int periodicAddSuccess = R.string.periodicAddSuccess;
    public static int removeLoanPlanConfirm = R.string.removeLoanPlanConfirm;
    public static int deleteAchReportConfirm = R.string.deleteAchReportConfirm;
}
