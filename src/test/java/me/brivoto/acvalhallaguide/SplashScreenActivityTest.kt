/*
 * Covers SplashScreenActivity's terms dialog and its first database step under Robolectric. Each
 * test presets legal_agreed or db_version in the default preferences and builds the splash
 * activity. It then answers the latest AlertDialog, or waits. Afterwards it checks the stored
 * values, the next activity started, and whether the splash is finishing. Declining and failure
 * are checked through exitsProcess, which the tests expect to report that the app ends.
 */
package me.brivoto.acvalhallaguide

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @After
    fun release() = releaseSingletons()

    private fun start() = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

    private fun termsDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun agreeingToTheTermsOpensTheChecklistsOfAnInstalledDatabase() {
        // A db_version is stored in advance; the test name calls this state an installed database.
        prefs.edit().putInt("db_version", 24).commit()
        val splash = start()
        termsDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // After the positive button, the test expects the stored agreement to read 8.
        assertEquals(8, prefs.getInt("legal_agreed", 0))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun decliningTheTermsEndsTheApp() {
        start()
        assertTrue(exitsProcess { termsDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); idle() })
        // Reading 0 rather than the -1 default shows that the decline wrote the key.
        assertEquals(0, prefs.getInt("legal_agreed", -1))
    }

    @Test
    fun updatedTermsShowTheSecondTextAndComeBackWhenDeclined() {
        // With a stored agreement of 3, the dialog is expected to show the second disclaimer text.
        prefs.edit().putInt("legal_agreed", 3).commit()
        start()
        assertTrue(termsDialog().window!!.decorView.texts().contains(app.getString(R.string.legal_disclaimer_2)))
        assertTrue(exitsProcess { termsDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); idle() })
        // Declining the updated terms is expected to leave 1 stored: neither the earlier 3 nor 0.
        assertEquals(1, prefs.getInt("legal_agreed", -1))
    }

    @Test
    fun aFreshDatabaseThatCannotBeFilledEndsInTheErrorMessage() {
        // The terms count as agreed, so the splash goes on to the database step, which the test
        // expects to fail.
        prefs.edit().putInt("legal_agreed", 8).commit()
        val splash = start()
        assertTrue(exitsProcess { idleUntil { splash.isFinishing } })
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        // After the failure, db_version is expected to read 0.
        assertEquals(0, prefs.getInt("db_version", -1))
        assertTrue(splash.isFinishing)
    }
}
