/*
 * Stand-in for the outside Persian calendar library the app names (com.calendar.persian), which no
 * package registry serves: a java.util.Calendar on the Persian (Solar Hijri) calendar, so that
 * SimpleDateFormat.setCalendar(new PersianCalendar()) writes Persian dates. The date arithmetic is
 * ICU4J's PersianCalendar.
 */
package com.calendar.persian;

import java.util.Calendar;

public class PersianCalendar extends Calendar {

    public PersianCalendar() {
        setTimeInMillis(System.currentTimeMillis());
    }

    /**
     * ICU's Persian calendar in this calendar's time zone.
     */
    private com.ibm.icu.util.PersianCalendar persian() {
        return new com.ibm.icu.util.PersianCalendar(com.ibm.icu.util.TimeZone.getTimeZone(getTimeZone().getID()));
    }

    @Override
    protected void computeFields() {
        com.ibm.icu.util.PersianCalendar persian = persian();
        persian.setTimeInMillis(time);
        // ICU numbers the fields as java.util.Calendar does.
        for (int field = 0; field < FIELD_COUNT; field++) {
            fields[field] = persian.get(field);
            isSet[field] = true;
        }
    }

    /**
     * The time of the set year, month, day of month and time of day.
     */
    @Override
    protected void computeTime() {
        com.ibm.icu.util.PersianCalendar persian = persian();
        // Only YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND build the
        // time in this stub, so a date or hour set through DAY_OF_YEAR, week fields or HOUR with
        // AM_PM is ignored, whereas java.util.Calendar and ICU's PersianCalendar resolve those
        // field combinations.
        persian.set(internalGet(YEAR), internalGet(MONTH), internalGet(DAY_OF_MONTH),
                internalGet(HOUR_OF_DAY), internalGet(MINUTE), internalGet(SECOND));
        persian.set(MILLISECOND, internalGet(MILLISECOND));
        time = persian.getTimeInMillis();
    }

    @Override
    public void add(int field, int amount) {
        com.ibm.icu.util.PersianCalendar persian = persianNow();
        persian.add(field, amount);
        setTimeInMillis(persian.getTimeInMillis());
    }

    @Override
    public void roll(int field, boolean up) {
        com.ibm.icu.util.PersianCalendar persian = persianNow();
        persian.roll(field, up);
        setTimeInMillis(persian.getTimeInMillis());
    }

    /** An ICU Persian calendar set to this one's time. */
    private com.ibm.icu.util.PersianCalendar persianNow() {
        com.ibm.icu.util.PersianCalendar persian = persian();
        persian.setTimeInMillis(getTimeInMillis());
        return persian;
    }

    @Override
    public int getMinimum(int field) {
        return persian().getMinimum(field);
    }

    @Override
    public int getMaximum(int field) {
        return persian().getMaximum(field);
    }

    @Override
    public int getGreatestMinimum(int field) {
        return persian().getGreatestMinimum(field);
    }

    @Override
    public int getLeastMaximum(int field) {
        return persian().getLeastMaximum(field);
    }
}
