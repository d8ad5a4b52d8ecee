/*
 * Search entry with category and subcategory ids and titles; the third category level is optional
 * and defaults to id 0, and only the checked flag can change.
 */
package me.brivoto.acvalhallaguide.helpers

data class BaseSearch(
    val rowid: Int,
    val name: String,
    var isChecked: Boolean,
    val category: Int,
    val categoryTitle: String,
    val subCategory: Int,
    val subCategoryTitle: String,
    val subSubCategory: Int = 0,
    val subSubCategoryTitle: String = ""
)
