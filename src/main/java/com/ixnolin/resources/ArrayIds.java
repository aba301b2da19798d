package com.ixnolin.resources;

/**
 * Ids of string-array resources.
 */
public final class ArrayIds {
    public static int periodicalTypeNames = R.array.periodicalTypeNames;
    public static int periodNames = R.array.periodNames;
}
