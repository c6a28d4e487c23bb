/*
 * Computes technical-analysis series and levels from price lists: simple and exponential moving
 * averages, MACD, RSI, stochastic and Stoch RSI, plus Fibonacci and Woodie pivot points. It also
 * turns single indicator values into "BUY", "SELL" or "NEUTRAL" strings. Much of the arithmetic
 * goes through BigDecimal built from each Double's string form, with divisions kept to 10 decimal
 * places rounded down. calculateEma feeds calculateMacd, calculateRsi feeds calculateStochRsi
 * inside calculateStochRsiFull, and calculateSma smooths the stochastic lines. The object holds no
 * state, so calls can come in any order.
 */
package app.util

import com.elmevex.royalq.ui.market.model.PivotsResult
import com.elmevex.royalq.ui.market.model.StochasticResult

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 技术指标计算工具类
 */
object TechnicalIndicators {

    /**
     * 计算简单移动平均线 (SMA)
     *
     * @param data 数据列表
     * @param period 周期
     * @return 移动平均数据列表（从第period个数据开始计算）
     */
    fun calculateSma(data: List<Double>, period: Int): List<Double> {
        // Produces one average per full window, so the result has data.size - period + 1 entries
        // and is empty when data is shorter than period; for example [1, 2, 3, 4] with period 2
        // gives [1.5, 2.5, 3.5].
        val result = mutableListOf<Double>()
        for (i in period - 1 until data.size) {
            var sum = BigDecimal(0)
            for (value in data.subList(i - period + 1, i + 1)) {
                // The running sum is cut to 10 decimal places after each addition, and building
                // from toString keeps each value's printed decimal form rather than its exact
                // binary value.
                sum = sum.add(BigDecimal(value.toString())).setScale(10, RoundingMode.DOWN)
            }
            val average = sum.divide(BigDecimal(period.toString()), 10, RoundingMode.DOWN).toDouble()
            result.add(average)
        }
        return result
    }

    /**
     * 计算指数移动平均线 (EMA)
     *
     * @param data 收盘价列表
     * @param period 周期
     * @return EMA数据（前period个会被设为0.0）
     */
    fun calculateEma(data: List<Double>, period: Int): List<Double> {
        val ema = mutableListOf<Double>()
        // The smoothing factor is 2 / (period + 1), truncated to 10 places; period 3 gives 0.5 and
        // period 9 gives 0.2.
        val k = BigDecimal("2").divide(BigDecimal((period+1).toString()), 10, RoundingMode.DOWN).toDouble()

        // Output is as long as data; with data [2, 4, 6, 8, 10] and period 3, indices 0 to 2 are
        // 0.0, index 3 is (2 + 4 + 6) / 3 = 4, and index 4 is (10 - 4) * 0.5 + 4 = 7. When data
        // has no more than period entries, every value stays 0.0.
        for (i in data.indices) {
            when {
                i < period -> {
                    // 前period个无法计算EMA
                    ema.add(0.0)
                }
                // The seed is stored at index period but averages indices 0 to period - 1, so
                // data[period] itself does not enter the result.
                i == period -> {
                    // 用前period个数据的SMA作为初始值
                    val initialSum = data.subList(0, period).sum()
                    ema.add(BigDecimal(initialSum.toString()).divide(BigDecimal(period.toString()), 10, RoundingMode.DOWN).toDouble())
                }
                else -> {
                    // 根据前一个EMA值计算当前EMA
                    val prevEma = ema[i - 1]
                    // This recursive step runs in Double arithmetic, unlike the BigDecimal seed.
                    val currentEma = (data[i] - prevEma) * k + prevEma
                    ema.add(currentEma)
                }
            }
        }
        return ema
    }

    /**
     * 计算MACD指标
     *
     * @param values  数据,一般是收盘数据
     * @param shortPeriod 快线周期
     * @param longPeriod 慢线周期
     * @return Triple(dif列表, dea列表, hist列表)
     */
    fun calculateMacd(
        values: List<Double>,
        shortPeriod: Int,
        longPeriod: Int
    ): Triple<List<Double>, List<Double>, List<Double>> {
        // Both EMAs are zero-padded to values.size, so indexing by i below stays aligned; DIF
        // starts at longPeriod because the long EMA is still 0.0 before that index.
        val shortEma = calculateEma(values, shortPeriod)
        val longEma = calculateEma(values, longPeriod)

        val dif = mutableListOf<Double>()
        val dea = mutableListOf<Double>()
        val hist = mutableListOf<Double>()
        // 计算DIF (Difference Moving Average)
        for (i in values.indices) {
            if (i < longPeriod) {
                dif.add(0.0)
            } else {
                val difValue = shortEma[i] - longEma[i]
                dif.add(difValue)
            }
        }

        // 计算DEA (Difference Exponential Average)
        val deaPeriod = 9
        // DEA is a 9-period EMA over the whole DIF list, leading zeros included, so its seed at
        // index 9 averages DIF entries 0 to 8, which are zero for every index below longPeriod.
        dea.addAll(calculateEma(dif, deaPeriod))

        // 计算MACD 直方图
        for (i in values.indices) {
            if (i < longPeriod) {
                hist.add(0.0)
            } else {
                // The histogram is twice the gap; DIF 1.5 and DEA 1.0 give 1.0.
                val macdValue = (dif[i] - dea[i]) * 2
                hist.add(macdValue)
            }
        }
        // All three lists have values.size entries.
        return Triple(dif, dea, hist)
    }

    /**
     * 计算相对强弱指标 (RSI)
     *
     * @param data 收盘价格列表
     * @param period 计算周期
     * @return RSI列表
     */
    fun calculateRsi(data: List<Double>, period: Int): List<Double> {
        // Needs at least period values because data[period - 1] is read; the first RSI belongs to
        // index period - 1, so the result has data.size - period + 1 entries.
        val result = mutableListOf<Double>()
        var avgGain = BigDecimal(0);
        var avgLoss = BigDecimal(0);

        // 第一阶段：计算初始平均值
        for (i in 1 until period) {
            // The seed sums period - 1 changes and divides by period; with period 3 and closes 10,
            // 11, 10.5 the gain average is 1/3 and the loss average 0.5/3, giving RS about 2 and
            // RSI about 66.67.
            val change = data[i] - data[i - 1]
            // Falling changes are subtracted, so avgLoss builds up their size as a positive
            // number, and a zero change counts as a gain of 0.
            if (change >= 0) avgGain = avgGain.plus(BigDecimal(change.toString()))
            else avgLoss = avgLoss.minus(BigDecimal(change.toString()))
        }
        avgGain = avgGain.divide(BigDecimal(period.toString()), 10, RoundingMode.DOWN)
        avgLoss = avgLoss.divide(BigDecimal(period.toString()), 10, RoundingMode.DOWN)

        // 第一个RSI值
        val rsi:BigDecimal
        // With no losses the first RSI is 100, even when there were no gains either.
        if (avgLoss.toDouble() == 0.0){
            rsi = BigDecimal("100")
        }else{
            rsi = BigDecimal("100").subtract(BigDecimal("100").divide(BigDecimal("1").plus(avgGain.divide(avgLoss, 10, RoundingMode.DOWN)),10, RoundingMode.DOWN))
        }
        result.add(rsi.toDouble())

        // 第二阶段：使用指数平滑法计算后续值
        for (i in period until data.size) {
            val change = data[i] - data[i - 1]
            val gain = if (change >= 0) change else 0.0
            val loss = if (change < 0) -change else 0.0

            // 指数平滑更新
            avgGain = avgGain.multiply(BigDecimal((period - 1).toString())).plus(BigDecimal(gain.toString())).divide(
                BigDecimal(period.toString()),10, RoundingMode.DOWN)
            // Each average is updated as (old * (period - 1) + current) / period; for example,
            // period 14 with an old gain of 1 and a new gain of 2 gives 15 / 14, about 1.0714.
            avgLoss = avgLoss.multiply(BigDecimal((period - 1).toString())).plus(BigDecimal(loss.toString())).divide(
                BigDecimal(period.toString()),10, RoundingMode.DOWN)

            // 计算RS和RSI
            val rs:BigDecimal
            // When the smoothed loss is zero, rs is set to 0 and the RSI is taken as 100, as in
            // the first step.
            if (avgLoss.toDouble() == 0.0){
                rs = BigDecimal("0")
            }else{
                rs = avgGain.divide(avgLoss, 10, RoundingMode.DOWN)
            }
            // Otherwise RSI = 100 - 100 / (1 + RS); RS 3 gives 75.
            val rsi = if (avgLoss.toDouble() == 0.0) BigDecimal("100") else BigDecimal("100").subtract(BigDecimal("100").divide(BigDecimal("1").plus(rs),10, RoundingMode.DOWN))
            result.add(rsi.toDouble())
        }

        return result
    }
    /**
     * 随机指标（Stochastic Oscillator）原始计算
     *
     * @param closeValues 收盘价列表
     * @param highValues 最高价列表
     * @param lowValues 最低价列表
     * @param period K线周期
     * @param kPeriod 慢速K的周期
     * @param dPeriod %D周期
     * @return 各列表最后一个值组成的结果，任一列表为空时返回null
     */
    fun calculateStochastic(
        closeValues: List<Double>,
        highValues: List<Double>,
        lowValues: List<Double>,
        period: Int,
        kPeriod: Int,
        dPeriod: Int,
    ): StochasticResult? {
        // fastK holds one value per full window of period bars, closeValues.size - period + 1 in
        // all. The high and low lists are read at the same indices, so they need to be at least as
        // long as closeValues.
        val fastK = mutableListOf<Double>()

        for (i in period - 1 until closeValues.size) {
            val currentClose = closeValues[i]
            val lowest = lowValues.subList(i - period + 1, i + 1).minOrNull() ?: 0.0
            val highest = highValues.subList(i - period + 1, i + 1).maxOrNull() ?: 0.0
            // The close is placed within the window's range as a percentage; close 105 with low
            // 100 and high 110 gives 50. In a flat window the range divisor is skipped and the raw
            // difference times 100 is used, which is 0 when the close equals that low.
            val k =
                if (highest - lowest == 0.0)
                    BigDecimal(currentClose.toString()).minus(BigDecimal(lowest.toString())).multiply(
                    BigDecimal("100"))
                        .toDouble()
                else
                    BigDecimal(currentClose.toString()).minus(BigDecimal(lowest.toString())).divide(BigDecimal(highest.toString()).minus(BigDecimal(lowest.toString())),10,RoundingMode.DOWN).multiply(
                        BigDecimal("100")).toDouble()
            fastK.add(k)
        }
        // 计算快速 D 值（fastK 的移动平均）
        val fastD = calculateSma(fastK, dPeriod)
        // 慢速稳定K值 (fastK 的 kPeriod 周期移动平均)
        val slowK = calculateSma(fastK, kPeriod)
        // 慢速稳定D值
        val slowD = calculateSma(fastD, dPeriod)

        // Each SMA shortens its input by its period minus one. A result therefore needs
        // closeValues.size of at least period + kPeriod - 1 and at least period + 2 * dPeriod - 2;
        // with 14, 3 and 3 that is 18 bars. Only the last value of each line is returned.
        return if (fastK.isEmpty() || fastD.isEmpty() || slowK.isEmpty() || slowD.isEmpty())null else
            StochasticResult(fastK.last(),fastD.last(),slowK.last(),slowD.last())
    }

    /**
     * 计算Stoch RSI
     */
    fun calculateStochRsi(
        rsiValues: List<Double>,
        period: Int,
        kPeriod: Int,
        dPeriod: Int,
    ): Pair<List<Double>, List<Double>> {
        val kValues = mutableListOf<Double>()

        // 计算快速K值
        for (i in period - 1 until rsiValues.size) {
            // This is the same percentage-of-range step as in calculateStochastic, applied to RSI
            // values over windows of period entries.
            val lowest = rsiValues.subList(i - period + 1, i + 1).minOrNull() ?: 0.0
            val highest = rsiValues.subList(i - period + 1, i + 1).maxOrNull() ?: 0.0
            val current = rsiValues[i]
            val k =
                if (highest - lowest == 0.0)
                    BigDecimal(current.toString()).minus(BigDecimal(lowest.toString())).multiply(BigDecimal("100")).toDouble()
                else
                    BigDecimal(current.toString()).minus(BigDecimal(lowest.toString())).divide(BigDecimal(highest.toString()).minus(BigDecimal(lowest.toString())),10,RoundingMode.DOWN).multiply(BigDecimal("100")).toDouble()
            kValues.add(k)
        }

        // 计算快速 D 值（fastK 的移动平均）
        val dValues =calculateSma(kValues, dPeriod)
        // 计算慢速K值
        val slowkValues = calculateSma(kValues, kPeriod)
        // 计算慢速D值
        val slowdValues = calculateSma(dValues, dPeriod)

        // The fast K and D lists are not returned. The pair holds the smoothed slow K and slow D
        // lists, which end on the same input index but differ in length when kPeriod differs from
        // 2 * dPeriod - 1.
        return Pair(slowkValues, slowdValues)
    }

    /**
     * 计算Stoch RSI及其移动平均线
     */
    fun calculateStochRsiFull(
        values: List<Double>,
        rsiPeriod: Int,
        stochasticPeriod: Int,
        kPeriod: Int,
        dPeriod: Int
    ): Triple<List<Double>, List<Double>, List<Double>> {
        val rsi = calculateRsi(values, rsiPeriod)
        // RSI already shortens the series by rsiPeriod - 1, and the stochastic windows and SMAs
        // shorten it further, so short inputs can give empty lists.
        val (k, d) = calculateStochRsi(rsi, stochasticPeriod, kPeriod, dPeriod)

        // 计算d的移动平均线
        val kMa = calculateSma(d, dPeriod)

        // The third element is a further dPeriod SMA of d, so it is dPeriod - 1 entries shorter
        // than d.
        return Triple(k, d, kMa)
    }
    /**
     * 斐波那契枢轴点
     */
    fun fibonacciPivots(
        high: Double,
        low: Double,
        close: Double
    ): PivotsResult {
        // The pivot is the average of high, low and close, and the levels sit 0.382, 0.618 and 1.0
        // of the range away on each side; high 110, low 90 and close 100 give p 100, r1 107.64, r2
        // 112.36, r3 120 and s1 92.36.
        val p = (high + low + close) / 3
        val range = high - low

        return PivotsResult(
            r1 = p + 0.382 * range,
            r2 = p + 0.618 * range,
            r3 = p + 1.000 * range,
            s1 = p - 0.382 * range,
            s2 = p - 0.618 * range,
            s3 = p - 1.000 * range,
            p = p
        )
    }

    /**
     * Woodie枢轴点计算
     */
    fun woodiePivots(
        high: Double,
        low: Double,
        close: Double
    ): PivotsResult {
        // This pivot counts the close twice.
        val pivot = (high + low + 2 * close) / 4

        // With high 110, low 90 and close 100 the pivot is 100, giving r1 110, r2 120, r3 130, s1
        // 90, s2 80 and s3 70.
        return PivotsResult(
            p = pivot,
            r1 = 2 * pivot - low,
            r2 = pivot + high - low,
            r3 = high + 2 * (pivot - low),
            s1 = 2 * pivot - high,
            s2 = pivot - high + low,
            s3 = low - 2 * (high - pivot)
        )
    }

    /**
     * EMA/SMA信号
     * @param data EMA/SMA指标中的任意一条移动平均线
     * @param price 当前价格/收盘价
     */
    fun priceSignal(data: Double, price: Double): String {
        // A moving average below the price reads as "BUY", one above it as "SELL", and an exact
        // match as "NEUTRAL".
        return if (data < price) "BUY" else if (data > price) "SELL" else "NEUTRAL"
    }

    /**
     * MACD信号
     * @param dif MACD中的dif指标
     * @param dea MACD中的dea指标
     */
    fun macdSignal(dif: Double, dea: Double): String {
        // 金叉 (DIF > DEA)
        // 死叉 (DIF < DEA)
        return if (dif > dea) "BUY" else if (dif < dea) "SELL" else "NEUTRAL"
    }

    /**
     * RSI信号
     * @param data RSI中的任意一条数据
     * @param preData 前一条RSI数据
     */
    fun rsiSignal(data: Double, preData: Double): String {
        //超买（overbought） 超卖（oversold）
        return if (data < 30 && preData < data) "BUY" else if (data > 70 && preData > data) "SELL" else "NEUTRAL"
    }

    /**
     * 随机指标(Stochastic Oscillator)
     * @param k  k线
     * @param d  D线(K线均线)
     */
    fun stochasticSignal(k: Double, d: Double): String {
        //k和d正在超卖区或超买区，并发出买入/卖出信号
        return if(k < 20 && d < 20 && k >d )"BUY" else if(k > 80 && d > 80 && k < d )"SELL" else "NEUTRAL"
    }

    /**
     * 随机指标(Stochastic Oscillator)
     * @param k  k线
     * @param d  D线(K线均线)
     * @param slowK  slowK线
     * @param slowD  slowD线(K线均线)
     */
    fun fullStochasticSignal(k: Double, d: Double, slowK: Double, slowD: Double): String {
        //k和d正在超卖区或超买区，并发出买入/卖出信号
        return if(k < 20 &&k > d && k > slowK && d > slowD)"BUY" else if(k > 80 && k < d && k < slowK && d < slowD )"SELL" else "NEUTRAL"
    }
}
