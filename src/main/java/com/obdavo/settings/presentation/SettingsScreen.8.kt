package com.obdavo.settings.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.playClickSound
import com.obdavo.utils.restartActivity
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.GenericLanguageDialog
import com.obdavo.utils.generic_components.MyLittleText
import com.obdavo.utils.generic_components.MyNormalText

/**
 * Shows four language cards. Picking one opens a confirmation dialog, and the choice is saved only
 * if it is confirmed.
 */
@Composable
private fun SettingsLanguage(model: SettingsViewModel) {
    val context = LocalContext.current
    // Estado que indica la selección de idioma.
    val showDialogLanguage = remember { mutableStateOf("") }
    // This is read again on every recomposition. If it is null or any code other than es, en, fr
    // or pt, no card is marked selected.
    val sharedPreferencesLanguage: String? = model.getLanguageSharedPreferences(context)

    // Dialog (aparece encima de todo)
    if (showDialogLanguage.value.isNotEmpty()) {
        // The dialog is shown while showDialogLanguage holds a code, and that code is passed as
        // the proposed language. On OK the language is saved and flagged as changed before
        // restartActivity is called, and the reset runs last.
        GenericLanguageDialog(
            onCancel = {
                showDialogLanguage.value = ""  // Reset
            },
            onOkPressed = { language ->
                model.setLanguageSharedPreferences(context, language)
                model.setLanguageChanged(context)
                restartActivity(context)
                showDialogLanguage.value = ""  // Reset
            },
            currentLanguage = showDialogLanguage.value
        )
    }

    // The two padding calls add up to 15.dp above and below, then 25.dp on the left and right.
    Column(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 15.dp)
            .padding(horizontal = 25.dp, vertical = 0.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        MyNormalText(
            text = stringResource(R.string.settings_language),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = AppColors.darkGrey
        )
        MyLittleText(
            text = stringResource(R.string.settings_language_explanation),
            fontSize = 15.sp,
            lineHeight = 15.sp,
            textAlign = TextAlign.Start,
            color = AppColors.darkGrey
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp)
        ) {
            // Each card only stores its code to open the dialog; nothing is saved until OK is
            // pressed. Tapping the card that is already selected still opens the dialog.
            LanguageCard(
                stringResource(R.string.settings_language_spanish),
                R.drawable.image_spain_flag,
                selected = sharedPreferencesLanguage == "es",
                onClick = {
                    vibrate(context)
                    playClickSound(context)
                    showDialogLanguage.value = "es"
                }
            )
            Spacer(modifier = Modifier.width(5.dp))
            LanguageCard(
                stringResource(R.string.settings_language_english),
                R.drawable.image_united_kingdom_flag,
                selected = sharedPreferencesLanguage == "en",
                onClick = {
                    vibrate(context)
                    playClickSound(context)
                    showDialogLanguage.value = "en"
                }
            )
            Spacer(modifier = Modifier.width(5.dp))
            LanguageCard(
                stringResource(R.string.settings_language_french),
                R.drawable.image_france_flag,
                selected = sharedPreferencesLanguage == "fr",
                onClick = {
                    vibrate(context)
                    playClickSound(context)
                    showDialogLanguage.value = "fr"
                }
            )
            Spacer(modifier = Modifier.width(5.dp))
            LanguageCard(
                stringResource(R.string.settings_language_portuguese),
                R.drawable.image_portugal_flag,
                selected = sharedPreferencesLanguage == "pt",
                onClick = {
                    vibrate(context)
                    playClickSound(context)
                    showDialogLanguage.value = "pt"
                }
            )
        }
    }
}
