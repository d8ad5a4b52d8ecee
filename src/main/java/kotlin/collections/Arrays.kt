package kotlin.collections

import java.util.ArrayList
import java.util.Arrays
import kotlinx.coroutines.internal.Symbol

public fun <T> Array<out T>.asList(): List<T> {
    // The list is backed by the array. set writes through to the array, and add or remove throws
    // UnsupportedOperationException.
    val list = Arrays.asList(*this)
    return list
}

// The receiver array is always null here, so this always throws.
public fun contains(element: Byte): Boolean {
    indexOf(element)
    throw NullPointerException()
}

// The receiver array is always null here, so this always throws.
public fun contains(element: Int): Boolean {
    indexOf(element)
    throw NullPointerException()
}

// The receiver array is always null here, so this always throws.
public fun contains(element: Long): Boolean {
    indexOf(element)
    throw NullPointerException()
}

// The receiver array is always null here, so this always throws.
public fun contains(element: Short): Boolean {
    indexOf(element)
    throw NullPointerException()
}

public fun <T> Array<out T>.contains(element: T): Boolean {
    // Nulls are searched for separately from non-null elements. An empty array returns false.
    if (element == null) {
        for (index in indices) {
            if (this[index] == null) {
                return true
            }
        }
    } else {
        for (index in indices) {
            if (element == this[index]) {
                return true
            }
        }
    }
    return false
}

public fun copyInto(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, destination: IntArray) {
    // Copies endIndex - startIndex elements and throws IndexOutOfBoundsException if either range
    // runs past its array. For example, copyInto(3, 0, 5, src, dst) needs dst to have at least 8 slots.
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

public fun <T> copyInto(destinationOffset: Int, startIndex: Int, endIndex: Int, source: Array<out T>, destination: Array<T>) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

// Bits 4 and 8 of the mask select the default start and end index.
public fun <T> copyIntoWithDefaults(startIndex: Int, endIndex: Int, mask: Int, source: Array<out T>, destination: Array<T>) {
    copyInto(
        0,
        if ((mask and 4) != 0) 0 else startIndex,
        if ((mask and 8) != 0) source.size else endIndex,
        source,
        destination
    )
}

public fun <T> copyOfRange(fromIndex: Int, toIndex: Int, array: Array<T>): Array<T> {
    val size = array.size
    // copyOfRange would pad with nulls past the end, so this check turns an overlong range into an
    // error.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
    return Arrays.copyOfRange(array, fromIndex, toIndex)
}

public fun Array<Any?>.fill(symbol: Symbol, fromIndex: Int, toIndex: Int) {
    Arrays.fill(this, fromIndex, toIndex, symbol)
}

// Sets every slot to 0x8080808080808080.
public fun LongArray.fill() {
    Arrays.fill(this, 0, size, -9187201950435737472L)
}

// The receiver array is always null here, so this always throws.
public fun indexOf(element: Byte): Int = throw NullPointerException()

// The receiver array is always null here, so this always throws.
public fun indexOf(element: Int): Int = throw NullPointerException()

// The receiver array is always null here, so this always throws.
public fun indexOf(element: Long): Int = throw NullPointerException()

// The receiver array is always null here, so this always throws.
public fun indexOf(element: Short): Int = throw NullPointerException()

public fun <T> Array<out T>.joinTo(builder: StringBuilder, transform: ((T) -> CharSequence)?) {
    // A limit of -1 means no limit, so "..." is never added. [1, 2] gives <1, 2>, and an empty
    // array gives <>.
    joinTo(builder, ", ", "<", ">", -1, "...", transform)
}

public fun <T> Array<out T>.joinToString(): String {
    val builder = StringBuilder()
    // [1, 2] gives "1, 2", and an empty array gives an empty string.
    joinTo(buffer = builder, separator = ", ", prefix = "", postfix = "", limit = -1, truncated = "...")
    return builder.toString()
}

/**
 * The elements are copied into a new list, so later writes to the array do not show in it.
 */
public fun <T> Array<out T>.toMutableList(): ArrayList<T> = ArrayList(ArrayAsCollection(this, false))
