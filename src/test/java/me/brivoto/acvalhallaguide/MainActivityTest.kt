/*
 * Checks MainActivity's own behaviour under Robolectric: tab navigation, the theme chosen from
 * preferences, the banner ad, the interstitial counter, and the launch counting that leads to the
 * rate dialog. start builds and sets up a new activity each time, so preferences committed before
 * it are the ones that activity meets on creation. The tests reach into the activity's binding,
 * view model and navController. The rate test uses the default shared preferences both as input
 * and as the record the activity writes. releaseSingletons runs after each test.
 */
package me.brivoto.acvalhallaguide

import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.FragmentNavigator
import androidx.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.content.ComponentName

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same default preferences object is read by the activity, so a value committed here
     * before start takes effect on creation.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @After
    fun release() = releaseSingletons()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    @Test
    fun theTabsOpenTheirScreens() {
        val activity = start()
        assertEquals(R.id.checklistDashboardFragment, activity.navController.currentDestination!!.id)
        // The checklist dashboard comes last, so the loop also shows navigation back to the start
        // destination.
        for (tab in listOf(R.id.guideDashboardFragment, R.id.searchFragment, R.id.settingsFragment, R.id.checklistDashboardFragment)) {
            activity.binding.bottomNavigation.selectedItemId = tab
            idle()
            assertEquals(tab, activity.navController.currentDestination!!.id)
        }
    }

    @Test
    fun theDarkThemeSwitchPicksTheDayNightTheme() {
        prefs.edit().putBoolean("enable_dark_theme", true).commit()
        val activity = start()
        // ContextThemeWrapper keeps the applied theme id in a private field, so reflection reads
        // which theme the activity set.
        val field = ContextThemeWrapper::class.java.getDeclaredField("mThemeResource").apply { isAccessible = true }
        assertEquals(R.style.Theme_ACVGuide_DayNight, field.getInt(activity))
    }

    @Test
    fun consentLetsTheBannerLoadAndReportToItsListener() {
        val activity = start()
        assertEquals(View.VISIBLE, activity.binding.adView.visibility)
        assertTrue(activity.binding.adView.adListener is MainActivityAdListener)
    }

    @Test
    fun theInterstitialCounterStartsAgainAfterNineteenScreens() {
        val activity = start()
        // 19 is written into the counter, and after the looper runs the test expects the activity
        // to have put it back to 0.
        activity.viewModel.entryCount.value = 19
        idle()
        assertEquals(0, activity.viewModel.entryCount.value)
    }

    @Test
    fun theBannerHidesOnFullScreenDestinations() {
        val activity = start()
        // A destination carrying the map web view's id is built by hand, so onDestinationChanged
        // can be called without navigating there.
        val fullScreen = FragmentNavigator.Destination(activity.navController.navigatorProvider.getNavigator(FragmentNavigator::class.java))
        fullScreen.id = R.id.mapWebViewFragment
        activity.onDestinationChanged(activity.navController, fullScreen, null)
        assertEquals(View.GONE, activity.binding.adView.visibility)
        // Passing the real current destination afterwards shows that the banner comes back.
        activity.onDestinationChanged(activity.navController, activity.navController.currentDestination!!, null)
        assertEquals(View.VISIBLE, activity.binding.adView.visibility)
    }

    @Test
    fun launchesAreCountedAndADayLaterTheRateDialogOpensTheStore() {
        start()
        // The first start counts one launch and records a first-launch time above zero.
        assertEquals(1L, prefs.getLong("launch_count", 0))
        assertTrue(prefs.getLong("millis_first_time_launch", 0) > 0)
        // Moving the first launch back by two days (2 × 86,400,000 ms) puts it past a day before
        // the second start.
        prefs.edit().putLong("millis_first_time_launch", System.currentTimeMillis() - 2 * 86_400_000L).commit()
        val store = ComponentName("store", "Store")
        // A fake activity that accepts market: view intents is registered, so the store intent
        // resolves and its start is recorded.
        shadowOf(app.packageManager).addActivityIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        val activity = start()
        activity.showRateDialog()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        // The positive answer is also expected to set rate_dialog_dnd in the preferences.
        assertTrue(prefs.getBoolean("rate_dialog_dnd", false))
    }
}
