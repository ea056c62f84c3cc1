/*
 * Checks NumberToWords.convert on zero, teens, tens, hundreds and each Indian unit, up to the
 * largest int.
 */
package com.talrovik.nilkanth.moneycalculate;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberToWordsTest {

    @Test
    public void spellsNumbersInTheIndianSystem() {
        assertEquals("zero", NumberToWords.convert(0));
        assertEquals("thirteen", NumberToWords.convert(13));
        assertEquals("forty two", NumberToWords.convert(42));
        assertEquals("three hundred", NumberToWords.convert(300));
        assertEquals("four thousand thirty", NumberToWords.convert(4030));
        assertEquals("one lakh fifty thousand", NumberToWords.convert(150000));
        // 200000001 is 20 crore with remainder 1, so the lakh, thousand and hundred steps are all
        // skipped.
        assertEquals("twenty crore one", NumberToWords.convert(200000001));
        // 2147483647 splits into 214 crore, 74 lakh, 83 thousand and 647.
        assertEquals("two hundred fourteen crore seventy four lakh eighty three thousand six hundred forty seven",
                NumberToWords.convert(Integer.MAX_VALUE));
    }
}
