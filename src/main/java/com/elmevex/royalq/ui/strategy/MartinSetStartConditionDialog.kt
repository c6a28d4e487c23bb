/*
 * Forwards each selected ItemCheck unchanged to the wrapped callback, as a function object.
 */
package com.elmevex.royalq.ui.strategy

import com.elmevex.royalq.ui.dialog.model.ItemCheck

internal class MartinSetStartConditionDialog(
    private val block: (ItemCheck) -> Unit
) : (ItemCheck) -> Unit {
    override fun invoke(it: ItemCheck) {
        block.invoke(it)
    }
}
