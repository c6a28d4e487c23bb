/*
 * Converts numbers to display text and fills FormattedValue holders. The setters write scale,
 * text, rawValue and value together. Float and string inputs go through BigDecimal and are
 * truncated toward zero to the given decimal places. Long inputs are fixed-point integers whose
 * last decimalPlaces digits are the fraction, and they are formatted by inserting characters into
 * the digit string. formatNumber and formatPercent produce locale-grouped text wrapped for
 * left-to-right display.
 */
package app.text;

import androidx.core.text.BidiFormatter;
import androidx.core.text.TextDirectionHeuristicsCompat;

import model.FormattedValue;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class NumberFormatUtils {

    /**
     * Null or unparsable input prints a stack trace and yields ZERO instead of throwing, so bad
     * text reads as 0.
     */
    public static BigDecimal parseBigDecimal(String str) {
        try {
            return new BigDecimal(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BigDecimal.ZERO;
    }

    public static void setRoundedFloat(@NotNull FormattedValue formatted, float value, int decimalPlaces) {
        // String.valueOf gives the float's shortest decimal form before truncation. ROUND_DOWN
        // cuts toward zero: 1.239f at 2 places gives "1.23" and -1.239f gives "-1.23". Only text
        // is truncated; value keeps the full number.
        BigDecimal bigDecimal = parseBigDecimal(String.valueOf(value)).setScale(decimalPlaces, BigDecimal.ROUND_DOWN);
        formatted.scale = decimalPlaces;
        formatted.text = bigDecimal.toPlainString();
        formatted.rawValue = String.valueOf(value);
        formatted.value = parseBigDecimal(formatted.rawValue).floatValue();
    }

    public static void setRoundedString(@NotNull FormattedValue formatted, int decimalPlaces) {
        // Reads the rawValue already in the holder, so rawValue must be set before this call. Text
        // is truncated to decimalPlaces while value keeps the full parsed number.
        BigDecimal bigDecimal = parseBigDecimal(formatted.rawValue).setScale(decimalPlaces, BigDecimal.ROUND_DOWN);
        formatted.scale = decimalPlaces;
        formatted.text = bigDecimal.toPlainString();
        formatted.value = parseBigDecimal(formatted.rawValue).floatValue();
    }

    public static void setFormattedLong(@NotNull FormattedValue formatted, long value, int decimalPlaces) {
        formatted.scale = decimalPlaces;
        // rawValue is copied from the formatted text, so it keeps trailing zeros. For example,
        // 12500 at 2 places gives "125.00" and value 125.0.
        formatted.text = formatLong(value, decimalPlaces, false);
        formatted.value = (float) scaleLong(value, decimalPlaces);
        formatted.rawValue = formatted.text;
    }

    public static String formatLong(long lv, int decimalPlaces, boolean stripTrailingZeros) {
        StringBuilder builder = new StringBuilder(String.valueOf(lv));
        if (decimalPlaces > 0) {
            int defaultIndex, digits;
            // digits leaves out the minus sign and defaultIndex shifts insertions past it, so
            // -12345 at 2 places becomes "-123.45".
            if (lv < 0) {
                digits = builder.length() - 1;
                defaultIndex = 1;
            } else {
                digits = builder.length();
                defaultIndex = 0;
            }
            if (decimalPlaces < digits) {
                builder.insert(digits - decimalPlaces + defaultIndex, ".");
            } else { // decimalPlaces >= digits
                // When there are no more digits than places, the whole value is fraction, so "0."
                // plus count zeros is inserted. For example, 5 at 3 places gives "0.005" and 45 at
                // 2 places gives "0.45". A count above 12 uses the longest prefix.
                int count = decimalPlaces - digits;
                builder.insert(defaultIndex, count < zeroPatterns.length ? zeroPatterns[count] : zeroPatterns[zeroPatterns.length - 1]);
            }
            if (stripTrailingZeros) { // "110.00" -> "110"
                // Walks back from the end marking zeros and stops at the first other character; if
                // that character is the point it is cut too. So "1.50" becomes "1.5", and the loop
                // never reaches index 0.
                Integer cutStart = null, index = builder.length() - 1;
                while (index > 0) {
                    if ('0' == builder.charAt(index)) {
                        cutStart = index;
                        --index;
                    } else {
                        if ('.' == builder.charAt(index))
                            cutStart = index;
                        break;
                    }
                }
                if (cutStart != null) {
                    builder.delete(cutStart, builder.length());
                }
            }
        }
        return builder.toString();
    }

    public static void setScaledString(@NotNull FormattedValue formatted, int decimalPlaces) {
        BigDecimal bigDecimal = parseBigDecimal(formatted.rawValue).setScale(decimalPlaces, BigDecimal.ROUND_DOWN);
        formatted.scale = decimalPlaces;
        formatted.text = bigDecimal.toPlainString();
        formatted.value = parseBigDecimal(formatted.rawValue).floatValue();
    }

    public static String formatNumber(String input, int fractionDigits, boolean stripTrailingZeros) {
        try {
            Locale locale = Locale.getDefault();
            // An Arabic default locale is swapped for English so that digits and separators come
            // out in Latin form.
            boolean arabian = "ar".equals(locale.getLanguage());
            if (arabian) {
                locale = Locale.ENGLISH;
            }

            NumberFormat numberFormat = NumberFormat.getInstance(locale);

            // With stripping only the maximum is set, so 1.5 at 2 digits prints "1.5". Otherwise
            // the minimum equals the maximum and it prints "1.50".
            if (stripTrailingZeros) {
                numberFormat.setMaximumFractionDigits(fractionDigits);
            } else {
                numberFormat.setMaximumFractionDigits(fractionDigits);
                numberFormat.setMinimumFractionDigits(fractionDigits);
            }
            numberFormat.setGroupingUsed(true);

            // LTR wrapping keeps signs and separators in order inside right-to-left text. Any
            // failure, such as non-numeric input, returns the input unchanged.
            return BidiFormatter.getInstance().unicodeWrap(numberFormat.format(Double.valueOf(input)), TextDirectionHeuristicsCompat.LTR);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return input;
    }

    public static String formatPercent(String input) {
        try {
            Locale locale = Locale.getDefault();
            boolean arabian = "ar".equals(locale.getLanguage());
            if (arabian) {
                locale = Locale.ENGLISH;
            }

            // Input is a fraction: "0.1234" becomes 12.34% with exactly two decimals.
            NumberFormat numberFormat = NumberFormat.getPercentInstance(locale);
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setGroupingUsed(true);

            return BidiFormatter.getInstance().unicodeWrap(numberFormat.format(Double.valueOf(input)), TextDirectionHeuristicsCompat.LTR);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return input;
    }

    /**
     * magnitudes and suffixes are parallel arrays: the suffix at each index labels the power of a
     * thousand at that index, from K for 1000 up to T for 10^12.
     */
    public static final Long[] magnitudes = new Long[]{1000L, 1000000L, 1000000000L, 1000000000000L};

    public static final String[] suffixes = new String[]{"K", "M", "B", "T"};

    /**
     * Entry n is "0." followed by n zeros. formatLong prefixes it to values that have fewer digits
     * than decimal places.
     */
    public static final String[] zeroPatterns = new String[13];

    static {
        zeroPatterns[0] = "0.";
        zeroPatterns[1] = "0.0";
        zeroPatterns[2] = "0.00";
        zeroPatterns[3] = "0.000";
        zeroPatterns[4] = "0.0000";
        zeroPatterns[5] = "0.00000";
        zeroPatterns[6] = "0.000000";
        zeroPatterns[7] = "0.0000000";
        zeroPatterns[8] = "0.00000000";
        zeroPatterns[9] = "0.000000000";
        zeroPatterns[10] = "0.0000000000";
        zeroPatterns[11] = "0.00000000000";
        zeroPatterns[12] = "0.000000000000";
    }

    public static double scaleLong(long lv, int scale) {
        // Divides as a double, so 12345 at scale 2 gives 123.45. A scale of zero or less returns
        // the value unchanged.
        return scale > 0 ? lv / powerOfTen(scale) : lv;
    }

    // 10^scale
    public static double powerOfTen(int scale) {
        return Math.pow(10, scale);
    }

    public static long multiplyScaled(long lv, long rv, int scale) {
        if (scale > 0) {
            // Two values at the same scale multiply to twice that scale, so one factor of 10^scale
            // is divided out and the cast truncates. For example, 150 and 200 at scale 2 (1.50 and
            // 2.00) give 300, which is 3.00.
            return (long) (lv * rv / powerOfTen(scale));
        }
        return lv * rv;
    }

}
