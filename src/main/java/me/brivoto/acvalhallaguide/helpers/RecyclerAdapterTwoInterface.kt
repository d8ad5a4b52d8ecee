/*
 * Callback that receives a row id and its new checked state.
 */
package me.brivoto.acvalhallaguide.helpers

interface RecyclerAdapterTwoInterface {
    fun setItemCheckedTwo(rowId: Int, isChecked: Boolean)
}
