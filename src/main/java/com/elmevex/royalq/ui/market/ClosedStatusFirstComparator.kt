/*
 * Moves symbols whose willStatus is "close" ahead of all others: if only o1 is closing,
 * compareValues(0, 1) is negative, so o1 comes first.
 */
package com.elmevex.royalq.ui.market

import com.elmevex.royalq.ui.home.model.SupportSymbol

class ClosedStatusFirstComparator : Comparator<SupportSymbol> {
    override fun compare(o1: SupportSymbol, o2: SupportSymbol): Int {
        val status1 = if (o2.willStatus == "close") 1 else 0
        val status2 = if (o1.willStatus == "close") 1 else 0
        return compareValues(status1, status2)
    }
}
