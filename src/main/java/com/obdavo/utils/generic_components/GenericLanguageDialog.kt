/*
 * Shows a modal dialog that asks the user to confirm a change of app language, with each text
 * looked up through getLocalizedString for the given localeCode. GenericLanguageDialog stacks a
 * title, a message, an accept button and a cancel button inside a white rounded card. The accept
 * button hands localeCode back through onLanguageChanged. The cancel button and any dismiss
 * request both call onDismiss. Each button vibrates and plays a click sound before it invokes its
 * callback. Nothing here hides the dialog, so the caller must stop composing it from within those
 * callbacks.
 */
package com.obdavo.utils.generic_components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.getLocalizedString
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

@Composable
fun GenericLanguageDialog(
    onDismiss: () -> Unit,
    onLanguageChanged: (String) -> Unit,
    localeCode: String
) {

    // A back press or a tap outside the card calls the same onDismiss as the cancel button, so the
    // caller gets one path for every way of closing the dialog.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(20.dp, 25.dp)
        ) {
            Column {
                GenericLanguageDialogTitle(localeCode = localeCode)
                GenericLanguageDialogDescription(localeCode = localeCode)
                // The button's callback takes no argument, so this lambda captures localeCode and
                // the caller receives the same code the dialog was built with.
                GenericLanguageDialogButton(
                    localeCode = localeCode,
                    onLanguageChange = { onLanguageChanged(localeCode) }
                )
                GenericLanguageDialogDismissButton(
                    localeCode = localeCode,
                    onDismiss = onDismiss
                )
            }
        }
    }
}

@Composable
fun GenericLanguageDialogTitle(
    localeCode: String
) {
    val context = LocalContext.current
    // Every text in the dialog passes localeCode to getLocalizedString, so each label is resolved
    // for that code and not only for the device setting.
    MyTitleText(
        text = getLocalizedString(context, R.string.settings_language_dialog_title, localeCode),
        modifier = Modifier.padding(vertical = 20.dp).fillMaxWidth(),
        fontSize = 22.sp,
        color = AppColors.darkGrey,
    )
}

@Composable
fun GenericLanguageDialogDescription(
    localeCode: String
) {
    val context = LocalContext.current

    MyNormalText(
        text = getLocalizedString(context, R.string.settings_language_dialog_message, localeCode),
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(horizontal = 25.dp).padding(bottom = 5.dp),
        color = AppColors.darkGrey,
        fontWeight = FontWeight.Bold
    )
}


@Composable
fun GenericLanguageDialogButton(
    localeCode: String,
    onLanguageChange: () -> Unit
){
    val context = LocalContext.current
    // The horizontal padding of 80.dp on each side narrows this full-width button, and the top
    // padding of 20.dp separates it from the message.
    MyButton(
        text = getLocalizedString(context, R.string.settings_language_dialog_accept, localeCode),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.purpleStrong,
            contentColor = Color.White
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 80.dp).padding(top = 20.dp),
        onClick = {
            context.vibrate()
            context.playClickSound()
            onLanguageChange()
        }
    )
}

@Composable
fun GenericLanguageDialogDismissButton(
    localeCode: String,
    onDismiss : () -> Unit
) {
    val context = LocalContext.current
    // The label uses the cancel string of the categories dialog, and the container colour comes
    // from the theme's onSecondary instead of a fixed AppColors value.
    MyButton(
        text = getLocalizedString(context, R.string.categories_dialog_subscription_cancel, localeCode),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.onSecondary,
            contentColor = Color.White
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 80.dp).padding(vertical = 15.dp),
        onClick = {
            context.vibrate()
            context.playClickSound()
            onDismiss.invoke()
        }
    )
}

@Preview
@Composable
fun GenericLanguageDialogPreview(){
    CharadesAiTheme(dynamicColor = false) {
        // The preview passes the code "es", so the dialog is rendered with strings looked up for
        // that code.
        GenericLanguageDialog(
            onDismiss = {},
            onLanguageChanged = {},
            localeCode = "es"
        )
    }
}
