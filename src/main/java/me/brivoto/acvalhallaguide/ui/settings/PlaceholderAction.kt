/*
 * Invoking this action always throws a NullPointerException, so it never returns normally.
 */
package me.brivoto.acvalhallaguide.ui.settings

class PlaceholderAction {
    operator fun invoke() {
        throw NullPointerException()
    }
}
