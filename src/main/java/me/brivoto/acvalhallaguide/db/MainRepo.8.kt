package me.brivoto.acvalhallaguide.db

import android.content.res.Resources
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.helpers.ListItemPercentHelper
import me.brivoto.acvalhallaguide.helpers.PercentHelper

/**
 * Repository that turns the string array R.array.sublists into percent rows backed by ValhallaDao.
 */
class MainRepo(private val valhallaDao: ValhallaDao, private val resources: Resources, private val regex: Regex) {

    // Builds one percent helper per sublist entry for the chosen mode; on an index error the list
    // is replaced by a single "Error" entry and the loop goes on.
    suspend fun getSubListPercentHelperList(type1Int: Int, type2Int: Int, type3Int: Int, typeInt: Int, returnInt: Int, crashlytics: FirebaseCrashlytics): ArrayList<ListItemPercentHelper> {
        // A fresh list is built on every call, so no rows carry over between calls.
        val percentHelperList = arrayListOf<ListItemPercentHelper>()
        // The result gets one row per element of this array, so an empty array yields an empty
        // list in every mode.
        val subLists = resources.getStringArray(R.array.sublists)


        // typeInt picks which DAO call fills the rows: 1, 11, 14 and 19 are handled, and any other
        // value returns an empty list.
        return when (typeInt) {
            1 -> { for (i in subLists.indices)
            {
                try {
                    val list = subLists[i]
                    // returnInt is passed through unchanged and i doubles as the sublist position.
                    // subLists[i] cannot go out of range because i comes from subLists.indices, so
                    // an index error here comes from this DAO call.
                    val item = valhallaDao.setMainQuestStage(returnInt, i)
                    val one = ListItemPercentHelper(list, item)
                    percentHelperList.add(one)
                } catch (e: ArrayIndexOutOfBoundsException)
                {
                    // ArrayIndexOutOfBoundsException is a subclass of IndexOutOfBoundsException,
                    // so this catch must stay first or it would never run.
                    crashlytics.log("Array index error sublist")
                    crashlytics.recordException(e)

                    // Clearing drops every row built so far. Because the loop continues, rows for
                    // later indices are appended after the single "Error" row.
                    percentHelperList.clear()
                    val one = ListItemPercentHelper("Error", PercentHelper())

                    percentHelperList.add(one)
                } catch (e: IndexOutOfBoundsException)
                {
                    // This only sees index errors other than the array case caught above.
                    crashlytics.log("index out of bounds error sublist")
                    crashlytics.recordException(e)

                    percentHelperList.clear()
                    val one = ListItemPercentHelper("Error", PercentHelper())

                    percentHelperList.add(one)
                }
            }
                percentHelperList
            }

            11 ->{ for (i in subLists.indices)
            {
                // The DAO is queried only when type1Int is 2. Otherwise every sublist still gets a
                // row, but with a default PercentHelper.
                if(type1Int == 2)
                {
                    try {
                        val list = subLists[i]
                        val item = valhallaDao.setHutItemCount(returnInt, i)
                        val one = ListItemPercentHelper(list, item)
                        percentHelperList.add(one)
                    } catch (e: ArrayIndexOutOfBoundsException)
                    {
                        crashlytics.log("Array index error sublist")
                        crashlytics.recordException(e)

                        percentHelperList.clear()
                        val one = ListItemPercentHelper("Error", PercentHelper())

                        percentHelperList.add(one)
                    } catch (e: IndexOutOfBoundsException)
                    {
                        crashlytics.log("index out of bounds error sublist")
                        crashlytics.recordException(e)

                        percentHelperList.clear()
                        val one = ListItemPercentHelper("Error", PercentHelper())

                        percentHelperList.add(one)
                    }
                }

                else
                {
                    try{
                        val list = subLists[i]
                        // A default PercentHelper keeps the row count equal to the sublist count
                        // when the DAO is skipped.
                        val item = PercentHelper()
                        val one = ListItemPercentHelper(list, item)
                        percentHelperList.add(one)
                    } catch (e: ArrayIndexOutOfBoundsException)
                    {
                        crashlytics.log("Array index error sublist")
                        crashlytics.recordException(e)

                        percentHelperList.clear()
                        val one = ListItemPercentHelper("Error", PercentHelper())

                        percentHelperList.add(one)
                    } catch (e: IndexOutOfBoundsException)
                    {
                        crashlytics.log("index out of bounds error sublist")
                        crashlytics.recordException(e)

                        percentHelperList.clear()
                        val one = ListItemPercentHelper("Error", PercentHelper())

                        percentHelperList.add(one)
                    }

                }
            }
                percentHelperList
            }

            14 ->{ for(i in subLists.indices)
            {
                // In mode 14 the DAO is queried only when type2Int is 3. Otherwise the rows get
                // default helpers.
                if(type2Int == 3)
                {
                    try {
                        val list = subLists[i]
                        // Each index is queried in turn, so rows come back in sublist order.
                        val item = valhallaDao.setGearPartStatus(returnInt, i)
                        val one = ListItemPercentHelper(list, item)
                        percentHelperList.add(one)
                    } catch (e: ArrayIndexOutOfBoundsException)
                    {
                        crashlytics.log("Array index error sublist")
                        crashlytics.recordException(e)

                        percentHelperList.clear()
                        val one = ListItemPercentHelper("Error", PercentHelper())

                        percentHelperList.add(one)
                    } catch (e: IndexOutOfBoundsException)
                    {
                        crashlytics.log("index out of bounds error sublist")
                        crashlytics.recordException(e)

                        percentHelperList.clear()
                        val one = ListItemPercentHelper("Error", PercentHelper())

                        percentHelperList.add(one)
                    }
                }
                else{
                    try
                    {
                        val list = subLists[i]
                        val item = PercentHelper()
                        val one = ListItemPercentHelper(list, item)
                        percentHelperList.add(one)
                    } catch (e: ArrayIndexOutOfBoundsException)
                    {
                        crashlytics.log("Array index error sublist")
                        crashlytics.recordException(e)

                        percentHelperList.clear()
                        val one = ListItemPercentHelper("Error", PercentHelper())

                        percentHelperList.add(one)
                    } catch (e: IndexOutOfBoundsException)
                    {
                        crashlytics.log("index out of bounds error sublist")
                        crashlytics.recordException(e)

                        percentHelperList.clear()
                        val one = ListItemPercentHelper("Error", PercentHelper())

                        percentHelperList.add(one)
                    }

                }
            }
                percentHelperList
            }
            19 ->{
                for(i in subLists.indices)
                {
                    // In mode 19 the DAO is queried only when type3Int is 8. Otherwise the rows
                    // get default helpers.
                    if(type3Int == 8)
                    {
                        try {
                            val list = subLists[i]
                            // As in the other modes, returnInt and the sublist index are the only
                            // inputs to the DAO.
                            val item = valhallaDao.updateGearPartCount(returnInt, i)
                            val one = ListItemPercentHelper(list, item)
                            percentHelperList.add(one)
                        } catch (e: ArrayIndexOutOfBoundsException)
                        {
                            crashlytics.log("Array index error sublist")
                            crashlytics.recordException(e)

                            percentHelperList.clear()
                            val one = ListItemPercentHelper("Error", PercentHelper())

                            percentHelperList.add(one)
                        } catch (e: IndexOutOfBoundsException)
                        {
                            crashlytics.log("index out of bounds error sublist")
                            crashlytics.recordException(e)

                            percentHelperList.clear()
                            val one = ListItemPercentHelper("Error", PercentHelper())

                            percentHelperList.add(one)
                        }
                    }
                    else
                    {
                        try
                        {
                            val list = subLists[i]
                            val item = PercentHelper()
                            val one = ListItemPercentHelper(list, item)
                            percentHelperList.add(one)
                        } catch (e: ArrayIndexOutOfBoundsException)
                        {
                            crashlytics.log("Array index error sublist")
                            crashlytics.recordException(e)

                            percentHelperList.clear()
                            val one = ListItemPercentHelper("Error", PercentHelper())

                            percentHelperList.add(one)
                        } catch (e: IndexOutOfBoundsException)
                        {
                            crashlytics.log("index out of bounds error sublist")
                            crashlytics.recordException(e)

                            percentHelperList.clear()
                            val one = ListItemPercentHelper("Error", PercentHelper())

                            percentHelperList.add(one)
                        }
                    }
                }
                percentHelperList
            }

            else -> {
                // Unhandled typeInt values return the untouched empty list and make no DAO calls.
                percentHelperList
            }
        }
    }

}
