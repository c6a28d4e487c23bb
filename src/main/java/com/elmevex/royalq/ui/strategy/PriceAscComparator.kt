/*
 * Orders GridPrice items by price compared as Double, lowest first, so 9.5 sorts before 10.
 */
package com.elmevex.royalq.ui.strategy

import com.elmevex.royalq.ui.strategy.model.GridPrice

class PriceAscComparator<T> : Comparator<GridPrice> {
    override fun compare(price1: GridPrice, price2: GridPrice): Int {
        return compareValues(price1.price.toDouble(), price2.price.toDouble())
    }
}
