/*
 * Holds three array resource ids in static fields, so other code can name them.
 */
package com.ixnolin.resources;

/**
 * Array resource ids read by name.
 */
public final class ArrayIds {
	public static int chooserItems = R.array.chooserItems;
	public static int periodicalTypeNames = R.array.periodicalTypeNames;
	public static int periodNames = R.array.periodNames;
}
