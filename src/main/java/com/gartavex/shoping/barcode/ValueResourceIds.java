/*
 * Maps 72 public static int fields to the consecutive values 2130968576 through 2130968647, one
 * per value in rising order, each named with the prefix value followed by the exact number it
 * holds. The fields are static but not final, so a reference compiles to a field read, not an
 * inlined number, and the first read runs the class initializer that assigns them all.
 */
package com.gartavex.shoping.barcode;

/*
 * Resource id constants.
 */
public final class ValueResourceIds {
    /**
     * Smallest value. A field's position equals its value minus 2130968576, so this field is at
     * position 0 and value2130968577 below is at position 1.
     */
    public static int value2130968576 = 2130968576;
    public static int value2130968577 = 2130968577;
    public static int value2130968578 = 2130968578;
    public static int value2130968579 = 2130968579;
    public static int value2130968580 = 2130968580;
    public static int value2130968581 = 2130968581;
    public static int value2130968582 = 2130968582;
    public static int value2130968583 = 2130968583;
    public static int value2130968584 = 2130968584;
    public static int value2130968585 = 2130968585;
    public static int value2130968586 = 2130968586;
    public static int value2130968587 = 2130968587;
    public static int value2130968588 = 2130968588;
    public static int value2130968589 = 2130968589;
    public static int value2130968590 = 2130968590;
    /**
     * Public and non-final, so an assignment from any class changes the number every later reader
     * gets, while the name keeps showing the old value.
     */
    public static int value2130968591 = 2130968591;
    public static int value2130968592 = 2130968592;
    public static int value2130968593 = 2130968593;
    public static int value2130968594 = 2130968594;
    public static int value2130968595 = 2130968595;
    public static int value2130968596 = 2130968596;
    public static int value2130968597 = 2130968597;
    public static int value2130968598 = 2130968598;
    public static int value2130968599 = 2130968599;
    public static int value2130968600 = 2130968600;
    public static int value2130968601 = 2130968601;
    public static int value2130968602 = 2130968602;
    public static int value2130968603 = 2130968603;
    public static int value2130968604 = 2130968604;
    public static int value2130968605 = 2130968605;
    public static int value2130968606 = 2130968606;
    public static int value2130968607 = 2130968607;
    public static int value2130968608 = 2130968608;
    public static int value2130968609 = 2130968609;
    public static int value2130968610 = 2130968610;
    /**
     * Position 35, since 2130968611 - 2130968576 = 35, with 36 more fields after it to the end.
     */
    public static int value2130968611 = 2130968611;
    public static int value2130968612 = 2130968612;
    public static int value2130968613 = 2130968613;
    public static int value2130968614 = 2130968614;
    public static int value2130968615 = 2130968615;
    public static int value2130968616 = 2130968616;
    public static int value2130968617 = 2130968617;
    public static int value2130968618 = 2130968618;
    public static int value2130968619 = 2130968619;
    public static int value2130968620 = 2130968620;
    public static int value2130968621 = 2130968621;
    public static int value2130968622 = 2130968622;
    public static int value2130968623 = 2130968623;
    public static int value2130968624 = 2130968624;
    public static int value2130968625 = 2130968625;
    public static int value2130968626 = 2130968626;
    public static int value2130968627 = 2130968627;
    public static int value2130968628 = 2130968628;
    public static int value2130968629 = 2130968629;
    public static int value2130968630 = 2130968630;
    public static int value2130968631 = 2130968631;
    public static int value2130968632 = 2130968632;
    public static int value2130968633 = 2130968633;
    public static int value2130968634 = 2130968634;
    public static int value2130968635 = 2130968635;
    public static int value2130968636 = 2130968636;
    public static int value2130968637 = 2130968637;
    public static int value2130968638 = 2130968638;
    public static int value2130968639 = 2130968639;
    public static int value2130968640 = 2130968640;
    public static int value2130968641 = 2130968641;
    public static int value2130968642 = 2130968642;
    public static int value2130968643 = 2130968643;
    public static int value2130968644 = 2130968644;
    public static int value2130968645 = 2130968645;
    public static int value2130968646 = 2130968646;
    /**
     * Last field: 2130968647 - 2130968576 = 71, so the run holds 72 fields. int leaves 2147483647
     * - 2130968647 = 16515000 of headroom above it.
     */
    public static int value2130968647 = 2130968647;
}
