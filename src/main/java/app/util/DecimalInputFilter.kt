package app.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

class DecimalInputFilter : DigitsKeyListener(false, true) {
    @JvmField
    var decimalDigits: Int = 2

    fun setDecimalDigits(decimalDigits: Int): DecimalInputFilter {
        this.decimalDigits = decimalDigits
        return this
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        var source = source
        var start = start
        var end = end
        // The superclass first strips characters other than digits and one decimal point; a
        // non-null result replaces the input range.
        var s = super.filter(source, start, end, dest, dstart, dend)
        if (s != null) {
            source = s
            start = 0
            end = s.length
        }
        val sourceLength = end - start
        if (sourceLength == 0) {
            return source
        }

        // A point typed at the very start becomes "0.", so ".5" is entered as "0.5".
        if (source.toString() == "." && dstart == 0) {
            return "0."
        }

        // Once the field holds just "0", any non-point input is rejected, which blocks leading
        // zeros like "05".
        if (source.toString() != "." && dest.toString() == "0") {
            return ""
        }

        val destLength = dest.length

        // First let's find the location of the decimal point to the left of
        // the insertion point, if one exists.
        for (i in 0..<dstart) {
            if (dest[i] == '.') {
                // Counts digits already after the point, e.g. dest "6.66" with the point at index
                // 1 gives 4 - 2 = 2.
                val decimalDigits = destLength - (i + 1)

                // We allow decimalDigits of digits to the right of the decimal point;
                // if the resulting number of digits is no more than this number,
                // then allow this change.
                // edit decimal digits after the decimal point, eg. 6.66 -> 6.6(6)
                return if (decimalDigits + sourceLength <= this.decimalDigits) {
                    SpannableStringBuilder(source, start, end)
                } else {
                    ""
                }
            }
        }

        // If we get here, there is no decimal point before the insertion point.
        // Now let's look for the decimal point in the entered string.
        for (i in start..<end) {
            if (source[i] == '.') {
                // Digits after the new point = dest text after the edit end plus source text after
                // the point, e.g. typing "." at the start of "123" gives 3, rejected when the
                // limit is 2.
                val decimalDigits = destLength - dend + (end - (i + 1))

                if (decimalDigits > this.decimalDigits) {
                    return ""
                }
                // Only the first point in the source is checked; the superclass allows at most
                // one.
                break  // Look no further
            }
        }

        // Otherwise accept the change.
        return SpannableStringBuilder(source, start, end)
    }
}
