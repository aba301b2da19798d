/*
 * Integer arrays of attribute resource ids, shaped like Android styleable arrays passed to
 * obtainStyledAttributes, where an attribute's index in the returned TypedArray equals its
 * position in the array. Several arrays begin with the same id, and some have identical contents.
 */
package com.ixnolin.mb.ui;

public final class StyleableAttrs {

    /**
     * Each array keeps its ids in ascending order. Reading a value therefore uses its position
     * here: for example, index 2 of the TypedArray for this array holds the third id.
     */
    public static final int[] styleable1 = {2130771969, 2130771982, 2130771983};

    public static final int[] styleable2 = {2130771969};

    public static final int[] styleable3 = {2130771969};

    public static final int[] styleable4 = {2130771969};

    public static final int[] styleable5 = {2130771968, 2130771969, 2130771988};

    public static final int[] styleable6 = {2130771969, 2130771988};

    public static final int[] styleable7 = {2130772014};

    public static final int[] styleable8 = {2130771969, 2130771984, 2130771985, 2130771986, 2130771987};

    public static final int[] styleable9 = {2130771991};

    public static final int[] styleable10 = {2130771969, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012};

    public static final int[] styleable11 = {2130771969, 2130771989, 2130771990, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002};

    public static final int[] styleable12 = {2130771969, 2130771986, 2130771987, 2130771991};

    public static final int[] styleable13 = {2130771969, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007};

    public static final int[] styleable14 = {2130771969};

    public static final int[] styleable15 = {2130771969};

    public static final int[] styleable16 = {2130771969, 2130771986, 2130771987, 2130771991};

    public static final int[] styleable17 = {2130771969, 2130771988, 2130771992};

    public static final int[] styleable18 = {2130771969};

    public static final int[] styleable19 = {2130771969};

    /**
     * Twelve consecutive ids, none of which appears in any other array.
     */
    public static final int[] styleable20 = {2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981};

    /**
     * This is the only array that mixes the four smaller ids with the larger ones, and it keeps
     * the smaller ones first so the order stays ascending.
     */
    public static final int[] styleable21 = {16843088, 16843101, 16843104, 16843296, 2130771969, 2130772013};

}
