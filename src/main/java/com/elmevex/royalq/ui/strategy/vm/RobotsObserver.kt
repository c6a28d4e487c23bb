/*
 * Observer that hands each received list of spot robot details, possibly null, straight to the
 * fragment's spot-robot update.
 */
package com.elmevex.royalq.ui.strategy.vm

import talvivel.Talvivel

import com.elmevex.royalq.ui.strategy.MarketStrategyFragment

internal class RobotsObserver(private val fragment: MarketStrategyFragment) :
    (List<Talvivel.SymbolRobotDetail>?) -> Unit {
    override fun invoke(details: List<Talvivel.SymbolRobotDetail>?) {
        fragment.updateSpotRobots(details)
    }
}
