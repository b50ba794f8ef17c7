/*
 * Tests RandomGenerator on a Robolectric activity. Each block's output is checked against the
 * characters and length it should have, and long draws are checked to reach every letter and
 * digit.
 */
package com.brivitor.randomgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.RecordingScreen;

@RunWith(RobolectricTestRunner.class)
public class RandomGeneratorTest {
    private RandomGenerator generator;

    @Before
    public void createOnScreen() {
        generator = new RandomGenerator(Robolectric.buildActivity(RecordingScreen.class).setup().get());
    }

    @Test
    public void blocksGiveValuesOfTheirKind() {
        assertTrue(generator.randomString(12, false).matches("[a-z]{12}"));
        assertTrue(generator.randomString(12, true).matches("[A-Z]{12}"));
        assertTrue(generator.numberLength(7).matches("[0-9]{7}"));
        // With a range of 1 the only value is 0, which pins the upper bound as excluded.
        assertEquals(0, generator.numberRange(1));
        double fraction = Double.parseDouble(generator.randomDouble());
        assertTrue(fraction >= 0 && fraction < 1);
        String password = generator.randomPassword();
        // The message argument shows the failing password. The shape is two lower-case letters, a
        // digit, three upper-case letters, then one to three digits.
        assertTrue(password, password.matches("[a-z]{2}[0-9][A-Z]{3}[0-9]{1,3}"));
        // The trailing digits start at index 6 and must be below 200, e.g. "ab7XYZ199" passes and
        // "ab7XYZ250" fails.
        assertTrue(Integer.parseInt(password.substring(6)) < 200);
    }

    @Test
    public void everyLetterAndDigitCanCome() {
        // 2000 draws miss one of 26 letters or 10 digits with a chance below 1e-30.
        assertEquals(26, generator.randomString(2000, false).chars().distinct().count());
        assertEquals(10, generator.numberLength(2000).chars().distinct().count());
    }
}
