/*
 * Drives MainActivity under Robolectric through the guide tab and the search tab, against a Room
 * database seeded with two main quests. startOn inserts the rows, builds the activity and selects
 * a bottom-navigation tab. search types into the search field and fires the IME done action. Each
 * test then reads the visible texts, taps rows, and checks the navigation destination or the
 * stored rows. releaseSingletons runs after each test, so the next test builds its own database
 * and activity.
 */
package me.brivoto.acvalhallaguide

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.runBlocking
import me.brivoto.acvalhallaguide.db.MainQuest
import me.brivoto.acvalhallaguide.db.ValhallaRoomDb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GuideAndSearchTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the database singleton is opened only when a test first uses it, after the previous
     * test's release.
     */
    private val dao by lazy { ValhallaRoomDb.getInstance(app).getValhallaDao() }

    @After
    fun release() = releaseSingletons()

    private fun startOn(tab: Int): MainActivity {
        runBlocking {
            // The rows go in before the activity is built, so the screens can read them on their
            // first load; quest 2's name is the one the search tests match.
            dao.insertMainQuest(MainQuest(1, "Arrival", 0, 0, false))
            dao.insertMainQuest(MainQuest(2, "Voyage home", 1, 1, false))
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            idle()
            // The tab is chosen only after setup, since setup starts on the default destination.
            it.binding.bottomNavigation.selectedItemId = tab
            idle()
        }
    }

    private fun MainActivity.search(text: String) {
        findViewById<EditText>(R.id.searchText).apply {
            setText(text)
            // Setting the text alone submits nothing; the done action is what asks for the search.
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        idle()
    }

    @Test
    fun aGuideOpensFromTheListOfGuides() {
        val activity = startOn(R.id.guideDashboardFragment)
        assertTrue(activity.screenTexts().containsAll(app.resources.getStringArray(R.array.guide_title_array).toList()))
        activity.tapRow(1, 0)
        assertEquals(R.id.guideDetailsFragment, activity.navController.currentDestination!!.id)
        // The detail array holds resource ids, so index 1 (the guide of the row tapped above) is
        // turned into a string id, and the typed array is recycled at once.
        val body = app.resources.obtainTypedArray(R.array.guide_detail_array).run { getResourceId(1, 0).also { recycle() } }
        // The detail string is HTML, so it is flattened in compact mode to plain text before it is
        // looked for on screen.
        val text = HtmlCompat.fromHtml(app.getString(body), HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        assertTrue(activity.screenTexts().contains(text))
    }

    @Test
    fun aSearchListsTheMatchesWhichCanBeCheckedAndOpened() {
        val activity = startOn(R.id.searchFragment)
        activity.search("voyage")
        // The result paragraph is formatted with the query, and the test waits until it appears
        // before reading the list.
        idleUntil { activity.screenTexts().contains(app.getString(R.string.search_paragraph_1, "voyage")) }
        assertTrue(activity.screenTexts().contains("Voyage home"))
        activity.tapRow(0, R.id.checkbox)
        // The checkbox's write reaches the database asynchronously, so the test polls quest 2's
        // stored flag.
        idleUntil { runBlocking { dao.getMainQuest(2)!!.isChecked } }
        activity.tapRow(0, R.id.menu_button)
        assertEquals(R.id.searchWithFooterFragment, activity.navController.currentDestination!!.id)
        // The test expects the opened result to leave category 0 in the view model, the category
        // search reports for main quests.
        assertEquals(0, activity.viewModel.category)
    }

    @Test
    fun aSearchWithOtherCharactersIsRejectedWithItsMessage() {
        val activity = startOn(R.id.searchFragment)
        // The digit is outside the accepted characters, so the rejection message is expected
        // instead of results.
        activity.search("voyage 2")
        idleUntil { activity.screenTexts().contains(app.getString(R.string.search_invalid)) }
    }
}
