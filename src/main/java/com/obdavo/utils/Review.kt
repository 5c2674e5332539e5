package com.obdavo.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.google.android.play.core.review.ReviewManagerFactory
import com.obdavo.R

/**
 * Google Play's in-app review. onReviewDone runs once the flow has ended, whatever its outcome
 * (Play does not say whether a review was left); without the Play Store the request fails, which
 * is logged.
 */
fun launchReviewFlow(activity: Activity, onReviewDone: () -> Unit) {
    val manager = ReviewManagerFactory.create(activity)
    manager.requestReviewFlow().addOnCompleteListener { request ->
        if (request.isSuccessful) {
            manager.launchReviewFlow(activity, request.result).addOnCompleteListener {
                onReviewDone()
            }
        } else {
            Log.e("ReviewFlow", "The review flow could not be requested", request.exception)
            onReviewDone()
        }
    }
}

/**
 * Opens the user's mail app with a message to tell what could be better.
 */
fun launchRedirectToMail(activity: Activity) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.body_in_mail_to_get_better))
    }
    try {
        activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(activity, R.string.error_email_clients, Toast.LENGTH_SHORT).show()
    }
}
