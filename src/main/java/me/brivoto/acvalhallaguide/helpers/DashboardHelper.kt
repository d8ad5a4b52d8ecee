/*
 * Pairs a mutable list of per-item percentage helpers with a total.
 */
package me.brivoto.acvalhallaguide.helpers

data class DashboardHelper(var listItemPercentHelperArrayList: MutableList<ListItemPercentHelper>, var totalPercentHelper: PercentHelper)
