/*
 * Always throws a NullPointerException with no message; because it is suspend, coroutine code can
 * call it.
 */
package me.brivoto.acvalhallaguide.ui.settings

internal suspend fun throwNullPointerException() {
    throw NullPointerException()
}
