package me.brivoto.acvalhallaguide.helpers

interface ListProgressInterface {
    fun updateProgress(position: Int, text: String)
}
