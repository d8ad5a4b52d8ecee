package me.brivoto.acvalhallaguide.helpers

data class DashboardHelper(var listItemPercentHelperArrayList: ArrayList<PercentHelper>, var totalPercentHelper: PercentHelper)
