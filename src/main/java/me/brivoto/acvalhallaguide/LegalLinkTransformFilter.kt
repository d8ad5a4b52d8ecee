/*
 * Gives Linkify the URL to open for a matched legal link and ignores the matched text. Codes 1 and
 * 3 yield the privacy policy URL, and code 2 or any other code yields the terms URL.
 */
package me.brivoto.acvalhallaguide

import android.text.util.Linkify
import java.util.regex.Matcher

class LegalLinkTransformFilter(@Suppress("PrivatePropertyName") private val activity: SplashScreenActivity, private val action: Int) : Linkify.TransformFilter {
    /**
     * match and url are never read, so the link target depends only on the action code given to
     * the constructor.
     */
    override fun transformUrl(match: Matcher?, url: String?): String {
        return when (action) {
            1 -> {
                activity.resources.getString(R.string.privacy_policy_url)
            }
            2 -> {
                activity.resources.getString(R.string.tos_url)
            }
            3 -> {
                activity.resources.getString(R.string.privacy_policy_url)
            }
            else -> {
                activity.resources.getString(R.string.tos_url)
            }
        }
    }
}
