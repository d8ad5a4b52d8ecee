/*
 * Pairs a String, which starts empty, with a Boolean; equality and hashing use both.
 */
package me.brivoto.acvalhallaguide.helpers

class MutablePair(var second: Boolean) {
    var first = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MutablePair) {
            return false
        }
        if (first != other.first) {
            return false
        }
        return second == other.second
    }

    /**
     * The hash changes whenever either field changes, so a pair must not be mutated while it is a
     * key in a hash set or map.
     */
    override fun hashCode(): Int {
        return first.hashCode() * 31 + second.hashCode()
    }

    override fun toString(): String {
        return "MutablePair(first=$first, second=$second)"
    }
}
