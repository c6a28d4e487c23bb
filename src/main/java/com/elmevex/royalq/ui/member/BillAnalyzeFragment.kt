/*
 * Draws two charts for bill analysis: a stacked bar chart of daily income per exchange over the
 * last 7 or 30 days, and a pie chart of each trading set's share of total profit for the selected
 * exchange and asset type. initData asks the view model for both datasets, and the results come
 * back through setDayIncomes and setMartinSets. Those methods cache each result in a map keyed
 * "exchange_assetType" and then redraw. The asset and exchange popups change the current selection
 * and either redraw from the cache or request the data again. The bar chart's stacks follow the
 * order of the exchanges list, so loadExchanges must fill that list before the first bar update.
 */
package com.elmevex.royalq.ui.member

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.FragmentBillAnalyzeBinding
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.dialog.ItemAttachPopup
import com.elmevex.royalq.ui.home.model.SupportExchange
import com.elmevex.royalq.ui.member.model.DayIncome
import com.elmevex.royalq.ui.member.model.DayIncomeExchange
import com.elmevex.royalq.ui.member.vm.BillAnalyzeFragmentViewModel
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.utils.NumberUtil
import com.elmevex.royalq.widget.ChartMarkerView
import ext.onClick
import app.util.DateUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * 账单分析
 */
class BillAnalyzeFragment : BaseFragment<BillAnalyzeFragmentViewModel, FragmentBillAnalyzeBinding>() {
    /**
     * Filled once by loadExchanges. Its order sets the stack order and colors of the bars, and
     * popup positions in showExchangeDialog index into it.
     */
    private val exchanges = ArrayList<SupportExchange>()
    /**
     * Always holds "spot", plus "ufutures" only when some exchange has futures enabled;
     * showAssetDialog maps popup position 1 to "ufutures".
     */
    private val assetTypes = ArrayList<String>()

    /**
     * Current selection, which forms half of every cache key.
     */
    private var assetType = "spot"
    private var exchange = "binance"

    // exchange_assetType
    private val dayIncomeMap = HashMap<String, List<DayIncome>>()
    /**
     * Trading sets per "exchange_assetType" key, read by updatePieChart.
     */
    private val martinSetMap = HashMap<String, List<MartinSet>>()

    override fun initData() {
        viewModel.countExchangeDay(assetType)
        viewModel.loadTradeSet(exchange, assetType)
    }

    override fun initView() {
        loadExchanges()
        initAssetTypes()
        setupBarChart()
        setupPieChart()
    }

    override fun initListener() {
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            if (dayIncomeMap.isEmpty()) {
                viewModel.countExchangeDay(assetType)
            } else {
                updateBarChart()
            }
        }
        onClick(binding.tvAsset) {
            showAssetDialog()
        }
        onClick(binding.tvExchange) {
            showExchangeDialog()
        }
    }

    override fun createBinding(): FragmentBillAnalyzeBinding {
        return FragmentBillAnalyzeBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): BillAnalyzeFragmentViewModel {
        return BillAnalyzeFragmentViewModel()
    }

    private fun loadExchanges() {
        // A null result leaves the list empty, and the bar chart and exchange popup then fall back
        // to a single binance entry.
        AppDataCenter.getInstance().filterSupportedExchanges()?.forEach {
            exchanges.add(it)
        }
    }

    private fun initAssetTypes() {
        // Flag kept as the strings "open" and "close"; the first exchange with futures enabled
        // ends the scan.
        var futuresEnable = "close"
        for (it in exchanges) {
            if (Exchange.isUfuturesEnabled(it)) {
                futuresEnable = "open"
                break
            }
        }
        assetTypes.add("spot")
        if (futuresEnable == "open") {
            assetTypes.add("ufutures")
        }
    }

    private fun setupBarChart() {
        binding.barChart.description.isEnabled = false // 关闭描述
        binding.barChart.setPinchZoom(false)           // 禁止双指缩放
        binding.barChart.setDrawBarShadow(false)
        binding.barChart.setDrawGridBackground(false)
        binding.barChart.setScaleEnabled(false)

        // Marker view shown when a bar is tapped.
        val mv = ChartMarkerView(requireContext(), R.layout.view_chart_marker)
        mv.setChartView(binding.barChart)
        binding.barChart.marker = mv

        val legend = binding.barChart.getLegend()
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT)
        legend.setOrientation(Legend.LegendOrientation.VERTICAL)
        legend.setDrawInside(true)
        legend.setYOffset(0f)
        legend.setXOffset(10f)
        legend.setYEntrySpace(0f)
        legend.setTextSize(8f)
        legend.setTextColor(ContextCompat.getColor(requireContext(), com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))

        val xAxis = binding.barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setGranularity(1f)
        val sdf = SimpleDateFormat("MM/dd", Locale.ROOT)
        sdf.timeZone = TimeZone.getTimeZone("GMT+08:00")
        xAxis.valueFormatter = object : ValueFormatter() {

            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // The x value of each bar is its entry index, so the label is the GMT+08:00
                // "MM/dd" form of that entry's timestamp data; indexes outside the entries fall
                // back to the default label.
                val dataSet = binding.barChart.barData.getDataSetByIndex(0) as BarDataSet
                val index = value.toInt()

                if (index < dataSet.getEntryCount() && index >= 0) {
                    val entry = dataSet.getEntryForIndex(index)
                    val time = entry.data as Long
                    return sdf.format(time)
                }
                return super.getAxisLabel(value, axis)
            }
        }
        xAxis.textColor = ContextCompat.getColor(requireContext(), com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)

        // y 轴和背景网格
        val leftAxis = binding.barChart.axisLeft
        // Labels are rounded to two decimals, with trailing zeros dropped.
        leftAxis.valueFormatter = PlainDecimalAxisFormatter()
        leftAxis.setDrawGridLines(false)
        leftAxis.setSpaceTop(20f)
        leftAxis.setAxisMinimum(0f)
        leftAxis.textColor = ContextCompat.getColor(requireContext(), com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
        val rightAxis = binding.barChart.axisRight
        rightAxis.isEnabled = false
    }

    /**
     * Each exchange's list is stored under the asset type current when the result arrives; an
     * exchange with a null list keeps whatever was cached before under that key.
     */
    fun setDayIncomes(data: DayIncomeExchange) {
        if (data.binance?.list != null) {
            dayIncomeMap["binance_$assetType"] = data.binance!!.list!!
        }
        data.huobi?.list?.let {
            dayIncomeMap["huobi_$assetType"] = it
        }
        data.okx?.list?.let {
            dayIncomeMap["okx_$assetType"] = it
        }
        data.bybit?.list?.let {
            dayIncomeMap["bybit_$assetType"] = it
        }
        data.coinbasepro?.list?.let {
            dayIncomeMap["coinbasepro_$assetType"] = it
        }
        data.obnetec?.list?.let {
            dayIncomeMap["obnetec_$assetType"] = it
        }
        data.kraken?.list?.let {
            dayIncomeMap["kraken_$assetType"] = it
        }
        data.kucoin?.list?.let {
            dayIncomeMap["kucoin_$assetType"] = it
        }
        data.mexc?.list?.let {
            dayIncomeMap["mexc_$assetType"] = it
        }
        updateBarChart()
    }

    private fun updateBarChart() {
        // The first radio button selects 30 days, and any other choice selects 7.
        val days = if (binding.firstRadio.isChecked) 30 else 7
        val entries = ArrayList<BarEntry>()

        // 获取今天的时间戳
        var currentDate: Long = System.currentTimeMillis()
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.ROOT)
        sdf.timeZone = TimeZone.getTimeZone("GMT+08:00")
        // Formats today as a date in GMT+08:00, then parses it with a formatter in the device's
        // default zone, so currentDate becomes midnight of that date in local time; if parsing
        // returns null, the current time is kept.
        val today = sdf.format(currentDate)
        SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).parse(today)?.let {
            currentDate = it.time
        }

        for (i in 0 until days) {
            // Placeholder stack values, replaced after all exchanges are collected.
            val vals = FloatArray(3)
            vals[0] = 0f
            vals[1] = 0f
            vals[2] = 0f
            // Puts the oldest day first. With days = 7, i = 0 gives currentDate minus 6 days and i
            // = 6 gives currentDate. The timestamp is stored as entry data for axis labels and day
            // matching.
            val time = currentDate - (days - 1 - i) * 24 * 60 * 60 * 1000L
            entries.add(BarEntry(i.toFloat(), vals, time))
        }
        // 得到每个交易所每天的总利润
        val exchangeIncomes = ArrayList<List<Float>>()
        exchanges.forEach {
            // Gives one list per exchange with one value per entry, in the same order as entries.
            exchangeIncomes.add(collectDailyIncome(it.exchange, sdf, entries))
        }

        // 转换为每天所有交易所的利润,使BarEntry支持多条形图
        entries.forEachIndexed { index, barEntry ->
            val vals = ArrayList<Float>()
            exchangeIncomes.forEach {
                vals.add(it[index])
            }
            // Each bar stacks one value per exchange, in the exchanges order; with no exchanges
            // the stack is an empty array.
            barEntry.setVals(vals.toFloatArray())
        }

        // Once the data set exists, only its values are replaced, so colors and stack labels are
        // set just on the first draw.
        if (binding.barChart.data != null && binding.barChart.data.getDataSetCount() > 0) {
            val dataSet = binding.barChart.data.getDataSetByIndex(0) as BarDataSet
            dataSet.setValues(entries)
            binding.barChart.data.notifyDataChanged()
            binding.barChart.notifyDataSetChanged()
        } else {
            val dataSet = BarDataSet(entries, "")
            dataSet.setDrawIcons(false)
            val colors = ArrayList<Int>()
            val labels = ArrayList<String>()
            // Without exchanges, a single binance color and label are used.
            if (exchanges.isEmpty()) {
                colors.add(ContextCompat.getColor(requireContext(), R.color.b_1_year))
                labels.add(Exchange.getExchangeName(requireContext(), "binance"))
            } else {
                exchanges.forEach {
                    // Binance and any exchange not listed share b_1_year.
                    val color = when (it.exchange) {
                        "huobi" -> R.color.b_6_year
                        "mexc" -> R.color.b_10_year
                        "kucoin" -> R.color.b_14_year
                        "kraken" -> R.color.b_18_year
                        "okx" -> R.color.b_15_year
                        "obnetec" -> R.color.b_19_year
                        "coinbasepro" -> R.color.b_13_year
                        "bybit" -> R.color.b_2_year
                        else -> R.color.b_1_year
                    }
                    colors.add(ContextCompat.getColor(requireContext(), color))
                    labels.add(Exchange.getExchangeName(requireContext(), it.exchange))
                }
            }
            dataSet.setColors(colors)
            dataSet.setStackLabels(labels.toTypedArray())

            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(dataSet)
            val data = BarData(dataSets)
            binding.barChart.data = data
        }

        binding.barChart.setFitBars(true) // 让X轴对齐
        binding.barChart.invalidate()
    }

    private fun collectDailyIncome(
        exchange: String,
        sdf: SimpleDateFormat,
        list: List<BarEntry>,
    ): List<Float> {
        val dailyVals = ArrayList<Float>()
        // Looks up income for the current asset type only.
        val dayIncomes = dayIncomeMap["${exchange}_$assetType"]
        list.forEach {
            var xSet = false
            if (!dayIncomes.isNullOrEmpty()) {
                for (index in dayIncomes.indices) {
                    val day = dayIncomes[index]
                    // A null or empty time gives 0L.
                    val dayTS = if (day.time.isNullOrEmpty()) 0L else sdf.parse(day.time)?.time ?: 0L
                    // The first record on the same day as the bar supplies its value, and later
                    // duplicates for that day are ignored.
                    val isEqual = DateUtils.isSameDay(it.data as Long, dayTS)
                    if (isEqual) {
                        // A null or empty total counts as zero.
                        dailyVals.add(if (day.total.isNullOrEmpty()) 0f else day.total!!.toFloat())
                        xSet = true
                        break
                    }
                }
            }
            if (!xSet) {
                // Days with no matching record get 0 so the list length equals the entry count,
                // which the index lookup in updateBarChart needs.
                dailyVals.add(0f)
            }
        }
        return dailyVals
    }

    private fun setupPieChart() {
        // Slices are shown as percentages of the sum of the entry values.
        binding.pieChart.setUsePercentValues(true)
        binding.pieChart.description.isEnabled = false
        // The larger right offset leaves room for the legend drawn outside the pie.
        binding.pieChart.setExtraOffsets(5f, 10f, 50f, 10f)
        binding.pieChart.dragDecelerationFrictionCoef = 0.95f
        binding.pieChart.setDrawHoleEnabled(true)
        binding.pieChart.setHoleColor(ContextCompat.getColor(requireContext(),
            com.netease.yunxin.kit.chatkit.ui.R.color.bg_3))
        binding.pieChart.setTransparentCircleColor(ContextCompat.getColor(requireContext(),
            com.netease.yunxin.kit.chatkit.ui.R.color.bg_3))
        binding.pieChart.setTransparentCircleAlpha(110)
        binding.pieChart.holeRadius = 58f
        binding.pieChart.transparentCircleRadius = 61f
        binding.pieChart.setDrawCenterText(false)
        binding.pieChart.isRotationEnabled = false
        binding.pieChart.isHighlightPerTapEnabled = false
        binding.pieChart.setDrawEntryLabels(false)

        val l = binding.pieChart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(false)
        l.setXEntrySpace(7f)
        l.setYEntrySpace(0f)
        l.setYOffset(0f)
        l.textColor =
            ContextCompat.getColor(requireContext(), com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
    }

    private fun updatePieChart() {
        // Without cached sets for the current key, the previous pie is left unchanged.
        val martinSet = martinSetMap["${exchange}_$assetType"] ?: return
        val martinSetSort = martinSet.sortedWith(TotalProfitComparator())
        val entries = ArrayList<PieEntry>()
        var totalProfit = BigDecimal("0")
        martinSetSort.forEach {
            // The total includes negative and zero profits, with a null profit counted as "0".
            totalProfit = totalProfit.add(BigDecimal(it.totalProfit ?: "0"))
        }

        var dataCountRate = BigDecimal("0")
        martinSetSort.forEachIndexed { index, martinSet ->
            val profit = martinSet.totalProfit ?: "0"
            val profitRate = if (totalProfit.toDouble() == 0.0) {
                BigDecimal("0")
            } else {
                // Share truncated to four decimals; for example, profit 3 out of total 7 gives
                // 0.4285.
                BigDecimal(profit).divide(totalProfit, 4, RoundingMode.DOWN)
            }
            // Only positive profits whose share exceeds 0.0001 get a slice, and only among the
            // first ten sets after sorting. Skipped sets still use up index positions, so fewer
            // than ten slices may result.
            if (profit.toDouble() > 0 && profitRate.toDouble() > 0.0001 && index < 10) {
                dataCountRate = dataCountRate.add(profitRate)
                val value = profit.toFloat()
                // The slice value is the raw profit, and the label joins the symbol with the share
                // formatted by NumberUtil.formatNumber to two places.
                entries.add(PieEntry(value,
                    martinSet.symbol + " " + NumberUtil.formatNumber(profitRate.toPlainString(), 2)))
            }
        }
        val dataSet = PieDataSet(entries, "")

        dataSet.setDrawValues(false)
        dataSet.setDrawIcons(false)
        dataSet.setSliceSpace(0f)

        // add a lot of colors
        val colors = ArrayList<Int>()
        // Pooled palette; the chart library reuses colors cyclically when there are more slices
        // than colors.
        for (c in ColorTemplate.VORDIPLOM_COLORS) colors.add(c)
        for (c in ColorTemplate.JOYFUL_COLORS) colors.add(c)
        for (c in ColorTemplate.COLORFUL_COLORS) colors.add(c)
        for (c in ColorTemplate.LIBERTY_COLORS) colors.add(c)
        for (c in ColorTemplate.PASTEL_COLORS) colors.add(c)
        colors.add(ColorTemplate.getHoloBlue())
        dataSet.setColors(colors)

        val data = PieData(dataSet)

        binding.pieChart.data = data
        // Clears any highlight left from the previous data.
        binding.pieChart.highlightValues(null)
        binding.pieChart.invalidate()
    }

    /**
     * Stores the list under the exchange and asset type current when it arrives, then redraws the
     * pie.
     */
    fun setMartinSets(list: List<MartinSet>) {
        martinSetMap["${exchange}_$assetType"] = list
        updatePieChart()
    }

    private fun showAssetDialog() {
        val stringAsset = ArrayList<String>()
        if (assetTypes.contains("spot")) {
            stringAsset.add(getString(R.string.spot))
        }
        if (assetTypes.contains("ufutures")) {
            stringAsset.add(getString(R.string.futures))
        }
        val customPopup = ItemAttachPopup(requireContext(), stringAsset, null) { position, _ ->
            assetType = if (position == 1) "ufutures" else "spot"
            binding.tvAsset.text = if (assetType == "ufutures") {
                getString(R.string.futures)
            } else {
                getString(R.string.spot)
            }

            // Each chart uses its cache when it has data for the new key; otherwise it requests
            // the data again.
            val dayIncome = dayIncomeMap["${exchange}_$assetType"]
            if (dayIncome.isNullOrEmpty()) {
                viewModel.countExchangeDay(assetType)
            } else {
                updateBarChart()
            }
            val martinSet = martinSetMap["${exchange}_$assetType"]
            if (martinSet.isNullOrEmpty()) {
                viewModel.loadTradeSet(exchange, assetType)
            } else {
                updatePieChart()
            }
        }

        // 在所点击的View处弹出选择列表
        showPopupSafely(
            XPopup.Builder(requireContext()).atView(binding.tvAsset)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(customPopup))
    }

    private fun showExchangeDialog() {
        val exchangeNames = ArrayList<String>()
        exchanges.forEach {
            exchangeNames.add(Exchange.getExchangeName(requireContext(), it.exchange))
        }
        if (exchangeNames.isEmpty()) {
            exchangeNames.add(Exchange.getExchangeName(requireContext(), "binance"))
        }
        val customPopup = ItemAttachPopup(requireContext(), exchangeNames, null) { position, _ ->
            exchange = exchanges.getOrNull(position)?.exchange ?: "binance"
            // Only the pie depends on the exchange, because the bar chart always stacks every
            // exchange.
            binding.tvExchange.text = Exchange.getExchangeName(requireContext(), exchange)
            val martinSet = martinSetMap["${exchange}_$assetType"]
            if (martinSet.isNullOrEmpty()) {
                viewModel.loadTradeSet(exchange, assetType)
            } else {
                updatePieChart()
            }
        }

        // 在所点击的View处弹出选择列表
        showPopupSafely(
            XPopup.Builder(requireContext()).atView(binding.tvExchange)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(customPopup))
    }

    /**
     * Sorts in descending order of totalProfit by comparing b to a, with a null profit counted as
     * 0.0; each element is cast to MartinSet.
     */
    class TotalProfitComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues((b as MartinSet).totalProfit?.toDouble() ?: 0.0,
                (a as MartinSet).totalProfit?.toDouble() ?: 0.0)
        }
    }

    class PlainDecimalAxisFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Passing through the float's string keeps binary noise out of the result: 1.5f gives
            // "1.5" → 1.50 → "1.5", and 10f gives "10.0" → 10.00 → stripped to 1E+1 → "10".
            return BigDecimal(value.toString()).setScale(2,
                RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
        }
    }
}
