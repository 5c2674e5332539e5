/*
 * Holds the generator dialog, its suggestion chips and the tag list that displays generated words.
 * The dialog keeps the typed topic and a confirmation flag as remembered local state. The button
 * asks the view model to validate the topic, which posts a toast when it is blank. Only a valid
 * topic opens a confirmation alert. Confirming starts generation in the view model with the saved
 * language and closes the dialog. The result is then read from the view model's state, not
 * returned here. GeneratorAiWordTags cycles the tag colours by index.
 */
package com.obdavo.charades_ai.presentation.generator_ai_dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.obdavo.R
import com.obdavo.charades_ai.presentation.CharadesAiViewModel
import com.obdavo.charades_ai.presentation.SuggestionChipData
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.generic_components.MyButtonAI
import com.obdavo.utils.generic_components.MyLittleText
import com.obdavo.utils.generic_components.MyNormalText
import com.obdavo.utils.generic_components.MyTitleText
import com.obdavo.utils.getLanguageSharedPreferences
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

/**
 * Asks for the topic, typed or picked from the suggestions, and after a confirmation starts the
 * generation and closes; a blank topic never reaches the confirmation.
 */
@Composable
fun GeneratorAiDialog(model: CharadesAiViewModel, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Kept with remember, so the typed topic survives recomposition but is lost if the activity is
    // recreated.
    var topic by remember { mutableStateOf("") }
    // While true, the confirmation alert below is shown on top of the dialog.
    var confirmGeneration by remember { mutableStateOf(false) }

    // Turning off the platform width lets the card span the screen, less 10dp on each side.
    Dialog(onDismissRequest = { onDismiss() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                MyTitleText(text = stringResource(R.string.charades_ai_title_dialog), color = AppColors.purpleStrong)
                MyNormalText(text = stringResource(R.string.charades_ai_copy_title_dialog))
                OutlinedTextField(
                    value = topic,
                    onValueChange = { topic = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(stringResource(R.string.charades_ai_copy_placeholder_dialog)) },
                    singleLine = true
                )
                // A chip replaces the whole typed text with its label; the emoji is not included.
                GeneratorAiSuggestions(onSelect = { topic = it })
                // The click feedback plays on every tap, including a blank topic that isValidTopic
                // then rejects.
                MyButtonAI(
                    onClick = {
                        vibrate(context)
                        playClickSound(context)
                        if (model.isValidTopic(topic)) confirmGeneration = true
                    },
                    text = stringResource(R.string.charades_ai_button_generated_ai),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.purpleStrong, contentColor = Color.White),
                    intRes = R.drawable.ic_face_star_50
                )
                MyLittleText(text = stringResource(R.string.charades_ai_copy_powered_by), color = AppColors.middleGray)
            }
        }
    }

    // The alert sits outside the Dialog block, so it opens as its own window while the generator
    // dialog stays underneath.
    if (confirmGeneration) {
        // Dismissing or answering no only hides the alert and keeps the topic for editing. Yes
        // hides the alert and starts generation with the raw topic, since the view model trims it.
        // It then closes the dialog through onDismiss. The generation runs in the view model's
        // scope, so it goes on after the dialog is gone.
        AlertDialog(
            onDismissRequest = { confirmGeneration = false },
            text = { MyNormalText(text = stringResource(R.string.charades_ai_confirm_execution)) },
            confirmButton = {
                TextButton(onClick = {
                    confirmGeneration = false
                    model.generateCategory(topic, getLanguageSharedPreferences(context))
                    onDismiss()
                }) { Text(stringResource(R.string.charades_ai_confirm_generation_yes_button)) }
            },
            dismissButton = {
                TextButton(onClick = { confirmGeneration = false }) {
                    Text(stringResource(R.string.charades_ai_confirm_generation_no_button))
                }
            }
        )
    }
}

/**
 * Topics to start from, named after the free categories so they follow the app's language.
 */
@Composable
private fun GeneratorAiSuggestions(onSelect: (String) -> Unit) {
    // Six chips take the titles of free categories 1, 2, 3, 4, 6 and 9. The titles are read
    // through stringResource, so they follow the current locale. The list is rebuilt on each
    // recomposition.
    val suggestions = listOf(
        SuggestionChipData("🎬", stringResource(R.string.free_category_1_title), AppColors.purpleNew),
        SuggestionChipData("⚽", stringResource(R.string.free_category_2_title), AppColors.easyGreen),
        SuggestionChipData("🐶", stringResource(R.string.free_category_3_title), AppColors.mediumYellow),
        SuggestionChipData("🍕", stringResource(R.string.free_category_4_title), AppColors.hardRed),
        SuggestionChipData("🎵", stringResource(R.string.free_category_6_title), AppColors.selectedColor),
        SuggestionChipData("🔬", stringResource(R.string.free_category_9_title), AppColors.backgroundColor)
    )
    // Chips wrap onto a new line when the row runs out of width, with 6dp between them.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        suggestions.forEach { suggestion ->
            SuggestionChip(
                onClick = { onSelect(suggestion.label) },
                label = { Text("${suggestion.emoji} ${suggestion.label}") },
                colors = SuggestionChipDefaults.suggestionChipColors(containerColor = suggestion.color)
            )
        }
    }
}

/**
 * The generated words as tags, their colours taking turns in TagStyle order.
 */
@Composable
fun GeneratorAiWordTags(words: List<String>) {
    // Tags are centred on each line and wrap, with 6dp gaps both across and down.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The when covers three TagStyle values, so entries has three members and the colour
        // repeats every three words. For example, index 4 gives 4 % 3 = 1, the second entry, the
        // same colour as index 1.
        words.forEachIndexed { index, word ->
            val color = when (TagStyle.entries[index % TagStyle.entries.size]) {
                TagStyle.PURPLE -> AppColors.purpleNew
                TagStyle.GREEN -> AppColors.easyGreen
                TagStyle.YELLOW -> AppColors.mediumYellow
            }
            // The background is applied before the padding, so the rounded colour fills the padded
            // area around the word.
            Box(
                modifier = Modifier
                    .background(color, RoundedCornerShape(15.dp))
                    .padding(horizontal = 12.dp, vertical = 6.dp)
            ) {
                MyNormalText(text = word, fontSize = 14.sp)
            }
        }
    }
}
