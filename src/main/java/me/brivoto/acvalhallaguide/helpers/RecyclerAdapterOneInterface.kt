/*
 * Callback that receives a row id and its new checked state.
 */
package me.brivoto.acvalhallaguide.helpers

interface RecyclerAdapterOneInterface {
    fun setItemCheckedOne(rowId: Int, isChecked: Boolean)
}
