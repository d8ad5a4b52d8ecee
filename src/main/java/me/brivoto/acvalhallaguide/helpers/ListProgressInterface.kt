/*
 * Callback for reporting a list's progress by position and title.
 */
package me.brivoto.acvalhallaguide.helpers

interface ListProgressInterface {
    fun updateProgress(position: Int, title: String)
}
