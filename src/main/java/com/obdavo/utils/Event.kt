/*
 * Defines the closed set of one-shot UI requests: login, toast, snackbar, share, dialog, app
 * minimizing and ads. Because the interface is sealed, a `when` over Event can be exhaustive.
 * Several variants carry callbacks so the handler can report the outcome back to whoever sent the
 * event.
 */
package com.obdavo.utils

import com.obdavo.login.domain.model.Authentication

sealed interface Event {
    /**
     * The handler must call exactly one of these callbacks; on failure it passes a String.
     */
    data class LoginFacebook(
        val onSuccess: (Authentication) -> Unit,
        val onCanceled: () -> Unit,
        val onFailure: (String) -> Unit
    ) : Event

    data class Toast(val intRes: Int, val message: String? = null) : Event
    data class SnackBar(val message: String) : Event

    data class ShareLink(
        val uri: String,
        val description: String
    ) : Event

    data class Dialog(val message: String) : Event

    data class MinimizeApp(val fromBackHandler: Boolean) : Event

    data class InterstitialAd(val id: String) : Event

    /**
     * There are three separate outcomes: reward earned, closed early or error.
     */
    data class RewardedAd(
        val id: String,
        val onRewardReceive: () -> Unit,
        val onAdClosedBeforeCompletion: () -> Unit,
        val onError: () -> Unit
    ) : Event
}
