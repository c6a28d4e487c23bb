/*
 * Compares two dotted numeric version strings one segment at a time, stopping at the first
 * difference.
 */
package app.util

object VersionComparator {
    /**
     * Returns 1 when newVersion is higher, -1 when oldVersion is higher, 0 when they are equal,
     * and -2 when either one is not digits and dots.
     */
    fun compareVersions(oldVersion: String, newVersion: String): Int {
        val o = oldVersion
        val n = newVersion
        val result: Int

        // 版本合法性检查（仅数字和点）
        if (!Regex("\\d+(\\.\\d+)*").matches(o) || !Regex("\\d+(\\.\\d+)*").matches(n)) {
            result = -2
            return result
        }

        val oParts = o.split(Regex("\\."))
        val nParts = n.split(Regex("\\."))
        val len = maxOf(oParts.size, nParts.size)

        var diff = 0
        for (i in 0 until len) {
            if (i < oParts.size && i < nParts.size) {
                // Segments are compared as numbers, so 1.10 against 1.9 gives -1; a segment beyond
                // Int range throws NumberFormatException.
                val oi = oParts[i].toInt()
                val ni = nParts[i].toInt()
                if (oi > ni) {
                    diff = -1
                    break
                } else if (oi < ni) {
                    diff = 1
                    break
                }
            } else {
                // Once one side has run out of segments, the longer side wins only if a remaining
                // segment is nonzero: 1.2 against 1.2.0 gives 0, and 1.2 against 1.2.1 gives 1.
                if (oParts.size > nParts.size) {
                    for (i in i until oParts.size) {
                        if (oParts[i].toInt() > 0) {
                            diff = -1
                            break
                        }
                    }
                } else {
                    for (i in i until nParts.size) {
                        if (nParts[i].toInt() > 0) {
                            diff = 1
                            break
                        }
                    }
                }
                // Ends the outer loop, since the tail scan has already covered every remaining
                // segment.
                break
            }
        }
        result = diff

        return result
    }
}
