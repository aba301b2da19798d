package com.calendar.persian;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import org.junit.Test;

public class PersianCalendarTest {

    @Test
    public void formatsTheLastDayOfALeapYear() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        format.setCalendar(new PersianCalendar());
        assertEquals("1403/12/30", format.format(new GregorianCalendar(2025, 2, 20, 12, 0).getTime()));
    }
}
