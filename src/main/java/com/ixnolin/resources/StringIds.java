package com.ixnolin.resources;

/**
 * Ids of string resources read under these names.
 */
public final class StringIds {
    public static int periodicAddError = R.string.periodicAddError;
    public static int periodicAddSuccess = R.string.periodicAddSuccess;
}
