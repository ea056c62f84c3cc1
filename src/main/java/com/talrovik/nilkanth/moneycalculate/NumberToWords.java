/*
 * Spells a non-negative int by recursion: words peels off the largest Indian unit that fits,
 * spells the quotient and the remainder the same way, and join glues them together. Zero is
 * special-cased in convert, because words returns "" for 0 so that empty remainders vanish.
 */
package com.talrovik.nilkanth.moneycalculate;

/**
 * Spells a whole number in English words in the Indian system (crore, lakh, thousand, hundred),
 * lower case, one space between words: 150000 gives "one lakh fifty thousand".
 */
public class NumberToWords {

    /**
     * Index 0 is "" so that a zero remainder or zero units digit spells as nothing, and indexes 1
     * to 19 cover every value below twenty.
     */
    private static final String[] UNITS = {"", "one", "two", "three", "four", "five", "six",
            "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen",
            "sixteen", "seventeen", "eighteen", "nineteen"};

    /**
     * Entries 0 and 1 are never read, because values below 20 return from UNITS before reaching
     * TENS.
     */
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty",
            "seventy", "eighty", "ninety"};

    public static String convert(int number) {
        return number == 0 ? "zero" : words(number);
    }

    /** The words for number, or "" for 0. */
    private static String words(int number) {
        if (number >= 10000000) {
            // The crore quotient can exceed 99 and is spelled recursively: Integer.MAX_VALUE /
            // 10000000 is 214, giving "two hundred fourteen crore".
            return join(words(number / 10000000) + " crore", words(number % 10000000));
        } else if (number >= 100000) {
            return join(words(number / 100000) + " lakh", words(number % 100000));
        } else if (number >= 1000) {
            return join(words(number / 1000) + " thousand", words(number % 1000));
        } else if (number >= 100) {
            return join(words(number / 100) + " hundred", words(number % 100));
        } else if (number >= 20) {
            // For 40 this is join("forty", ""), which gives "forty" with no trailing space.
            return join(TENS[number / 10], UNITS[number % 10]);
        }
        // A negative input falls through to here and throws ArrayIndexOutOfBoundsException.
        return UNITS[number];
    }

    private static String join(String head, String rest) {
        // A space is added only when the remainder spelled to something, so 300 gives "three
        // hundred" and not "three hundred ".
        return rest.isEmpty() ? head : head + " " + rest;
    }
}
