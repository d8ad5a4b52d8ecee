/*
 * DiffUtil callback that treats every old and new position pair as the same item with changed
 * contents, so every matched row is rebound with a payload. A null list counts as size zero.
 */
package me.brivoto.acvalhallaguide.helpers

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

class SharedDiffUtilGearParts (val oldList: List<*>?, val newList: List<*>?) :
        DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val diff = Bundle()
        // When the positions match, the Bundle stays empty. Otherwise "oldPos" holds the old
        // position: old 2 and new 5 put oldPos=2.
        if (oldItemPosition != newItemPosition){
            diff.putInt("oldPos", oldItemPosition)
        }
        return diff
    }
}
