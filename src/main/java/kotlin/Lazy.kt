package kotlin

/**
 * Not thread-safe. Concurrent first reads may run the initializer more than once, so use lazy when
 * several threads can read it.
 */
fun <T> a(initializer: () -> T): Lazy<T> = UnsafeLazyImpl(initializer)

public fun <T> lazy(initializer: () -> T): Lazy<T>
        = SynchronizedLazyImpl(initializer)
