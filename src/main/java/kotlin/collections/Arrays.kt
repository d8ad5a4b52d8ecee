package kotlin.collections

import java.util.ArrayList
import java.util.Arrays
import kotlinx.coroutines.internal.Symbol

public fun <T> Array<out T>.b(): List<T> {
    // The list is backed by the array. set writes through to the array, and add or remove throws
    // UnsupportedOperationException.
    val list = Arrays.asList(*this)
    return list
}

// The receiver array is always null here, so this always throws.
public fun c(element: Byte): Boolean {
    n(element)
    throw NullPointerException()
}

// The receiver array is always null here, so this always throws.
public fun d(element: Int): Boolean {
    o(element)
    throw NullPointerException()
}

// The receiver array is always null here, so this always throws.
public fun e(element: Long): Boolean {
    p(element)
    throw NullPointerException()
}

// The receiver array is always null here, so this always throws.
public fun f(element: Short): Boolean {
    q(element)
    throw NullPointerException()
}

public fun <T> Array<out T>.g(element: T): Boolean {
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

public fun h(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, destination: IntArray) {
    // Copies endIndex - startIndex elements and throws IndexOutOfBoundsException if either range
    // runs past its array. For example, h(3, 0, 5, src, dst) needs dst to have at least 8 slots.
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

public fun <T> i(destinationOffset: Int, startIndex: Int, endIndex: Int, source: Array<out T>, destination: Array<T>) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

// Bits 4 and 8 of the mask select the default start and end index.
public fun <T> j(startIndex: Int, endIndex: Int, mask: Int, source: Array<out T>, destination: Array<T>) {
    i(
        0,
        if ((mask and 4) != 0) 0 else startIndex,
        if ((mask and 8) != 0) source.size else endIndex,
        source,
        destination
    )
}

public fun <T> k(fromIndex: Int, toIndex: Int, array: Array<T>): Array<T> {
    val size = array.size
    // copyOfRange would pad with nulls past the end, so this check turns an overlong range into an
    // error.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
    return Arrays.copyOfRange(array, fromIndex, toIndex)
}

public fun Array<Any?>.l(symbol: Symbol, fromIndex: Int, toIndex: Int) {
    Arrays.fill(this, fromIndex, toIndex, symbol)
}

// Sets every slot to 0x8080808080808080.
public fun LongArray.m() {
    Arrays.fill(this, 0, size, -9187201950435737472L)
}

// The receiver array is always null here, so this always throws.
public fun n(element: Byte): Int = throw NullPointerException()

// The receiver array is always null here, so this always throws.
public fun o(element: Int): Int = throw NullPointerException()

// The receiver array is always null here, so this always throws.
public fun p(element: Long): Int = throw NullPointerException()

// The receiver array is always null here, so this always throws.
public fun q(element: Short): Int = throw NullPointerException()

public fun <T> Array<out T>.r(builder: StringBuilder, transform: ((T) -> CharSequence)?) {
    // A limit of -1 means no limit, so "..." is never added. [1, 2] gives <1, 2>, and an empty
    // array gives <>.
    joinTo(builder, ", ", "<", ">", -1, "...", transform)
}

public fun <T> Array<out T>.s(): String {
    val builder = StringBuilder()
    // [1, 2] gives "1, 2", and an empty array gives an empty string.
    joinTo(buffer = builder, separator = ", ", prefix = "", postfix = "", limit = -1, truncated = "...")
    return builder.toString()
}

/**
 * The elements are copied into a new list, so later writes to the array do not show in it.
 */
public fun <T> Array<out T>.t(): ArrayList<T> = ArrayList(ArrayAsCollection(this, false))
