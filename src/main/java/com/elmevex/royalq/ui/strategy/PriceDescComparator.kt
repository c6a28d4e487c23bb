/*
 * Orders GridPrice items by price compared as Double, highest first, so 10 sorts before 9.5.
 */
package com.elmevex.royalq.ui.strategy

import com.elmevex.royalq.ui.strategy.model.GridPrice

class PriceDescComparator<T> : Comparator<GridPrice> {
    override fun compare(price1: GridPrice, price2: GridPrice): Int {
        return compareValues(price2.price.toDouble(), price1.price.toDouble())
    }
}
