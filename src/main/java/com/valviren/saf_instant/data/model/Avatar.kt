/*
 * Avatar keyed by filename; its level and image path are derived from it.
 */
package com.valviren.saf_instant.data.model

data class Avatar(val filename: String) : Comparable<Avatar> {
    /**
     * The second dash-separated part must be an int, so "chef-3-a" gives 3; a name with no dash or
     * a non-number there throws, and hashCode throws with it.
     */
    fun levelRequired(): Int = filename.split("-".toRegex())[1].toInt()
    fun pictureUrl(): String = "api/v1/Image/avatar/$filename"

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is Avatar) {
            return false
        }
        return this.filename == other.filename
    }

    override fun hashCode(): Int {
        return levelRequired() * 31 + filename.hashCode()
    }

    override fun compareTo(other: Avatar): Int {
        // Plain string order, so "x-10" sorts before "x-2".
        return this.filename.compareTo(other.filename)
    }
}
