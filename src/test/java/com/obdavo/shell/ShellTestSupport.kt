package com.obdavo.shell

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import java.util.Locale

internal val app: Context get() = ApplicationProvider.getApplicationContext()

// The app shows its default language, Spanish, until another is saved in Settings.
internal fun string(id: Int, vararg args: Any): String {
    val configuration = Configuration(app.resources.configuration).apply { setLocale(Locale("es")) }
    return app.createConfigurationContext(configuration).getString(id, *args)
}

// The app waits on Firestore, the game server and coroutines, so screens appear after some frames.
internal fun ComposeTestRule.waitForText(text: String) = waitFor(hasText(text), "text \"$text\"")

internal fun ComposeTestRule.waitForDescription(description: String) =
    waitFor(hasContentDescription(description), "description \"$description\"")

private fun ComposeTestRule.waitFor(matcher: SemanticsMatcher, what: String) = try {
    waitUntil(20_000) { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
} catch (e: ComposeTimeoutException) {
    throw AssertionError("No node with $what", e)
}
