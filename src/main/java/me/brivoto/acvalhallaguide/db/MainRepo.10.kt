package me.brivoto.acvalhallaguide.db

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.text.Regex
import me.brivoto.acvalhallaguide.helpers.CheckOffResetHelper
import me.brivoto.acvalhallaguide.helpers.NativeHelper

/**
 * Repository that applies check-off or reset requests from the selection lists to the stored guide
 * data through valhallaDao.
 */
class MainRepo(val nativeHelper: NativeHelper, val valhallaDao: ValhallaDao, val regex: Regex) {

    /**
     * Sets each checked entry to checkOff and returns true. Any exception is reported to
     * crashlytics and yields false, but updates made earlier in the same call are not undone here.
     * A category with no branch below changes nothing and still returns true.
     */
    suspend fun resetOrCheckOffIndividualLists(
        lists: ArrayList<CheckOffResetHelper>,
        firstValue: Int,
        secondValue: Int,
        thirdValue: Int,
        fourthValue: Int,
        fifthValue: Int,
        sixthValue: Int,
        includeFive: Boolean,
        firstFlag: Boolean,
        category: Int,
        checkOff: Boolean,
        crashlytics: FirebaseCrashlytics
    ): Boolean {
        try {
            when (category) {
                // -1 applies to every category whose entry in the list is checked
                -1 -> {
                    // Whole-category mode reads lists[0] to lists[19], so lists needs at least 20
                    // entries. A shorter list throws once it is indexed past its end, and that
                    // returns false after the earlier categories were already updated.
                    if (lists[0].isChecked()) {
                        valhallaDao.updateCategory0(checkOff)
                    }
                    if (lists[1].isChecked()) {
                        valhallaDao.updateCategory1(checkOff)
                    }
                    if (lists[2].isChecked()) {
                        // Position 0 of the array is always 0, followed by the six caller values
                        // in order.
                        valhallaDao.updateCategory2(
                            intArrayOf(0, firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue),
                            checkOff
                        )
                        // Re-apply the stored gear part states
                        for (part in valhallaDao.getGearParts()) {
                            // This must follow updateCategory2 so that each gear part's own stored
                            // checked state is the last value written, not the bulk category
                            // value.
                            valhallaDao.updateGearPart(part.id, part.checked)
                        }
                    }
                    if (lists[3].isChecked()) {
                        valhallaDao.updateCategory3(checkOff)
                    }
                    if (lists[4].isChecked()) {
                        valhallaDao.updateCategory4(
                            intArrayOf(0, 1, 2, 3, 4, if (includeFive) 5 else 0, 6, 7, 8, 9),
                            intArrayOf(0, firstValue, secondValue, thirdValue, sixthValue),
                            booleanArrayOf(firstFlag, false),
                            checkOff
                        )
                    }
                    if (lists[5].isChecked()) {
                        valhallaDao.updateCategory5(checkOff)
                    }
                    if (lists[6].isChecked()) {
                        valhallaDao.updateCategory6(checkOff)
                    }
                    if (lists[7].isChecked()) {
                        // Lists 7, 8 and 16 map to groups 0, 1 and 2, not to numbered category
                        // methods.
                        valhallaDao.updateCategoryGroup(0, checkOff)
                    }
                    if (lists[8].isChecked()) {
                        valhallaDao.updateCategoryGroup(1, checkOff)
                    }
                    if (lists[9].isChecked()) {
                        valhallaDao.updateCategory9(checkOff)
                    }
                    if (lists[10].isChecked()) {
                        valhallaDao.updateCategory10(checkOff)
                    }
                    if (lists[11].isChecked()) {
                        valhallaDao.updateCategory11(checkOff)
                    }
                    if (lists[12].isChecked()) {
                        valhallaDao.updateCategory12(checkOff)
                    }
                    if (lists[13].isChecked()) {
                        valhallaDao.updateCategory13(checkOff)
                    }
                    if (lists[14].isChecked()) {
                        valhallaDao.updateCategory14(checkOff)
                    }
                    if (lists[15].isChecked()) {
                        valhallaDao.updateCategory15(checkOff)
                    }
                    if (lists[16].isChecked()) {
                        valhallaDao.updateCategoryGroup(2, checkOff)
                    }
                    if (lists[17].isChecked()) {
                        valhallaDao.updateCategory17(checkOff)
                    }
                    if (lists[18].isChecked()) {
                        valhallaDao.updateCategory18(checkOff)
                    }
                    if (lists[19].isChecked()) {
                        valhallaDao.updateCategory19(checkOff)
                    }
                }
                // In per-item mode a list position is passed as the item index, so list order must
                // match the stored item order.
                0 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory0Item(index, checkOff)
                    }
                }
                1 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory1Item(index, checkOff)
                    }
                }
                2 -> {
                    lists.forEachIndexed { index, item ->
                        if (item.isChecked()) {
                            // This array skips fifthValue, so it has six slots where the
                            // whole-category call has seven.
                            valhallaDao.updateCategory2Item(
                                index,
                                intArrayOf(0, firstValue, secondValue, thirdValue, fourthValue, sixthValue),
                                checkOff
                            )
                        }
                    }
                    // Re-apply the stored gear part states
                    for (part in valhallaDao.getGearParts()) {
                        // This runs once after the loop, even when no item was checked.
                        valhallaDao.updateGearPart(part.id, part.checked)
                    }
                }
                3 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory3Item(index, checkOff)
                    }
                }
                4 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory4Item(
                            index,
                            intArrayOf(0, firstValue, secondValue, thirdValue, sixthValue),
                            booleanArrayOf(firstFlag, false),
                            checkOff
                        )
                    }
                }
                6 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory6Item(index, checkOff)
                    }
                }
                9 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory9Item(index, checkOff)
                    }
                }
                10 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory10Item(index, checkOff)
                    }
                }
                11 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory11Item(index, checkOff)
                    }
                }
                13 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory13Item(index, checkOff)
                    }
                }
                14 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory14Item(index, checkOff)
                    }
                }
                17 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory17Item(index, checkOff)
                    }
                }
                18 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory18Item(index, checkOff)
                    }
                }
                19 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory19Item(index, checkOff)
                    }
                }
            }
        } catch (e: Exception) {
            // The error is recorded and not rethrown, so callers see only the false result.
            crashlytics.recordException(e)
            return false
        }
        return true
    }
}
