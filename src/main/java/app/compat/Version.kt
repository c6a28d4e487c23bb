/*
 * Three-part version whose parts are packed into one Int, which drives ordering, equality and
 * hashing; CURRENT comes from Versions.defaultVersion when the class loads.
 */
package app.compat

class Version(
    val major: Int,
    val minor: Int,
    val patch: Int,
): Comparable<Version> {
    companion object {
        @JvmField
        val CURRENT: Version = Versions.defaultVersion()
    }

    /**
     * Computed once at construction, so parts outside 0..255 throw IllegalArgumentException here;
     * 1.8.10 packs to 65536 + 2048 + 10 = 67594.
     */
    val packed: Int = pack(major, minor, patch)

    /**
     * Each part is at most 0xff, so packed stays below 2^24 and the subtraction cannot overflow.
     */
    override fun compareTo(other: Version): Int = packed - other.packed

    fun pack(major: Int, minor: Int, patch: Int): Int {
        require(major in 0..0xff && minor in 0..0xff && patch in 0..0xff) {
            "Version components are out of range: $major.$minor.$patch"
        }

        return (major shl 16) + (minor shl 8) + patch
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is Version) return false

        return packed == other.packed
    }

    override fun hashCode(): Int = packed

    override fun toString(): String = "$major.$minor.$patch"
}
