package com.obdavo.shell

import android.content.Context
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider

internal val context: Context get() = ApplicationProvider.getApplicationContext()

// The app waits on Firestore, the game server and coroutines, so screens appear after some frames.
internal fun ComposeTestRule.waitForText(text: String) =
    waitUntil(20_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

internal fun ComposeTestRule.waitForDescription(description: String) =
    waitUntil(20_000) { onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }
