/*
 * Formats decimal strings for display as plain numbers, currency, percentages and K/M/B
 * abbreviations, and derives decimal-place counts and price precision. Each formatter parses its
 * input as a BigDecimal, so large values and long fractions keep their exact digits. The number,
 * scaled and percent formatters use the default locale, except that Arabic falls back to English.
 * Their result is wrapped as left-to-right text so signs and separators stay in order inside
 * right-to-left layouts. formatAbbreviated first divides by the chosen unit and then hands the
 * quotient to formatNumber.
 */
package com.elmevex.royalq.utils

import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object NumberUtil {
    // 基础数字格式化
    fun formatNumber(
        value: String?,
        scale: Int? = null,
        roundingMode: RoundingMode = RoundingMode.DOWN,
        isGroupingUsed: Boolean = true,
        sign: Boolean? = false
    ): String {
        val locale = Locale.getDefault()
        // Arabic, in any region, is swapped for English digits.
        val currentLocale = if (locale.language == "ar") {
            Locale.ENGLISH
        } else {
            locale
        }
        val formatter = NumberFormat.getInstance(currentLocale).apply {
            // A given scale fixes both limits, so scale 2 turns "1.5" into "1.50". Without a
            // scale, up to 8 fraction digits are kept and trailing zeros are dropped.
            if (scale != null) {
                maximumFractionDigits = scale
                minimumFractionDigits = scale
            } else {
                maximumFractionDigits = 8
            }
            this.roundingMode = roundingMode
            this.isGroupingUsed = isGroupingUsed
        }
        // The "+" is added only for strictly positive values, because negatives already carry "-"
        // and zero stays unsigned. Text that cannot be parsed throws NumberFormatException, either
        // here or in BigDecimal.
        return if (sign == true && (value?.toDouble() ?: 0.0) > 0) {
            // The LTR wrap keeps "+1,234.5" reading in that order when it is shown inside Arabic
            // or Hebrew text.
            BidiFormatter.getInstance(currentLocale)
                .unicodeWrap("+${formatter.format((BigDecimal(value)))}", TextDirectionHeuristicsCompat.LTR)
        } else {
            BidiFormatter.getInstance(currentLocale)
                .unicodeWrap(formatter.format((BigDecimal(value ?: "0"))), TextDirectionHeuristicsCompat.LTR)
        }
    }

    // 货币格式化
    fun formatCurrency(value: String?, currency: String): String {
        // CNY is formatted with China's locale and any other code with the US locale.
        // Currency.getInstance throws IllegalArgumentException for an unknown ISO code.
        val locale = when (currency) {
            "CNY" -> Locale.CHINA
            else -> Locale.US
        }

        val formatter = NumberFormat.getCurrencyInstance(locale).apply {
            this.currency = Currency.getInstance(currency)
        }

        return formatter.format((BigDecimal(value ?: "0")))
    }

    // 按最大/最小小数位格式化
    fun formatScaled(
        value: String?,
        maxScale: Int,
        minScale: Int? = null,  // 动态调整最小小数位数
        roundingMode: RoundingMode = RoundingMode.DOWN,
        isGroupingUsed: Boolean = true,
        sign: Boolean? = false
    ): String {

        val locale = Locale.getDefault()

        val currentLocale =
            if (locale.language == "ar") Locale.ENGLISH else locale

        val formatter = NumberFormat.getInstance(currentLocale).apply {
            // The minimum applies only when minScale is given. For example, maxScale 4 with
            // minScale 2 gives "1.50" for "1.5", and "1.2345" for "1.23456" with DOWN.
            maximumFractionDigits = maxScale  // 最大小数位
            minScale?.let {
                minimumFractionDigits = it  // 最小小数位（仅在指定时生效）
            }
            this.roundingMode = roundingMode
            this.isGroupingUsed = isGroupingUsed
        }

        return if (sign == true && (value?.toDouble()
                ?: 0.0) > 0
        ) {
            // getInstance() with no argument takes the default locale, unlike formatNumber, which
            // passes the locale it resolved.
            BidiFormatter.getInstance().unicodeWrap(
                "+${formatter.format((BigDecimal(value)))}",
                TextDirectionHeuristicsCompat.LTR
            )
        } else {
            BidiFormatter.getInstance().unicodeWrap(formatter.format(BigDecimal(value ?: "0")), TextDirectionHeuristicsCompat.LTR)
        }
    }

    // 百分比格式化
    fun formatPercent(
        value: String?,
        scale: Int? = null,
        roundingMode: RoundingMode = RoundingMode.DOWN,
        isGroupingUsed: Boolean = true,
        sign: Boolean? = false
    ): String {
        val locale = Locale.getDefault()

        val currentLocale =
            when (locale.language) {
                "ar" -> Locale.ENGLISH
                else -> locale
            }

        // A percent instance multiplies by 100, so "0.125" with scale 1 becomes "12.5%".
        val formatter = NumberFormat.getPercentInstance(currentLocale).apply {
            if (scale != null) {
                maximumFractionDigits = scale
                minimumFractionDigits = scale
            } else {
                maximumFractionDigits = 8
            }
            this.roundingMode = roundingMode
            this.isGroupingUsed = isGroupingUsed
        }

        return if (sign == true && (value?.toDouble() ?: 0.0) > 0) {
            BidiFormatter.getInstance().unicodeWrap(
                "+${formatter.format((BigDecimal(value)))}",
                TextDirectionHeuristicsCompat.LTR
            )
        } else {
            BidiFormatter.getInstance().unicodeWrap(formatter.format((BigDecimal(value ?: "0"))), TextDirectionHeuristicsCompat.LTR)
        }
    }

    // 单位枚举
    enum class Unit(val symbol: String, val value: Long) {
        KILO("K", 1000L),
        MILLION("M", 1_000_000L),
        BILLION("B", 1_000_000_000L)
    }

    // 按单位（K/M/B）缩写格式化
    fun formatAbbreviated(
        value: String?,
        minUnit: Unit = Unit.KILO,
        scale: Int? = null,
        roundingMode: RoundingMode = RoundingMode.DOWN,
        isGroupingUsed: Boolean = true
    ): String {
        // Null or empty input returns "0" directly, with no locale formatting.
        if (value.isNullOrEmpty()) return BigDecimal.ZERO.toPlainString()
        // Each unit starts at ten times its size. For example, 9,500,000,000 is below the 10B
        // limit, so it falls to the M branch: 9500.00 plus "M" gives "9,500.00M".
        if ((BigDecimal(value) >= BigDecimal(Unit.BILLION.value * 10))) {
            val plainValue =
                ((BigDecimal(value).divide(
                    BigDecimal(Unit.BILLION.value),
                    scale ?: 2,
                    roundingMode
                )).toPlainString())  // 自动处理小数位
            return "${
                formatNumber(
                    plainValue,
                    scale = scale ?: 2,
                    roundingMode = roundingMode,
                    isGroupingUsed = isGroupingUsed
                )
            }${Unit.BILLION.symbol}"
        } else if (minUnit != Unit.BILLION && (BigDecimal(value) >= BigDecimal(Unit.MILLION.value * 10))) {
            // minUnit works as a cutoff. BILLION skips this branch and the K branch, and MILLION
            // skips only the K branch, so smaller values print in full.
            val plainValue =
                ((BigDecimal(value).divide(
                    BigDecimal(Unit.MILLION.value),
                    scale ?: 2,
                    roundingMode
                )).toPlainString())  // 自动处理小数位
            return "${
                formatNumber(
                    plainValue,
                    scale = scale ?: 2,
                    roundingMode = roundingMode,
                    isGroupingUsed = isGroupingUsed
                )
            }${Unit.MILLION.symbol}"
        } else if (minUnit == Unit.KILO && (BigDecimal(value) >= BigDecimal(Unit.KILO.value * 10))) {
            // The division defaults to 0 decimals, but formatNumber receives the raw scale. For
            // example, "12345" divides DOWN to "12" and becomes "12K".
            val plainValue =
                ((BigDecimal(value).divide(
                    BigDecimal(Unit.KILO.value),
                    scale ?: 0,
                    roundingMode
                )).toPlainString())  // 自动处理小数位
            return "${
                formatNumber(
                    plainValue,
                    scale = scale,
                    roundingMode = roundingMode,
                    isGroupingUsed = isGroupingUsed
                )
            }${Unit.KILO.symbol}"
        } else {
            // Values below every threshold print as whole numbers by default, so "9999.7" with
            // DOWN becomes "9,999".
            return formatNumber(
                value,
                scale = scale ?: 0,
                roundingMode = roundingMode,
                isGroupingUsed = isGroupingUsed
            )
        }
    }

    // 获取小数位数
    fun getDecimalPlaces(value: String?): Int {
        // Trailing zeros are stripped first, so "1.2500" counts as 2 places and "100" counts as 0.
        if (value.isNullOrEmpty()) return 0
        val normalized = normalizeDecimal(value) // 由 normalizeDecimal 方法自动移除无意义的零
        val index = normalized.indexOf('.')
        return if (index != -1) normalized.length - index - 1 else 0
    }

    fun getPricePrecision(price: String?): Int {
        if (price.isNullOrEmpty()) return 2
        val num = price.toDouble()
        return if ((num / 1_000_000).toInt() > 0) 2
        else if ((num / 100_000).toInt() > 0) 3
        else if ((num / 10_000).toInt() > 0) 4
        else if ((num / 1_000).toInt() > 0) 5
        else if ((num / 100).toInt() > 0) 6
        else if ((num / 10).toInt() > 0) 7
        else 8
    }

    // BigDecimal 标准化
    fun normalizeDecimal(value: String?): String {
        // 如果 value 是 null 或者为空字符串，返回 "0"
        if (value.isNullOrEmpty()) return BigDecimal.ZERO.toPlainString()
        // toPlainString avoids exponent notation after stripping, so "100" stays "100" rather than
        // "1E+2", and "0.000" becomes "0".
        return BigDecimal(value).stripTrailingZeros().toPlainString()
    }
}
