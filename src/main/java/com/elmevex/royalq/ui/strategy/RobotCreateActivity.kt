/*
 * Guides the user from a chosen exchange, asset type and strategy either to syncing an existing
 * strategy or to creating one. initView reads the extras passed by start and sets the title and
 * the visibility of extra views for each combination. Creating a martin strategy opens
 * MartinStrategyActivity directly. grid2 and hedgedgrid first ask the view model for the current
 * trading strategy, and navigateToStrategy then picks a setup screen or a running screen from its
 * status. With no symbol, the user first picks one in SymbolSelectActivity, and the result
 * re-enters the same branching with fallback defaults.
 */
package com.elmevex.royalq.ui.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import ext.onClick
import com.google.gson.Gson
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityRobotCreateBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.market.SymbolSelectActivity
import com.elmevex.royalq.ui.strategy.model.GrpcGridSet
import com.elmevex.royalq.ui.strategy.model.GrpcHedgedSet
import com.elmevex.royalq.ui.strategy.vm.RobotCreateActivityViewModel

/**
 * 创建策略引导页
 */
class RobotCreateActivity : BaseActivity<RobotCreateActivityViewModel, ActivityRobotCreateBinding>() {
    /**
     * These defaults apply until initView overwrites them from the intent extras.
     */
    private var exchange: String = "binance"
    private var asset: String = "spot"
    private var strategy: String = "martin"
    /**
     * A null or empty symbol sends creation through symbol selection first.
     */
    private var symbol: String? = null
    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        // A cancelled result or one without data does nothing and leaves this screen open. Missing
        // extras fall back to binance, spot, martin and BTCUSDT, and any other strategy value is
        // ignored.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val exchange = data.getStringExtra("EXTRA_EXCHANGE") ?: "binance"
            val asset = data.getStringExtra("EXTRA_ASSET") ?: "spot"
            val strategy = data.getStringExtra("EXTRA_STRATEGY") ?: "martin"
            val symbol = data.getStringExtra("EXTRA_SYMBOL") ?: "BTCUSDT"
            // 处理结果
            when(strategy){
                "martin"->
                {
                    MartinStrategyActivity.start(this,exchange,asset, symbol)
                    finish()
                }
                "grid2","hedgedgrid"->{
                    // This screen is not finished here; navigateToStrategy does that after the
                    // grid type is resolved.
                    viewModel.getTradingStrategy(exchange, asset, strategy, symbol)
                }
            }
        }
    }

    override fun createViewBinding(): ActivityRobotCreateBinding {
        return ActivityRobotCreateBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): RobotCreateActivityViewModel {
        return RobotCreateActivityViewModel()
    }

    override fun initView() {
        exchange = intent?.getStringExtra("EXTRA_EXCHANGE")?:"binance"
        asset = intent?.getStringExtra("EXTRA_ASSET")?:"spot"
        strategy = intent?.getStringExtra("EXTRA_STRATEGY")?:"martin"
        symbol = intent?.getStringExtra("EXTRA_SYMBOL")
        // Only spot martin shows the sync layout and textView4. grid2 is tested before asset, so
        // spot and ufutures grid share one title. Combinations matching no branch, such as spot
        // hedgedgrid, keep the layout's default views.
        if (asset=="spot" && strategy == "martin"){
            vb.textView3.text = getString(R.string.strategy_martin_title)
            vb.layout.visibility = View.VISIBLE
            vb.textView4.visibility = View.VISIBLE
        }else if (strategy=="grid2"){
            vb.textView3.text = getString(R.string.strategy_grid_title)
            vb.layout.visibility = View.GONE
            vb.textView4.visibility = View.GONE
        }else if (asset=="ufutures" && strategy == "martin"){
            vb.textView3.text = getString(R.string.strategy_future_martin_title)
            vb.layout.visibility = View.GONE
            vb.textView4.visibility = View.GONE
        }else if (asset=="ufutures" && strategy == "hedgedgrid"){
            vb.textView3.text = getString(R.string.strategy_future_grid_title)
            vb.layout.visibility = View.GONE
            vb.textView4.visibility = View.GONE
        }
    }

    override fun initData() {

    }

    override fun initEvents() {
        vb.tvConfirmSync.onClick {
            // Sync passes the current values through, including a possibly null symbol.
            StrategySyncListActivity.start(this,exchange,asset,strategy,symbol)
            finish()
        }
        vb.tvConfirmCreate.onClick {
            if (symbol.isNullOrEmpty()){
                val intent = SymbolSelectActivity.newIntent(this,exchange,asset,strategy)
                resultLauncher.launch(intent)
            }else{
                if (strategy =="martin"){
                    MartinStrategyActivity.start(this,exchange,asset,symbol)
                    finish()
                }else if (strategy == "grid2"|| strategy == "hedgedgrid"){
                    // In this branch, symbol is non-null because of the isNullOrEmpty check above.
                    viewModel.getTradingStrategy(exchange, asset, strategy, symbol!!)
                }
            }
        }
    }

    /**
     * Parses tradeSet JSON to read its status. A null, empty or "close" status opens the setup
     * screen; any other status opens the running screen with the raw JSON. For example, ufutures
     * grid2 with status "close" opens GridSetActivity. Unmatched pairs such as spot hedgedgrid do
     * nothing and leave this screen open.
     */
    fun navigateToStrategy(exchange: String, asset: String, strategy: String,symbol: String,tradeSet: String) {
        if (asset == "spot" && strategy == "grid2"){
            val gridSet = Gson().fromJson(tradeSet,GrpcGridSet::class.java)
            if (gridSet.status.isNullOrEmpty() || gridSet.status == "close"){
                GridSetActivity.launch(this, exchange, asset, symbol)
            }else {
                GridStrategyActivity.start(this,exchange,asset,symbol,tradeSet)
            }
            finish()
        }else if (asset == "ufutures" && strategy == "grid2"){
            val gridSet = Gson().fromJson(tradeSet,GrpcGridSet::class.java)
            if (gridSet.status.isNullOrEmpty() || gridSet.status == "close"){
                GridSetActivity.launch(this, exchange, asset, symbol)
            }else{
                GridStrategyActivity.start(this,exchange,asset,symbol,tradeSet)
            }
            finish()
        }else if (asset == "ufutures" && strategy == "hedgedgrid"){
            // Hedged screens take no asset argument; only ufutures reaches this branch.
            val hedgedSet = Gson().fromJson(tradeSet,GrpcHedgedSet::class.java)
            if (hedgedSet.status.isNullOrEmpty() || hedgedSet.status == "close"){
                HedgedSetActivity.start(this,exchange, symbol)
            }else{
                HedgedStrategyActivity.start(this,exchange,symbol,tradeSet)
            }
            finish()
        }
    }

    companion object{
        /**
         * asset and symbol may be null. initView then reads asset back as spot and keeps the
         * symbol null, which forces symbol selection.
         */
        fun start(context: Context,exchange: String,   asset: String?,strategy:String, symbol: String?) {
            val intent = Intent(context, RobotCreateActivity::class.java)
            intent.putExtra("EXTRA_EXCHANGE",exchange)
            intent.putExtra("EXTRA_ASSET",asset)
            intent.putExtra("EXTRA_STRATEGY",strategy)
            intent.putExtra("EXTRA_SYMBOL",symbol)
            context.startActivity(intent)
        }
    }
}
