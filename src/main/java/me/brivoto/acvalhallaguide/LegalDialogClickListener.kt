/*
 * Handles the agree and decline buttons of SplashScreenActivity's legal dialog, with the action
 * code picking the case. Codes 1 and 3 record agreement and go on to the database check. Code 2
 * and any other code record a decline and end the app.
 */
package me.brivoto.acvalhallaguide

import android.content.DialogInterface
import kotlin.system.exitProcess

class LegalDialogClickListener(@Suppress("PrivatePropertyName") private val activity: SplashScreenActivity, private val action: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            1 -> { // agreed (first)
                // 8 lies outside the 0 and 1..7 cases that SplashScreenActivity.onCreate checks,
                // so no dialog is shown on later launches.
                activity.sharedPreferences.edit().putInt("legal_agreed", 8).apply()
                dialog.dismiss()
                activity.checkDatabaseVersion()
            }
            2 -> { // declined (first)
                // Storing 0 brings back the first-time dialog on the next launch.
                activity.sharedPreferences.edit().putInt("legal_agreed", 0).apply()
                dialog.dismiss()
                activity.finish()
                activity.finishAffinity()
                // finishAffinity closes the task's activities, and then exitProcess ends the
                // process.
                exitProcess(0)
            }
            3 -> { // agreed (update)
                activity.sharedPreferences.edit().putInt("legal_agreed", 8).apply()
                dialog.dismiss()
                activity.checkDatabaseVersion()
            }
            else -> { // declined (update)
                // Storing 1 falls in the 1..7 range, so the update dialog appears again on the
                // next launch.
                activity.sharedPreferences.edit().putInt("legal_agreed", 1).apply()
                dialog.dismiss()
                activity.finish()
                activity.finishAffinity()
                exitProcess(0)
            }
        }
    }
}
