/*
 * Checks under Robolectric that DigitGroupingTextEdit shows an amount with its whole part grouped
 * by commas, yet gives back the ungrouped text and an equal BigDecimal.
 */
package com.telvavex.android.widget.specific;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DigitGroupingTextEditTest {

    @Test
    public void groupsTheWholePartAndGivesTheRawAmountBack() {
        DigitGroupingTextEdit edit = new DigitGroupingTextEdit(RuntimeEnvironment.getApplication());
        edit.setValue("1500000.25");
        // Only the seven digits before the point are split in threes from the right; the fraction
        // .25 stays as it was.
        assertEquals("1,500,000.25", edit.getValue());
        assertEquals("1500000.25", edit.getRawValue());
        assertEquals(new BigDecimal("1500000.25"), edit.getAmount());
    }
}
