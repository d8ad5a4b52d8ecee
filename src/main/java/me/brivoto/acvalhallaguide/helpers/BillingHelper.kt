/*
 * Runs the one-time in-app purchase of remove_ads_ac_valhalla through the Play Billing client and
 * records the outcome in the acv_ad_shown shared preference. When a connection made with this
 * helper as listener finishes setup, the product details are queried and the purchase screen is
 * launched. Purchase updates and purchase queries both parse each purchase's raw JSON, acknowledge
 * purchased but unacknowledged ones, and write false to acv_ad_shown once ownership is confirmed.
 * verifyPurchases takes a separate path where VerifyPurchasesListener connects and hands query
 * results back here. Outcomes and errors appear as long toasts, and confirmed ownership changes
 * recreate the activity.
 */
package me.brivoto.acvalhallaguide.helpers

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams

import me.brivoto.acvalhallaguide.R

import org.json.JSONObject

class BillingHelper(private val activity: FragmentActivity, sharedPreference: SharedPreferences) :
    PurchasesUpdatedListener,
    BillingClientStateListener,
    ProductDetailsResponseListener,
    AcknowledgePurchaseResponseListener,
    PurchasesResponseListener {
    private val sharedPreferences = sharedPreference
    /**
     * Toasts and string lookups use the application context; the activity itself is used only to
     * launch the purchase screen and to recreate it.
     */
    private val context: Context = activity.applicationContext
    /**
     * Public because VerifyPurchasesListener queries purchases through it. Registering this helper
     * as listener routes every purchase update to onPurchasesUpdated. Enabling pending one-time
     * purchases means a purchase may first arrive as pending and complete later.
     */
    val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    override fun onPurchasesUpdated(result: BillingResult, purchaseList: MutableList<Purchase>?) {
        // Non-OK results, including a user cancel, and null or empty lists are ignored here
        // without any toast.
        if (result.responseCode == BillingResponseCode.OK && !purchaseList.isNullOrEmpty()) {
            for (purchase in purchaseList) {
                // A fresh list per purchase, so ids from one purchase never leak into the check
                // for the next.
                val skus = mutableListOf<String>()
                val jsonObject = JSONObject(purchase.originalJson)
                // The productIds array is preferred, and a single productId is read only when that
                // key is absent. For example, {"productIds":["remove_ads_ac_valhalla"]} yields a
                // one-element list. If productIds exists but is not an array, optJSONArray returns
                // null, the list stays empty and the purchase is skipped.
                if (jsonObject.has("productIds")) {
                    val jsonArray = jsonObject.optJSONArray("productIds")
                    if (jsonArray != null) {
                        for (i in 0 until jsonArray.length()) {
                            skus.add(jsonArray.optString(i))
                        }
                    }
                } else if (jsonObject.has("productId")) {
                    skus.add(jsonObject.optString("productId"))
                }
                // Purchases of any other product leave the preference untouched.
                if (skus.contains("remove_ads_ac_valhalla")) {
                    // A raw purchase state of 4 marks a pending purchase, anything else counts as purchased
                    when (if (jsonObject.optInt("purchaseState", Purchase.PurchaseState.PURCHASED) != 4) Purchase.PurchaseState.PURCHASED else Purchase.PurchaseState.PENDING) {
                        Purchase.PurchaseState.PENDING -> {
                            // While payment is pending the flag is kept true; it only turns false
                            // after acknowledgement or a confirmed acknowledged purchase.
                            sharedPreferences.edit()?.putBoolean("acv_ad_shown", true)?.apply()
                        }

                        Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                            sharedPreferences.edit()?.putBoolean("acv_ad_shown", true)?.apply()
                        }

                        Purchase.PurchaseState.PURCHASED -> {
                            // A missing acknowledged key defaults to true, so such a purchase
                            // counts as already acknowledged and goes straight to the else branch.
                            // An unacknowledged purchase writes nothing yet; the flag changes only
                            // when the acknowledgement succeeds in handleAcknowledgeResult.
                            if (!jsonObject.optBoolean("acknowledged", true)) {
                                // The token key is read first, and purchaseToken is used as the
                                // fallback only when token is absent.
                                val purchaseToken =
                                    jsonObject.optString(
                                        "token",
                                        jsonObject.optString("purchaseToken")
                                    )
                                val acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchaseToken)
                                        .build()
                                // The result comes back through onAcknowledgePurchaseResponse on
                                // this helper.
                                billingClient.acknowledgePurchase(
                                    acknowledgePurchaseParams,
                                    this
                                )
                            } else {
                                sharedPreferences.edit()?.putBoolean("acv_ad_shown", false)
                                    ?.apply()
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Only an OK setup leads on to the product query; every other code shows a toast and stops, so
     * no purchase screen opens.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingResponseCode.USER_CANCELED -> {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_cancelled_message),
                    Toast.LENGTH_LONG
                ).show()
            }

            BillingResponseCode.SERVICE_UNAVAILABLE -> {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_setup_error_message),
                    Toast.LENGTH_LONG
                ).show()
            }

            BillingResponseCode.SERVICE_DISCONNECTED -> {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_purchased_error_message),
                    Toast.LENGTH_LONG
                ).show()
            }

            BillingResponseCode.OK -> {
                // One INAPP product is requested, so the response list holds at most this
                // product's details.
                val productList =
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("remove_ads_ac_valhalla")
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder().setProductList(productList).build()
                // The response arrives in onProductDetailsResponse, which forwards it to
                // launchBillingFlow.
                billingClient.queryProductDetailsAsync(queryProductDetailsParams, this)
            }

            else -> {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_error_message),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // Shows the generic error message; this method does nothing else.
        Toast.makeText(
            context,
            context.resources.getString(R.string.remove_ads_error_message),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        launchBillingFlow(billingResult, productDetailsList)
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        handleAcknowledgeResult(billingResult)
    }

    /**
     * Reached through VerifyPurchasesListener, which passes this helper as the query listener.
     */
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchaseList: MutableList<Purchase>
    ) {
        handleQueryPurchasesResult(billingResult, purchaseList)
    }

    private fun handleAcknowledgeResult(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                // Written before the recreate below, so the rebuilt activity reads the flag as
                // false.
                sharedPreferences.edit()?.putBoolean("acv_ad_shown", false)?.apply()
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_success_message),
                    Toast.LENGTH_LONG
                ).show()
                // Recreating rebuilds the activity's views after the flag change.
                activity.recreate()
            }

            else -> {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_error_message),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun launchBillingFlow(
        billingResult: BillingResult,
        skuDetailsList: List<ProductDetails>
    ) {
        // Repeats the setup error toasts, then handles the product details result and the
        // ownership codes.
        when (billingResult.responseCode) {
            BillingResponseCode.USER_CANCELED -> {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_cancelled_message),
                    Toast.LENGTH_LONG
                ).show()
            }

            BillingResponseCode.SERVICE_UNAVAILABLE -> {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_setup_error_message),
                    Toast.LENGTH_LONG
                ).show()
            }

            BillingResponseCode.SERVICE_DISCONNECTED -> {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_purchased_error_message),
                    Toast.LENGTH_LONG
                ).show()
            }

            BillingResponseCode.OK -> {
                // An empty list or a list without the matching id does nothing and shows no
                // message.
                if (skuDetailsList.isNotEmpty()) {
                    for (skuDetails in skuDetailsList) {
                        // Only the first matching product launches a flow; the break below stops
                        // the loop so a second flow is never started.
                        if (skuDetails.productId == "remove_ads_ac_valhalla") {
                            val productDetailsParamsList =
                                listOf(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(skuDetails)
                                        .apply {
                                            // For One-time products, offerToken can be excluded.
                                            // Token is supplied in a way that makes it optional.
                                            skuDetails.oneTimePurchaseOfferDetails?.offerToken?.let {
                                                setOfferToken(
                                                    it
                                                )
                                            }
                                        }
                                        .build()
                                )
                            val billingFlowParams =
                                BillingFlowParams.newBuilder().setProductDetailsParamsList(
                                    productDetailsParamsList
                                ).build()
                            // The purchase outcome is delivered to onPurchasesUpdated through the
                            // listener set on billingClient.
                            billingClient.launchBillingFlow(activity, billingFlowParams)
                            break
                        }
                    }
                }
            }

            BillingResponseCode.ITEM_NOT_OWNED -> {
                // Not owned sets the flag back to true and recreates the activity so the change
                // takes effect.
                sharedPreferences.edit()?.putBoolean("acv_ad_shown", true)?.apply()
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_error_message),
                    Toast.LENGTH_LONG
                ).show()
                activity.recreate()
            }

            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Already owned is treated as a completed purchase: the flag becomes false and the
                // activity is recreated.
                sharedPreferences.edit()?.putBoolean("acv_ad_shown", false)?.apply()
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_already_owned_message),
                    Toast.LENGTH_LONG
                ).show()
                activity.recreate()
            }

            else -> {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_error_message),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Mirrors the purchase-update handling but runs on the purchase query result. Here every
     * returned purchase is handled whatever its product id, and the ownership codes reset the flag
     * and recreate the activity.
     */
    private fun handleQueryPurchasesResult(
        billingResult: BillingResult,
        purchaseList: MutableList<Purchase>?
    ) {
        when (billingResult.responseCode) {
            BillingResponseCode.USER_CANCELED -> {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_cancelled_message),
                    Toast.LENGTH_LONG
                ).show()
            }

            BillingResponseCode.SERVICE_UNAVAILABLE -> {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_setup_error_message),
                    Toast.LENGTH_LONG
                ).show()
            }

            BillingResponseCode.SERVICE_DISCONNECTED -> {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_purchased_error_message),
                    Toast.LENGTH_LONG
                ).show()
            }

            BillingResponseCode.OK -> {
                // An empty list writes nothing, so the stored flag keeps its previous value.
                if (purchaseList != null) {
                    for (purchase in purchaseList) {
                        val jsonObject = JSONObject(purchase.originalJson)
                        // A raw purchase state of 4 marks a pending purchase, anything else counts as purchased
                        when (if (jsonObject.optInt("purchaseState", Purchase.PurchaseState.PURCHASED) != 4) Purchase.PurchaseState.PURCHASED else Purchase.PurchaseState.PENDING) {
                            // Pending and unspecified purchases leave the preference unchanged
                            // here, whereas onPurchasesUpdated writes true for a pending purchase.
                            Purchase.PurchaseState.UNSPECIFIED_STATE -> {}
                            Purchase.PurchaseState.PENDING -> {}
                            Purchase.PurchaseState.PURCHASED -> {
                                if (!jsonObject.optBoolean("acknowledged", true)) {
                                    val purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"))
                                    val acknowledgePurchaseParams =
                                        AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchaseToken)
                                            .build()
                                    // As in onPurchasesUpdated, the flag is only written after a
                                    // successful acknowledgement in handleAcknowledgeResult.
                                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, this)
                                } else {
                                    sharedPreferences.edit()?.putBoolean("acv_ad_shown", false)?.apply()
                                }
                            }
                        }
                    }
                }
            }

            BillingResponseCode.ITEM_NOT_OWNED -> {
                sharedPreferences.edit()?.putBoolean("acv_ad_shown", true)?.apply()
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_error_message),
                    Toast.LENGTH_LONG
                ).show()
                activity.recreate()
            }

            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                sharedPreferences.edit()?.putBoolean("acv_ad_shown", false)?.apply()
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_already_owned_message),
                    Toast.LENGTH_LONG
                ).show()
                activity.recreate()
            }

            else -> {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.remove_ads_error_message),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Checks the owned purchases: VerifyPurchasesListener queries them once the client connects.
     */
    fun verifyPurchases() {
        // A separate listener is passed, so this helper's own onBillingSetupFinished, which would
        // open the purchase screen, is not run for this connection.
        billingClient.startConnection(VerifyPurchasesListener(this))
    }

    companion object
}
