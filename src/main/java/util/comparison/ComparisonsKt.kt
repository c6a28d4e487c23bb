package util.comparison

/**
 * Compares two nullable values for order, considering `null` value to be less than any non-null value.
 * Otherwise the result of [Comparable.compareTo] on the values is returned.
 */
public fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // Identity check first also makes two nulls equal.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    // The bound is Comparable<*>, so the cast is needed to call compareTo; mixed types fail at run
    // time.
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

/**
 * Returns a [Comparator] that compares [Comparable] values in natural order.
 */
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
