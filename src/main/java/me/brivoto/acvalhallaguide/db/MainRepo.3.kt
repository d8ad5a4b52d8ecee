package me.brivoto.acvalhallaguide.db

import android.content.res.Resources
import javax.inject.Inject
import kotlin.text.Regex
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.helpers.DashboardHelper
import me.brivoto.acvalhallaguide.helpers.ListItemPercentHelper
import me.brivoto.acvalhallaguide.helpers.NativeHelper
import me.brivoto.acvalhallaguide.helpers.PercentHelper

class MainRepo @Inject constructor(
    private val nativeHelper: NativeHelper,
    private val valhallaDao: ValhallaDao,
    private val resources: Resources,
    private val regex: Regex
) {

    private fun MutableList<ListItemPercentHelper>.add(
        title: String,
        percent: PercentHelper
    ) {
        // With one argument this resolves to the list's own add, not this two-argument extension,
        // so the call does not recurse.
        add(
            ListItemPercentHelper(
                title,
                percent
            )
        )
    }

    // Builds one dashboard row per title, then sums the rows into the overall helper.
    suspend fun getDashboardPercentHelperList(
        phaseI: Int,
        phaseII: Int,
        phaseIII: Int,
        ladyGod: Int,
        leptrGod: Int,
        vanirGod: Int,
        seidhrSkaldaTraining: Boolean,
        jotunTraining: Boolean,
        yearTraining: Boolean,
        danuSecret: Boolean,
        aviKaliTraining: Boolean,
        goddessTraining: Boolean
    ): DashboardHelper {
        val listItemPercentHelpers = mutableListOf<ListItemPercentHelper>()
        // The array must hold at least 20 entries, since titles[0] through titles[19] are read; a
        // shorter array throws ArrayIndexOutOfBoundsException.
        val titles = resources.getStringArray(R.array.dashboard_achievement_titles)
        val dashboardPercentHelper = PercentHelper()
        listItemPercentHelpers.add(titles[0], valhallaDao.deleteAllGearParts())
        listItemPercentHelpers.add(titles[1], valhallaDao.deleteAllFish())

        listItemPercentHelpers.add(
            titles[2], valhallaDao.deleteGearPartsByIds(
                intArrayOf(
                    0,
                    phaseI,
                    phaseII,
                    phaseIII,
                    ladyGod,
                    leptrGod,
                    vanirGod
                )
            )
        )

        // When the flag is off, the row is still added with a fresh PercentHelper. This keeps the
        // list at 20 rows and in title order for every input.
        if (!yearTraining)
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[3],
                    PercentHelper()
                )
            )
        else listItemPercentHelpers.add(titles[3], valhallaDao.deleteAllHutItemsOld())

        // With goddessTraining false, slot 5 becomes 0, so the first array then holds 0 twice.
        listItemPercentHelpers.add(
            titles[4],
            valhallaDao.updateHutItemStates(
                intArrayOf(
                    0,
                    1,
                    2,
                    3,
                    4,
                    if (goddessTraining) 5 else 0,
                    6,
                    7,
                    8,
                    9
                ),
                intArrayOf(0, phaseII, phaseIII, vanirGod),
                booleanArrayOf(aviKaliTraining, false)
            )
        )

        listItemPercentHelpers.add(titles[5], valhallaDao.deleteAllLocationActivitiesThird())
        listItemPercentHelpers.add(titles[6], valhallaDao.deleteAllLocationActivities())


        if (!seidhrSkaldaTraining)
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[7],
                    PercentHelper()
                )
            )
        else listItemPercentHelpers.add(titles[7], valhallaDao.setMainQuestCompleted(0))

        if (!jotunTraining)
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[8],
                    PercentHelper()
                )
            )
        else listItemPercentHelpers.add(titles[8], valhallaDao.setMainQuestCompleted(1))


        // The rows for titles 9 to 12 come from the DAO only when phaseII equals 2; otherwise all
        // four get a fresh PercentHelper.
        if (phaseII != 2) {
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[9],
                    PercentHelper()
                )
            )
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[10],
                    PercentHelper()
                )
            )
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[11],
                    PercentHelper()
                )
            )
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[12],
                    PercentHelper()
                )
            )
        } else {
            listItemPercentHelpers.add(titles[9], valhallaDao.deleteAllGearPartsAgain())

            listItemPercentHelpers.add(titles[10], valhallaDao.deleteAllSkyeActivities())


            listItemPercentHelpers.add(titles[11], valhallaDao.deleteAllWrathLocations())

            // Inside the phaseII branch, row 12 also needs danuSecret before it reads from the
            // DAO.
            if (!danuSecret)
                listItemPercentHelpers.add(
                    ListItemPercentHelper(
                        titles[12],
                        PercentHelper()
                    )
                )
            else listItemPercentHelpers.add(titles[12], valhallaDao.deleteAllDanuTemplars())
        }

        // The rows for titles 13 and 14 are gated together on phaseIII equal to 3.
        if (phaseIII != 3) {
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[13],
                    PercentHelper()
                )
            )
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[14],
                    PercentHelper()
                )
            )
        } else {
            listItemPercentHelpers.add(titles[13], valhallaDao.deleteAllRagnarokLocations())
            listItemPercentHelpers.add(titles[14], valhallaDao.deleteAllRagnarokLocationsOld())
        }

        // Row 15 is gated on leptrGod equal to 7.
        if (leptrGod != 7) {
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[15],
                    PercentHelper()
                )
            )
        } else {
            listItemPercentHelpers.add(
                titles[15],
                valhallaDao.deleteAllSkyeActivitiesAgain()
            )
        }

        listItemPercentHelpers.add(titles[16], valhallaDao.setMainQuestCompleted(2))

        listItemPercentHelpers.add(titles[17], valhallaDao.deleteAllParisQuestsOld())

        // The rows for titles 18 and 19 are gated together on vanirGod equal to 8.
        if (vanirGod != 8) {
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[18],
                    PercentHelper()
                )
            )
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[19],
                    PercentHelper()
                )
            )
        } else {
            listItemPercentHelpers.add(
                titles[18],
                valhallaDao.deleteAllDlcQuestsOld()
            )
            listItemPercentHelpers.add(
                titles[19],
                valhallaDao.deleteAllAchievementsAgain()
            )
        }

        // Every row is summed, placeholder rows included. For example, rows of (total 10, checked
        // 4) and (5, 5) give total 15 and checked 9.
        var total = 0
        var checked = 0
        listItemPercentHelpers.forEach {
            total += it.percentHelper.total
            checked += it.percentHelper.checked
        }
        // The totals are written only after the loop, so the overall helper reflects every row in
        // the list.
        dashboardPercentHelper.total = total
        dashboardPercentHelper.checked = checked

        return DashboardHelper(listItemPercentHelpers, dashboardPercentHelper)
    }

}
