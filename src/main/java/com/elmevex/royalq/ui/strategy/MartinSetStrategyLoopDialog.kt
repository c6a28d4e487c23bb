/*
 * Converts ItemCheck selections to Int callbacks; data must parse as an integer, or toInt throws.
 */
package com.elmevex.royalq.ui.strategy

import com.elmevex.royalq.ui.dialog.model.ItemCheck

internal class MartinSetStrategyLoopDialog(
    private val block: (Int) -> Unit
) : (ItemCheck) -> Unit {
    override fun invoke(it: ItemCheck) {
        block.invoke(it.data.toInt())
    }
}
