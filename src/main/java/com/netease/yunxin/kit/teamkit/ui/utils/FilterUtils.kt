package com.netease.yunxin.kit.teamkit.ui.utils

/**
 * implementation of filter function
 */
object FilterUtils {

    /**
     * filter method
     *
     * @param sourceList original list data
     * @param predicate the predicate used to test elements
     * @param <T> the type of elements in the original list
     * @return list after filtering
     */
    @JvmStatic
    fun <T> filter(sourceList: List<T>, predicate: (T) -> Boolean): List<T> {
        // Creates a new list on every call, so the caller may change the result without touching
        // sourceList; an empty source or a predicate matching nothing gives an empty list.
        val targetList: MutableList<T> = ArrayList()
        // Keeps the source order, and duplicates that pass the predicate are kept.
        for (item in sourceList) {
            if (predicate(item)) {
                targetList.add(item)
            }
        }
        return targetList
    }
}
