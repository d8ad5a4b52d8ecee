/*
 * Acts as the gate before MainActivity. It reads legal_agreed from the default shared preferences.
 * A value of 0 or 1..7 brings up a non-cancelable legal dialog, whose links go through
 * LegalLinkTransformFilter and whose buttons go to LegalDialogClickListener. Any other value, or
 * agreeing in the dialog, leads to checkDatabaseVersion. That method verifies purchases and then
 * either opens MainActivity at once or fills the database first and waits for the result.
 */
package me.brivoto.acvalhallaguide

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.regex.Pattern
import kotlin.system.exitProcess
import me.brivoto.acvalhallaguide.helpers.BillingHelper
import me.brivoto.acvalhallaguide.models.SplashScreenViewModel

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : AppCompatActivity() {

    private val crashlytics = FirebaseCrashlytics.getInstance()
    private val viewModel: SplashScreenViewModel by viewModels()
    /**
     * Public so that LegalDialogClickListener can write through it, and lateinit, so reading it
     * before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences

    companion object {
        /**
         * Used as the fallback for missing legal_agreed and db_version keys, so a fresh install
         * counts as never agreed and as having no database.
         */
        const val DEFAULT_CODE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = this
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A value of 0 means never agreed, or declined the first time. A value of 1..7 asks for
        // the update dialog, and anything else, such as the 8 written on agreement, skips ahead.
        // For example, a stored 1 shows legal_disclaimer_2.
        when (sharedPreferences.getInt("legal_agreed", DEFAULT_CODE)) {
            0 -> {
                val textView = TextView(context)
                textView.setLinkTextColor(resources.getColor(R.color.blue, theme))
                val spannable = SpannableString(resources.getString(R.string.legal_disclaimer_1))
                Linkify.addLinks(
                    spannable, Pattern.compile(resources.getString(R.string.pp)),
                    "https://",
                    null,
                    LegalLinkTransformFilter(
                        context,
                        1
                    )
                )
                // This second pass over the same spannable links matches of R.string.toc to the
                // terms URL (code 2).
                Linkify.addLinks(
                    spannable, Pattern.compile(resources.getString(R.string.toc)),
                    "https://",
                    null,
                    LegalLinkTransformFilter(
                        context,
                        2
                    )
                )
                textView.text = spannable
                // These padding values are raw pixels, not dp, so the visible margin changes with
                // screen density.
                textView.setPadding(64, 16, 64, 16)
                // Without LinkMovementMethod, taps on the spans would not open the links.
                textView.movementMethod = LinkMovementMethod.getInstance()
                // Because the dialog is not cancelable, Back and outside taps cannot dismiss it,
                // and the user must choose agree or decline.
                val legalDialog = MaterialAlertDialogBuilder(context)
                    .setCancelable(false)
                    .setTitle(resources.getString(R.string.legal_disclaimer_details))
                    .setView(textView)
                    .setPositiveButton(
                        resources.getString(R.string.agree),
                        LegalDialogClickListener(context, 1)
                    )
                    .setNegativeButton(
                        resources.getString(R.string.decline),
                        LegalDialogClickListener(context, 2)
                    )
                legalDialog.show()
            }
            in 1..7 -> {
                // This repeats the first dialog with legal_disclaimer_2 and codes 3 and 4, so
                // declining stores 1 and this branch runs again on the next launch.
                val textView = TextView(context)
                textView.setLinkTextColor(resources.getColor(R.color.blue, theme))
                val spannable = SpannableString(resources.getString(R.string.legal_disclaimer_2))
                Linkify.addLinks(
                    spannable, Pattern.compile(resources.getString(R.string.pp)),
                    "https://",
                    null,
                    LegalLinkTransformFilter(
                        context,
                        3
                    )
                )
                Linkify.addLinks(
                    spannable, Pattern.compile(resources.getString(R.string.toc)),
                    "https://",
                    null,
                    LegalLinkTransformFilter(
                        context,
                        4
                    )
                )
                textView.text = spannable
                textView.setPadding(64, 16, 64, 16)
                textView.movementMethod = LinkMovementMethod.getInstance()
                val legalDialog = MaterialAlertDialogBuilder(context)
                    .setCancelable(false)
                    .setTitle(resources.getString(R.string.legal_disclaimer_details))
                    .setView(textView)
                    .setPositiveButton(
                        resources.getString(R.string.agree),
                        LegalDialogClickListener(context, 3)
                    )
                    .setNegativeButton(
                        resources.getString(R.string.decline),
                        LegalDialogClickListener(context, 4)
                    )
                legalDialog.show()
            }
            else -> {
                // Agreement was already stored, for example as 8, so no dialog is needed.
                checkDatabaseVersion()
            }
        }
    }

    fun checkDatabaseVersion() {
        val context = this
        // BillingHelper shares this preferences instance. verifyPurchases runs on every pass,
        // before the database check.
        val billingHelper = BillingHelper(context, sharedPreferences)
        billingHelper.verifyPurchases()
        // Any stored value other than 24, including the default 0, starts a database fill.
        if (sharedPreferences.getInt("db_version", DEFAULT_CODE) != 24) {
            // The observer is tied to this activity's lifecycle, and result codes other than 24
            // and -1 are ignored.
            viewModel.resultLiveData.observe(context) { resultCode ->
                when (resultCode) {
                    24 -> {
                        // The version is written only after a fill succeeds, so an interrupted
                        // fill runs again on the next launch.
                        sharedPreferences.edit()
                            .putInt("db_version", 24)
                            .apply()
                        val intent = Intent(context, MainActivity::class.java)
                        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        context.startActivity(intent)
                        // Finishing here takes the splash out of the back stack, so Back from
                        // MainActivity does not come back to it.
                        finish()
                    }
                    -1 -> {
                        val toast = Toast.makeText(
                            context.applicationContext,
                            resources.getString(R.string.something_went_wrong),
                            Toast.LENGTH_LONG
                        )
                        toast.show()
                        // Resetting db_version to 0 makes the next launch try a full fill again.
                        sharedPreferences.edit()
                            .putInt("db_version", 0)
                            .apply()
                        finish()
                        finishAffinity()
                        exitProcess(0)
                    }
                }
            }
            // The outcome of the fill reaches the observer above as 24 or -1.
            viewModel.populateDb(lifecycleScope, crashlytics)
        } else {
            // The database is already current, so this takes the same route to MainActivity as the
            // success case above.
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
            finish()

        }
    }
}
