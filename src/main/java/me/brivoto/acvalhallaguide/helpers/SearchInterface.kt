/*
 * Contract for starting a search and for applying a given BaseSearch.
 */
package me.brivoto.acvalhallaguide.helpers

interface SearchInterface {
    fun search()

    fun applySearch(search: BaseSearch)
}
