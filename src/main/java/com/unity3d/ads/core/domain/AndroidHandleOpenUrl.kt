/*
 * Opens an Intent built from a URL, package, action and extras for an ad, and reports whether it
 * worked. Banner ads start the activity directly from the context. Every other ad type sends an
 * OpenUrl request through the fullscreen web view player's shared displayMessages flow, then
 * suspends until an OpenUrlResult with the same opportunityId comes back.
 */
package com.unity3d.ads.core.domain

import android.content.Context
import android.content.Intent
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.DisplayMessage
import com.unity3d.ads.core.data.model.AdObject
import gatewayprotocol.v1.DiagnosticEventRequestOuterClass
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription

internal class AndroidHandleOpenUrl(
    private val context: Context,
    private val intentCreation: IntentCreation
) : HandleOpenUrl {
    override suspend fun invoke(
        adObject: AdObject,
        url: String?,
        packageName: String?,
        action: String?,
        extras: Map<String, Any>?,
        useActivityForResult: Boolean
    ): Boolean {
        val intent = intentCreation.invoke(url, packageName, action, extras)

        return if (adObject.adType == DiagnosticEventRequestOuterClass.DiagnosticAdType.DIAGNOSTIC_AD_TYPE_BANNER) {
            // An activity started from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. Any
            // exception from startActivity, such as no matching activity, becomes false.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            kotlin.runCatching {
                context.startActivity(intent)
                true
            }.getOrElse {
                false
            }
        } else {
            // Ask the fullscreen ad player to open the URL once subscribed, then wait for its result.
            val result = AndroidFullscreenWebViewAdPlayer.displayMessages
                .onSubscription {
                    // Emitting inside onSubscription means the filtering collector is already
                    // listening, so a reply that arrives quickly cannot be missed.
                    AndroidFullscreenWebViewAdPlayer.displayMessages.emit(
                        DisplayMessage.OpenUrl(adObject.opportunityId, intent, useActivityForResult)
                    )
                }
                .filter { it is DisplayMessage.OpenUrlResult && it.opportunityId == adObject.opportunityId }
                .first()
            (result as DisplayMessage.OpenUrlResult).success
        }
    }
}
