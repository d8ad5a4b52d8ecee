/*
 * Drives MainActivity under Robolectric through its checklist screens, checking what they show and
 * what they write back through the Room dao. start() seeds quests, location activities, a gear and
 * its parts before the activity exists. Room answers on its own threads, so every check after a
 * tap or a dao write waits with idleUntil.
 */
package me.brivoto.acvalhallaguide

import android.view.View
import android.widget.CheckBox
import androidx.core.os.bundleOf
import kotlinx.coroutines.runBlocking
import me.brivoto.acvalhallaguide.db.Gear
import me.brivoto.acvalhallaguide.db.GearPart
import me.brivoto.acvalhallaguide.db.LocationActivity
import me.brivoto.acvalhallaguide.db.MainQuest
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.job
import me.brivoto.acvalhallaguide.adapters.ExtraDetailRecyclerAdapter
import me.brivoto.acvalhallaguide.adapters.ListProgressRecyclerAdapter
import me.brivoto.acvalhallaguide.db.Achievement
import me.brivoto.acvalhallaguide.db.ValhallaRoomDb
import me.brivoto.acvalhallaguide.helpers.GearPartWithDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChecklistScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao by lazy { ValhallaRoomDb.getInstance(app).getValhallaDao() }

    /**
     * Runs after every test, even a failing one, so the database and view-model factory tied to
     * this test's application are not kept for the next test.
     */
    @After
    fun release() = releaseSingletons()

    /**
     * The inserts run inside runBlocking, so all of them finish before the activity is built and
     * its first queries start.
     */
    private fun start(): MainActivity {
        runBlocking {
            dao.insertMainQuest(MainQuest(1, "Arrival", 0, 0, true))
            dao.insertMainQuest(MainQuest(2, "Feast", 1, 1, false))
            dao.insertMainQuest(MainQuest(3, "Voyage", 1, 2, false))
            dao.insertLocationActivity(LocationActivity(1, "Chest", 2, 0, "north", true))
            dao.insertLocationActivity(LocationActivity(2, "Altar", 2, 1, "south", false))
            dao.insertGear(Gear(7, "Helm", 0, 0, false))
            dao.insertGearPart(GearPart().apply { rowId = 1; setId = 7 })
            dao.insertGearPart(GearPart().apply { rowId = 2; setId = 7 })
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    @Test
    fun theDashboardShowsEachCategorysShare() {
        val activity = start()
        // 33 follows from the seed: one of three main quests is checked, and two of the six seeded
        // items overall are checked, and either count gives 33.
        idleUntil { activity.screenTexts().contains(app.getString(R.string.summary_text, 33)) }
        assertEquals(20, activity.list().adapter!!.itemCount)
        // Row 0's title and percent are compared with the adapter's own first item, so the test
        // does not fix which category comes first.
        val first = (activity.list().adapter as ListProgressRecyclerAdapter).items!![0]
        assertEquals(first.itemName, activity.rowText(0, R.id.title_text))
        assertEquals(app.getString(R.string.list_item_percent_string, first.percentNumber.getPercent()), activity.rowText(0, R.id.count_text))
    }

    @Test
    fun leavingTheDashboardBeforeItsListLoads() = withoutCrashes {
        // The four IO threads block on the latch, so the dashboard's query cannot run until the
        // settings tab has replaced it.
        val gate = holdRoomQueries()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dashboard = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        activity.binding.bottomNavigation.selectedItemId = R.id.settingsFragment
        idle()
        // The latch is released only after the switch, so the result arrives for a dashboard that
        // is gone. withoutCrashes rethrows whatever its coroutines then throw.
        gate.countDown()
        // The load has ended once no coroutine of the dashboard is left to resume.
        idleUntil { dashboard.lifecycleScope.coroutineContext.job.children.none() }
    }

    @Test
    fun aListShowsItsRowsAnewWhenTheyChangeUnderIt() {
        runBlocking {
            dao.insertAchievement(Achievement(1, "Axe", "Throw it", 1, 0, false, false))
            dao.insertAchievement(Achievement(2, "Bow", "Draw it", 1, 0, false, false))
        }
        val activity = start()
        // One-line rows: the main quests of a group.
        activity.tapRow(0, 0)
        activity.tapRow(1, 0)
        idleUntil { activity.rowText(1, R.id.label_text) == "Voyage" }
        // This changes Voyage in the database with no tap, so only the list's own watch on its
        // rows can turn the checkbox on.
        runBlocking { dao.updateCategoryZeroItem(3, true) }
        idleUntil { activity.row(1).findViewById<CheckBox>(R.id.checkbox).isChecked }
        // Two-line rows: the achievements of a type.
        activity.viewModel.category = 4
        activity.viewModel.checklistId = 1
        // category and checklistId are set before navigating, so they are in place when the
        // details screen loads; both achievements were seeded with 1 as their fourth value.
        activity.navController.navigate(R.id.checklistDetailsFragment)
        idleUntil { activity.rowText(1, R.id.detail_text) == "Bow" }
        runBlocking { dao.updateCategoryFourItem(2, true) }
        idleUntil { activity.row(1).findViewById<CheckBox>(R.id.checkbox).isChecked }
    }

    @Test
    fun aCategoryShowsItsGroupsAndAGroupItsItemsWhichCanBeChecked() {
        val activity = start()
        activity.tapRow(0, 0)
        assertEquals(R.id.checklistListFragment, activity.navController.currentDestination!!.id)
        idleUntil { activity.screenTexts().contains(app.getString(R.string.checklist_detail_total, 33)) }
        activity.tapRow(1, 0)
        assertEquals(R.id.checklistDetailsFragment, activity.navController.currentDestination!!.id)
        idleUntil { activity.screenTexts().containsAll(listOf("Feast", "Voyage")) }
        // Taps Voyage's checkbox rather than the row, so the item is written without opening its
        // details.
        activity.tapRow(1, R.id.checkbox)
        idleUntil { runBlocking { dao.getMainQuest(3)!!.isChecked } }
        // With Voyage now checked and Feast not, one of this group's two items is done, giving 50.
        idleUntil { activity.screenTexts().contains(app.getString(R.string.percent, 50)) }
    }

    @Test
    fun aLocationCategoryOpensItsSubListOfTypes() {
        val activity = start()
        activity.tapRow(1, 0)
        activity.tapRow(2, 0)
        assertEquals(R.id.checklistSublistFragment, activity.navController.currentDestination!!.id)
        // Chest is the one checked location activity of the two seeded, so 50 is expected.
        idleUntil { activity.screenTexts().contains(app.getString(R.string.percent, 50)) }
        activity.tapRow(0, 0)
        assertEquals(R.id.checklistDetailsFragment, activity.navController.currentDestination!!.id)
        idleUntil { activity.screenTexts().contains("Chest") }
    }

    @Test
    fun anItemsDetailsShowTheLoadingErrorWhenTheHintsCannotBeRead() {
        val activity = start()
        activity.tapRow(0, 0)
        activity.tapRow(1, 0)
        activity.tapRow(0, R.id.label_text)
        assertEquals(R.id.checklistExtraDetailsFragment, activity.navController.currentDestination!!.id)
        // Only the first 10 characters are compared, so the shown text need only begin like the
        // resource string.
        idleUntil { activity.screenTexts().any { it.startsWith(app.getString(R.string.no_details_found_from_stats).take(10)) } }
        // Selecting the item checks it and shows the list again.
        activity.findViewById<View>(R.id.selectButton).performClick()
        idleUntil { runBlocking { dao.getMainQuest(2)!!.isChecked } }
        assertEquals(R.id.checklistDetailsFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun aGearsPartsCanBeCheckedAndTheGearFollows() {
        startPicasso()
        val activity = start()
        activity.viewModel.category = 2
        activity.viewModel.checklistId = 1
        activity.navController.navigate(R.id.checklistExtraDetailsWithListFragment, bundleOf("rowid" to 7, "isChecked" to false))
        // The parts' names are in the hidden data, so the list shows its fallback row; the parts
        // are then listed as the screen would list them.
        idleUntil { (activity.list().adapter?.itemCount ?: 0) > 0 }
        val adapter = activity.list().adapter as ExtraDetailRecyclerAdapter
        // Parts are read back from the dao and given made-up names, so each row carries a real
        // rowid for the checkbox tap to update.
        adapter.items = runBlocking { dao.getGearPartsBySet(7) }.map { GearPartWithDetails(it, "Part ${it.rowid}", "") }.toMutableList()
        adapter.notifyDataSetChanged()
        activity.tapRow(0, R.id.checkbox)
        idleUntil { runBlocking { dao.getGearPartsBySet(7)[0].isChecked } }
        // With one of the two parts checked, the gear stays unchecked.
        assertEquals(false, runBlocking { dao.getGear(7)!!.isChecked })
        activity.tapRow(1, R.id.checkbox)
        // Checking the second part turns the gear checked.
        idleUntil { runBlocking { dao.getGear(7)!!.isChecked } }
    }
}
