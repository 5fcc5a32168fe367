/*
 * Turns numbers into display strings: compact counts with a unit suffix such as k or M, and euro
 * amounts grouped according to the default locale.
 */
package app.helpers;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class NumberFormatter {
    /**
     * Keyed by the power of ten each suffix stands for; the sorted map lets floorEntry pick the
     * largest unit not above the value.
     */
    public static final NavigableMap<Long, String> SUFFIXES = new TreeMap<>();
    static {
        SUFFIXES.put(1000L, "k");
        SUFFIXES.put(1000000L, "M");
        SUFFIXES.put(1000000000L, "G");
        SUFFIXES.put(1000000000000L, "T");
        SUFFIXES.put(1000000000000000L, "P");
        SUFFIXES.put(1000000000000000000L, "E");
    }

    public static String formatCount(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return formatCount(Long.MIN_VALUE + 1);
        // A negative value reuses the positive path with a minus sign prepended.
        if (value < 0) return "-" + formatCount(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        Map.Entry<Long, String> e = SUFFIXES.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();
        // Keeps one digit beyond the unit: for 1234 the unit is 1000, so the value is divided by
        // 100, giving 12, which means 1.2k.
        long integerValue = value / (divideBy / 10);

        // A decimal is shown only below 10 units and when that digit is non-zero: 12 gives 1.2k
        // and 20 gives 2k, while 159 (from 15999) gives 15k, with the digit truncated rather than
        // rounded.
        boolean isDivisible = (integerValue < 100 && (((double) integerValue) / 10D != (integerValue / 10))) ? true : false;
        return isDivisible ? (((double) integerValue) / 10D) + suffix : (integerValue / 10) + suffix;
    }

    public static String formatEuroSpaced(int amount) {
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
        // The pattern groups thousands and shows no fraction; the separator symbols still come
        // from the default locale, so 1234567 prints as 1,234,567 € in an English locale.
        df.applyPattern("#,##0 €");
        return df.format(amount);
    }

    public static String formatEuroSpacedDecimal(float amount) {
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
        df.applyPattern("#,##0.00 €");
        return df.format(amount);
    }

    public static String formatEuroPrefixed(float amount) {
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
        // Same two-decimal format, but with the euro sign placed before the number.
        df.applyPattern("€ #,##0.00");
        return df.format(amount);
    }

    public static String formatEuroTight(int amount) {
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
        df.applyPattern("#,##0€");
        return df.format(amount);
    }
}
