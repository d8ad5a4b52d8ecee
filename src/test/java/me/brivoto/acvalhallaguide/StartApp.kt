package me.brivoto.acvalhallaguide

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.preference.PreferenceManager
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app in its host, Robolectric, as a phone would: the launcher activity of a fresh
 * install, or with -Dstart.args=--installed that of an install whose terms were agreed and whose
 * database check passed. Prints what the screen shows and saves it to target/screen.png. Run by
 * `mvn -B -q test -Dtest=StartApp` (README); it is no test and the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
class StartApp {
    @Test
    fun start() {
        if ("--installed" in System.getProperty("start.args", "")) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("legal_agreed", 8).putInt("db_version", 24).commit()
        }
        var activity: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        idle()
        shadowOf(activity).nextStartedActivity?.let { activity = Robolectric.buildActivity(MainActivity::class.java, it).setup().get() }
        Thread.sleep(500)
        idle()
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("Screen of ${activity.javaClass.simpleName}: ${activity.window.decorView.texts()}")
        dialog?.let { println("Dialog: ${it.window!!.decorView.texts()}") }
        runCatching {
            val screen = activity.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            screen.draw(canvas)
            dialog?.window?.decorView?.let {
                canvas.translate((screen.width - it.width) / 2f, (screen.height - it.height) / 2f)
                it.draw(canvas)
            }
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.onFailure { println("No screenshot: Robolectric's graphics do not render here ($it)") }
            .onSuccess { println("Screenshot: target/screen.png") }
    }
}
