/*
 * Drives SettingsFragment inside MainActivity under Robolectric. The tests cover preference
 * switches and their confirmation dialogs, the check-off and reset list screens, backup and
 * restore through document pickers, consent, the remove-ads purchase, and the link entries. The
 * controller is built once per test instance, and openSettings sets it up and selects the settings
 * tab. screen() returns whatever fragment the nav host shows, so pref, click and the view lookups
 * act on the current screen. Background work is awaited with waitFor, mostly by polling for a
 * toast. tearDown puts back the static billing, consent and night-mode settings before releasing
 * the singletons.
 */
package me.brivoto.acvalhallaguide.ui.settings

import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.google.android.ump.ConsentInformation
import java.io.File
import kotlinx.coroutines.runBlocking
import me.brivoto.acvalhallaguide.MainActivity
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.db.MainQuest
import me.brivoto.acvalhallaguide.releaseSingletons
import me.brivoto.acvalhallaguide.db.ValhallaRoomDb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao by lazy { ValhallaRoomDb.getInstance(app).getValhallaDao() }
    private val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(app) }
    /**
     * Built but not set up here, so a test can change consent, purchases, storage or installed
     * viewers before openSettings creates the activity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    /**
     * A getter, because the activity instance changes when the consent form recreates it.
     */
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        BillingClient.setOwnedPurchasesForTest()
        ConsentInformation.privacyOptionsRequired = false
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        releaseSingletons()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the coroutines on the other dispatchers have handed back. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 500 rounds, 10 ms apart, before the test fails.
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun openSettings() {
        controller.setup()
        activity.binding.bottomNavigation.selectedItemId = R.id.settingsFragment
        idle()
    }

    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    private fun <T : Preference> pref(key: String): T = (screen() as SettingsFragment).findPreference(key)!!

    private fun click(key: String) {
        pref<Preference>(key).performClick()
        idle()
    }

    private fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun seedQuests(checked: Boolean) = runBlocking {
        dao.insertMainQuest(MainQuest(1, "Arrival", 0, 0, checked))
        dao.insertMainQuest(MainQuest(2, "Feast", 1, 1, checked))
    }

    private fun checkedQuests() = runBlocking { listOf(1, 2).map { dao.getMainQuest(it)!!.isChecked } }

    private fun currentDestination() = activity.navController.currentDestination!!.id

    @Test
    fun darkThemeSwitchAppliesNightModeAndPersists() {
        openSettings()
        click("enable_dark_theme")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(prefs.getBoolean("enable_dark_theme", false))
    }

    /** Flips the switch [key], which asks first: its dialog [title] is answered with [button]. */
    private fun answer(key: String, title: Int, button: Int) {
        click(key)
        // Right after the click the switch is still off, because the change waits for the dialog.
        assertFalse(pref<SwitchPreference>(key).isChecked)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The title tells which confirmation dialog is being answered.
        assertEquals(app.getString(title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        dialog.getButton(button).performClick()
        idle()
    }

    @Test
    fun confirmedSwitchesChangeOnlyThroughTheirDialogs() {
        openSettings()
        answer("enable_secret_achievements", R.string.secretAchievementDialogTitle, AlertDialog.BUTTON_POSITIVE)
        // The positive answers are expected to reach the view model's flags.
        assertTrue(activity.viewModel.secretAchievementsEnabled)
        answer("enable_order", R.string.toggleOrderDialogTitle, AlertDialog.BUTTON_POSITIVE)
        assertTrue(activity.viewModel.orderEnabled)
        answer("enable_danu", R.string.toggleDanuDialogTitle, AlertDialog.BUTTON_NEGATIVE)
        // The negative answer leaves both the switch and the stored preference off.
        assertFalse(pref<SwitchPreference>("enable_danu").isChecked)
        assertFalse(prefs.getBoolean("enable_danu", true))
    }

    @Test
    fun contentSwitchReachesTheViewModel() {
        openSettings()
        click("wotd_dlc")
        // Each click toggles the switch, and the view model's wotdDlc is expected to read 0 and
        // then 2.
        assertEquals(0, activity.viewModel.wotdDlc)
        click("wotd_dlc")
        assertEquals(2, activity.viewModel.wotdDlc)
    }

    private fun rows(): RecyclerView {
        val list = screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills in the background, so the test waits for both an item count and a bound
        // first row before any row is clicked.
        waitFor { list.adapter!!.itemCount > 0 && list.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    private fun confirm(message: Int) {
        screen().requireView().findViewById<View>(R.id.confirmButton).performClick()
        // Confirming runs in the background and reports through a toast, the only completion
        // signal waited on.
        waitFor { toast() == app.getString(message) }
    }

    @Test
    fun checkOffSelectedTypesThroughASubList() {
        seedQuests(false)
        openSettings()
        click("check_selected")
        // The first row's menu button opens the same screen as a sub-list, as its sublist argument
        // shows.
        rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.menu_button).performClick()
        idle()
        assertTrue(screen().requireArguments().getBoolean("sublist"))
        // On the sub-list, row 1 is type 1 of main quests, which holds only Feast, the one quest
        // expected to end checked.
        rows().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.checkbox).performClick()
        confirm(R.string.reset_check_offs_success)
        assertEquals(listOf(false, true), checkedQuests())
    }

    @Test
    fun resetSelectedListsUnchecksThem() {
        seedQuests(true)
        openSettings()
        click("reset_selected")
        rows()
        // No row is clicked, yet the test expects confirming to uncheck both seeded quests.
        confirm(R.string.reset_valkyries_success)
        assertEquals(listOf(false, false), checkedQuests())
    }

    @Test
    fun resetAllAfterTheDialog() {
        seedQuests(true)
        openSettings()
        click("reset_all")
        // Reset all runs only after the dialog's positive button.
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        waitFor { toast() == app.getString(R.string.resetAllConfirm) }
        assertEquals(listOf(false, false), checkedQuests())
    }

    /** Opens backup and restore, presses [button] and answers its picker with [file] (none: cancelled). */
    private fun pick(button: Int, file: File?): Intent {
        // Storage is marked mounted so that the backup screen goes on to its picker.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        openSettings()
        click("backup_restore")
        screen().requireView().findViewById<View>(button).performClick()
        // The picker starts asynchronously, so the test waits for it before taking it.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        val result = if (file == null) Activity.RESULT_CANCELED else Activity.RESULT_OK
        // A null file sends RESULT_CANCELED with no data, the no-file case; otherwise the file's
        // Uri comes back as the picked document.
        shadowOf(activity).receiveResult(picker.intent, result, file?.let { Intent().setData(Uri.fromFile(it)) })
        return picker.intent
    }

    /**
     * deleteOnExit removes the file when the JVM ends.
     */
    private fun tempFile(text: String) = File.createTempFile("backup", ".txt").apply { writeText(text); deleteOnExit() }

    @Test
    fun backupWithTheKeyHiddenShowsTheFailure() {
        seedQuests(true)
        // An empty file is picked as the backup target, and the backup is expected to report
        // failure.
        val picker = pick(R.id.backupButton, tempFile(""))
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        // The suggested file name starts with acv_backup_.
        assertTrue(picker.getStringExtra(Intent.EXTRA_TITLE)!!.startsWith("acv_backup_"))
        waitFor { toast() == app.getString(R.string.backup_restore_failure) }
    }

    @Test
    fun restoreWithTheKeyHiddenShowsTheFailure() {
        seedQuests(false)
        // The picked file's text cannot be restored, and the seeded unchecked quests must stay as
        // they were.
        val picker = pick(R.id.restoreButton, tempFile("QUJDRA=="))
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        waitFor { toast() == app.getString(R.string.backup_restore_error_could_not_read_file) }
        assertEquals(listOf(false, false), checkedQuests())
    }

    @Test
    fun restoreWithoutAFileSaysSo() {
        pick(R.id.restoreButton, null)
        waitFor { toast() == app.getString(R.string.backup_restore_error_no_backup_file) }
    }

    @Test
    fun backupWithoutStorageSaysSo() {
        openSettings()
        // Storage is marked removed only after setup, so the backup button stops at the storage
        // error.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED)
        click("backup_restore")
        screen().requireView().findViewById<View>(R.id.backupButton).performClick()
        idle()
        assertEquals(app.getString(R.string.mediaStorageError), toast())
    }

    @Test
    fun euConsentEntryShowsTheFormWhenRequired() {
        // Set before openSettings, so the entry is visible when the activity is created.
        ConsentInformation.privacyOptionsRequired = true
        openSettings()
        assertTrue(pref<Preference>("eu_consent").isVisible)
        val before = activity
        click("eu_consent")
        // The dismissed form recreates the activity.
        assertNotSame(before, activity)
    }

    @Test
    fun removeAdsPurchaseHidesTheAds() {
        // An owned, acknowledged remove-ads purchase is set up before the activity starts.
        BillingClient.setOwnedPurchasesForTest("""{"productId":"remove_ads_ac_valhalla","purchaseState":0,"acknowledged":true}""")
        openSettings()
        click("remove_ads")
        // Both the stored acv_ad_shown flag and the view model turn off.
        assertFalse(prefs.getBoolean("acv_ad_shown", true))
        assertFalse(activity.viewModel.adShown)
    }

    @Test
    fun removeAdsLeftUnpaidKeepsTheAds() {
        openSettings()
        // With no purchase set up, the ads stay: the flag stays true and the banner stays visible.
        click("remove_ads")
        assertTrue(activity.viewModel.adShown)
        assertEquals(View.VISIBLE, activity.binding.adView.visibility)
    }

    @Test
    fun adsFaqOpens() {
        openSettings()
        click("ads_faq")
        assertEquals(R.id.adsFAQFragment, currentDestination())
        // The shown fragment is a FaqFragment.
        assertTrue(screen() is FaqFragment)
    }

    /** A store, a browser and a mail app are there to take the links. */
    private fun viewerInstalled() {
        // One fake activity accepts view intents for all three schemes, so each link resolves and
        // its start is recorded.
        val viewer = ComponentName("viewer", "Viewer")
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            listOf("market", "https", "mailto").forEach { addDataScheme(it) }
        })
    }

    /**
     * Reads the Uri of the next activity the settings activity started.
     */
    private fun openedLink() = shadowOf(activity).nextStartedActivity.data.toString()

    @Test
    fun aboutOpensItsLicenceLink() {
        viewerInstalled()
        openSettings()
        click("about_page")
        assertEquals(R.id.aboutFragment, currentDestination())
        screen().requireView().findViewById<View>(R.id.aboutButton).performClick()
        // The about button opens the licence link text as a Uri.
        assertEquals(app.getString(R.string.licenseLinkText), openedLink())
    }

    @Test
    fun rateAppOpensTheStore() {
        viewerInstalled()
        openSettings()
        click("rate_app")
        // The store link is built from the app's package name.
        assertEquals("market://details?id=${app.packageName}", openedLink())
    }

    @Test
    fun moreAppsOpensItsLink() {
        viewerInstalled()
        openSettings()
        click("more_apps")
        assertEquals(app.getString(R.string.more_apps_link), openedLink())
    }

    @Test
    fun feedbackOpensTheMail() {
        viewerInstalled()
        openSettings()
        click("feedback")
        // The feedback entry opens the feedback link through the fake viewer.
        assertEquals(app.getString(R.string.feedback_link), openedLink())
    }
}
