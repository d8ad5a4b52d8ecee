/*
 * Runs MainViewModel against a Room database seeded with three main quests, one fish and two
 * location activities, two of them checked. The tests set the view model's category and
 * checklistId before asking it for dashboard, list and sub-list percent helpers. The items
 * LiveData is read by idling the main looper. Search sanitising, check-off, reset and the
 * repository's search are also checked. The database singleton is forgotten after each test, and
 * the view model is built lazily, so it opens that newly opened database.
 */
package me.brivoto.acvalhallaguide.models

import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.runBlocking
import me.brivoto.acvalhallaguide.db.Achievement
import me.brivoto.acvalhallaguide.db.Fish
import me.brivoto.acvalhallaguide.db.LocationActivity
import me.brivoto.acvalhallaguide.db.MainQuest
import me.brivoto.acvalhallaguide.db.TestDatabase
import me.brivoto.acvalhallaguide.db.ValhallaRoomDb
import me.brivoto.acvalhallaguide.helpers.BaseOne
import me.brivoto.acvalhallaguide.helpers.CheckOffResetHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao by lazy { ValhallaRoomDb.getInstance(app).getValhallaDao() }
    private val viewModel by lazy { MainViewModel(app) }
    private val crashlytics = FirebaseCrashlytics.getInstance()

    @After
    fun forgetDatabase() = TestDatabase.forget()

    private fun seed() = runBlocking {
        dao.insertMainQuest(MainQuest(1, "Arrival", 0, 0, true))
        dao.insertMainQuest(MainQuest(2, "Feast", 1, 1, false))
        dao.insertMainQuest(MainQuest(3, "Voyage", 1, 2, false))
        dao.insertFish(Fish(1, "Pike", false))
        // Both activities sit at location 2, one of each type, and one is checked; the sub-list
        // test reads them.
        dao.insertLocationActivity(LocationActivity(1, "Chest", 2, 0, "north", true))
        dao.insertLocationActivity(LocationActivity(2, "Altar", 2, 1, "south", false))
    }

    /** The value the LiveData holds once Room's query has emitted on the main looper. */
    private fun <T> LiveData<T>.awaitValue(): T {
        // The LiveData needs an observer to start its query; the loop then idles the main looper
        // up to 200 times, 10 ms apart.
        observeForever { }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun dashboardGivesEachCategoryItsShareAndTheOverallOne() = runBlocking {
        seed()
        val dashboard = viewModel.getDashboardPercentHelperList()!!
        // One entry per category, 20 in all.
        assertEquals(20, dashboard.listItemPercentHelperArrayList.size)
        val mainQuests = dashboard.listItemPercentHelperArrayList[0].percentNumber
        // Main quests: 1 of 3 checked, rounded down to 33.
        assertEquals(33, mainQuests.getPercent())
        // Index 5 is the fish list, whose one row is unchecked.
        assertEquals(0, dashboard.listItemPercentHelperArrayList[5].percentNumber.getPercent())
        // Two of the six seeded rows are checked; the lists of turned-off content add nothing.
        assertEquals(6, dashboard.totalPercentHelper.total)
        assertEquals(2, dashboard.totalPercentHelper.completed)
    }

    @Test
    fun aCategoryListsItsGroupsWithTheirShares() = runBlocking {
        seed()
        // Category 0 groups main quests by their third constructor value: group 0 holds only the
        // checked Arrival (100), group 1 holds Feast and Voyage (0), and group 2 is empty, which
        // reads as 100.
        viewModel.category = 0
        val groups = viewModel.getListPercentHelperList()!!
        assertEquals(listOf(100, 0, 100), groups.map { it.percentNumber.getPercent() })
        // The total is taken over all rows, 1 of 3, not as an average of the group shares.
        assertEquals(33, viewModel.getListPercentHelperTotal()!!.getPercent())
    }

    @Test
    fun aSubListSplitsOneLocationByType() = runBlocking {
        seed()
        viewModel.category = 1
        // checklistId 2 selects location 2, whose two activities split into types 0 and 1.
        viewModel.checklistId = 2
        val types = viewModel.getSubListPercentHelperList(crashlytics)!!
        assertEquals(listOf(1, 1), types.take(2).map { it.percentNumber.total })
        assertEquals(listOf(100, 0), types.take(2).map { it.percentNumber.getPercent() })
        // 1 of 2 activities checked gives 50.
        assertEquals(50, viewModel.getSubListPercentHelperTotal()!!.getPercent())
    }

    @Test
    fun checkingAnItemShowsInItsList() {
        seed()
        viewModel.category = 0
        viewModel.checklistId = 1
        // checklistId 1 lists group 1 of category 0: Feast and Voyage.
        val items = viewModel.getItemsLiveData()
        assertEquals(listOf(BaseOne(2, "Feast", false), BaseOne(3, "Voyage", false)), items.awaitValue())
        // The update lands asynchronously, so the loop polls the LiveData until Room emits Voyage
        // as checked.
        viewModel.updateBaseOne(3, true)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((items.value as List<*>).contains(BaseOne(3, "Voyage", true))) return
            Thread.sleep(10)
        }
        throw AssertionError("the checked item did not show")
    }

    @Test
    fun searchSanitisesTheQueryAndRejectsOtherCharacters() = runBlocking {
        seed()
        // The surrounding spaces are trimmed and the encoded character becomes an apostrophe; the
        // second value tells whether the query is accepted.
        val query = viewModel.sanitizeString("  feast&#44;s ")
        assertTrue(query.second)
        assertEquals("feast's", query.first)
        // A digit rejects the query, and the first value then carries the invalid-search message
        // instead of a query.
        val rejected = viewModel.sanitizeString("feast1")
        assertFalse(rejected.second)
        assertEquals(app.getString(me.brivoto.acvalhallaguide.R.string.search_invalid), rejected.first)
        // The repository is searched directly: vo matches only Voyage, which is reported with
        // category 0.
        val results = viewModel.repo.searchItems("vo", false)
        assertEquals(listOf("Voyage"), results.map { it.name })
        assertEquals(0, results[0].category)
    }

    @Test
    fun checkOffAndResetTouchOnlyTheSelectedLists() = runBlocking {
        seed()
        dao.insertAchievement(Achievement(1, "Raider", "", 0, 0, false, false))
        // Twenty list flags, one per category, with only lists 0 and 5 selected; -1 addresses
        // whole categories, where the second call passes 0 to address that category's types.
        val lists = ArrayList((0..19).map { CheckOffResetHelper("List $it", it == 0 || it == 5) })
        assertTrue(viewModel.resetOrCheckOffIndividualLists(lists, -1, true, crashlytics))
        // Check-off (true) brings main quests to 3 of 3 and checks the fish. The unselected
        // location activities keep their 1 checked, and the achievement stays unchecked.
        assertEquals(3, dao.getCategoryZeroPercent()!!.completed)
        assertEquals(1, dao.getFishProgress()!!.completed)
        assertEquals(1, dao.getCategoryOnePercent()!!.completed)
        assertEquals(0, dao.getAchievement(1)!!.let { if (it.isChecked) 1 else 0 })
        // One type of a category: MainQuest type 1 is reset.
        val types = ArrayList(listOf(CheckOffResetHelper("Type 0", false), CheckOffResetHelper("Type 1", true)))
        // false resets: only type 1 of main quests, Feast and Voyage, is unchecked, leaving
        // Arrival as the 1 completed.
        assertTrue(viewModel.resetOrCheckOffIndividualLists(types, 0, false, crashlytics))
        assertEquals(1, dao.getCategoryZeroPercent()!!.completed)
    }

    @Test
    fun resetAllUnchecksEveryTable() = runBlocking {
        seed()
        // resetAll reports true, and both checked seed rows end unchecked.
        assertTrue(viewModel.resetAll(crashlytics))
        assertEquals(0, dao.getCategoryZeroPercent()!!.completed)
        assertEquals(0, dao.getCategoryOnePercent()!!.completed)
    }
}
