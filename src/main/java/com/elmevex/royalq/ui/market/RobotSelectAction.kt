/*
 * Handles the choice of a strategy robot, invoked as a plain function. It hands its work as a
 * block to the fragment's strategy gate and, inside that, to its robot gate. The block then opens
 * the robot creation screen or the martin screen, or asks the view model for a risk check.
 */
package com.elmevex.royalq.ui.market

import com.elmevex.royalq.ui.strategy.MartinStrategyActivity
import com.elmevex.royalq.ui.strategy.RobotCreateActivity
import com.elmevex.royalq.ui.strategy.model.StrategyRobot

class RobotSelectAction(
    private val fragment: SymbolMarketFragment,
    private val robot: StrategyRobot,
) : () -> Unit {

    override fun invoke() {
        fragment.runStrategyAction(robot.strategy) {
            fragment.runRobotAction {
                // This spot check must come before the general martin check, or spot martin robots
                // would open the martin screen.
                if (robot.asset == "spot" && robot.strategy == "martin") {
                    val ctx = fragment.requireContext()
                    RobotCreateActivity.start(ctx, fragment.asset, fragment.exchange, robot.strategy, fragment.symbol)
                    return@runRobotAction
                }
                if (robot.strategy == "martin") {
                    val ctx = fragment.requireContext()
                    MartinStrategyActivity.start(ctx, fragment.asset, fragment.exchange, fragment.symbol)
                    return@runRobotAction
                }
                fragment.viewModel.checkRiskRemind(fragment.asset, fragment.exchange, robot.strategy, fragment.symbol)
            }
        }
    }
}
