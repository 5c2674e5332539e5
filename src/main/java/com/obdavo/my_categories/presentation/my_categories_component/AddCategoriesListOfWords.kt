/*
 * Shows a dialog for building a list of words: the user types a word and adds it, removes words by
 * tapping the icon beside each one, and confirms with OK. Every section reads the same
 * viewModel.listOfWords flow through collectAsStateWithLifecycle. Changes go back only through
 * setListOfWords with a new list, so the count line, the list and the OK button always show the
 * same contents. The dialog keeps no copy of the list; its only local state is the text being
 * typed and whether to show the empty-word warning. OK passes the current list to the save
 * callback and then closes the dialog.
 */
package com.obdavo.my_categories.presentation.my_categories_component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obdavo.R
import com.obdavo.my_categories.presentation.MyCategoriesViewModel
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.MyButton
import com.obdavo.utils.generic_components.MyLittleText
import com.obdavo.utils.generic_components.MyNormalText

/**
 * The list lives in the view model, not in this dialog, so whatever the view model holds when the
 * dialog opens is what gets shown and edited.
 */
@Composable
internal fun AddCategoriesListOfWords(
    title: String?,
    level: String,
    onDismiss: () -> Unit,
    onSaveListOfWords: (List<String>) -> Unit,
    viewModel: MyCategoriesViewModel = hiltViewModel()
) {
    // Closing by back or by tapping outside calls only onDismiss, never onSaveListOfWords. Adds
    // and removals have already been written to the view model, so they stay there even when the
    // list is not saved.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 20.dp,
                pressedElevation = 25.dp
            )
        ) {
            AddCategoriesListOfWordsContent(
                title = title,
                level = level,
                viewModel = viewModel,
                onSaveListOfWords = { onSaveListOfWords(it) },
                onDismiss = { onDismiss() }
            )
        }
    }
}

/**
 * The word-list dialog's content: title, level count, input, list and the OK button, which saves
 * the list and closes the dialog.
 */
@Composable
internal fun AddCategoriesListOfWordsContent(
    title: String?,
    level: String,
    viewModel: MyCategoriesViewModel,
    onSaveListOfWords: (List<String>) -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp, start = 15.dp, end = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AddCategoriesListOfWordsTittle(title = title)
        AddCategoriesListOfWordsLevel(level = level, viewModel = viewModel)
        AddCategoriesListOfWordsAddWords(viewModel = viewModel)
        AddCategoriesListOfWordsContainer(viewModel = viewModel)
        // The save callback runs before onDismiss, so the caller receives the list while the
        // dialog is still open.
        AddCategoriesListOfWordsButtonOk(
            onSaveListOfWords = {
                onSaveListOfWords(it)
                onDismiss()
            },
            viewModel = viewModel
        )
    }
}

/**
 * A null title falls back to the add-word placeholder string.
 */
@Composable
internal fun AddCategoriesListOfWordsTittle(title: String?) {
    MyNormalText(
        text = title ?: stringResource(R.string.my_categories_add_word_place_holder),
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        color = AppColors.darkGrey
    )
}

@Composable
internal fun AddCategoriesListOfWordsLevel(level: String, viewModel: MyCategoriesViewModel) {
    val listOfWords: List<String> by viewModel.listOfWords.collectAsStateWithLifecycle()
    // The level must match one of the three strings exactly; any other value, including different
    // casing, uses the plain word-count text. For example, "medium-level" with three words formats
    // the medium-level string with 3.
    val text: String = when (level) {
        "hard-level" -> stringResource(R.string.charades_ai_list_hard_level, listOfWords.size)
        "medium-level" -> stringResource(R.string.charades_ai_list_medium_level, listOfWords.size)
        "easy-level" -> stringResource(R.string.charades_ai_list_easy_level, listOfWords.size)
        else -> stringResource(R.string.charades_ai_list_words, listOfWords.size)
    }

    MyLittleText(
        text = text,
        modifier = Modifier.padding(top = 2.dp),
        fontSize = 14.sp,
        color = AppColors.darkGrey
    )

}

@Composable
internal fun AddCategoriesListOfWordsAddWords(viewModel: MyCategoriesViewModel) {
    val context = LocalContext.current
    val listOfWords: List<String> by viewModel.listOfWords.collectAsStateWithLifecycle()
    // Both values are kept across recompositions. isValid turns false only when Add is pressed
    // with an empty field.
    var text by remember { mutableStateOf("") }
    var isValid by remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp)
            .padding(top = 5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextField(
            value = text,
            onValueChange = { newText ->
                // Words are limited to 30 characters
                if (newText.length <= 30) {
                    text = newText
                }
                if (text.isNotEmpty()) isValid = true
            },
            placeholder = {
                MyLittleText(
                    text =
                    if (isValid)
                        stringResource(R.string.my_categories_add_word_place_holder)
                    else
                        stringResource(R.string.my_categories_add_word_place_holder_please),
                    color = if (isValid) AppColors.middleGray else AppColors.hardRed
                )
            },
            colors = TextFieldDefaults.colors(
                focusedTextColor = AppColors.darkGrey,
                unfocusedTextColor = AppColors.darkGrey,
                focusedContainerColor = AppColors.lowGray,
                unfocusedContainerColor = AppColors.lowGray,
                cursorColor = AppColors.darkGrey,
                focusedPlaceholderColor = AppColors.toolbarColor,
                unfocusedPlaceholderColor = AppColors.toolbarColor,
            )
        )

        // Vibration and the click sound play on every press, even when the press is refused.
        MyButton(
            onClick = {
                vibrate(context)
                playClickSound(context)
                if (text != "") {
                    // A new list is built and handed to the view model. For example, ["cat"] with
                    // "dog" typed becomes ["cat", "dog"]. The field is cleared only after the add.
                    viewModel.setListOfWords(listOfWords + text)
                    text = ""
                } else {
                    // The placeholder then shows the "please" text in red until the user types
                    // something.
                    isValid = false
                }
            },
            text = stringResource(R.string.my_categories_add_word),
            ButtonDefaults.buttonColors(
                containerColor = AppColors.purpleStrong,
                contentColor = Color.White,
            ),
            modifier = Modifier
                .padding(vertical = 10.dp)
                .width(170.dp)
        )
    }
}

@Composable
internal fun AddCategoriesListOfWordsContainer(viewModel: MyCategoriesViewModel) {
    val listOfWords: List<String> by viewModel.listOfWords.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()

    // The height is fixed at 200dp and the column scrolls, so a long list does not push the OK
    // button out of the dialog.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp)
            .height(200.dp)
            .background(AppColors.lowGray)
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.padding(top = 5.dp))
        // Each row gets its own delete lambda that captures the list as it was collected on that
        // composition.
        listOfWords.forEach { word ->
            AddCategoriesListOfWordsWord(word) {
                // Kotlin's minus removes only the first matching element. With ["cat", "cat"],
                // tapping either icon removes the first entry and leaves one "cat".
                viewModel.setListOfWords(listOfWords - word)
            }
        }
        Spacer(Modifier.padding(top = 5.dp))
    }
}

@Composable
internal fun AddCategoriesListOfWordsWord(
    word: String,
    onDelete: () -> Unit
) {
    val context = LocalContext.current
    // A 3dp gap above every row, so rows sit apart from each other and from the top spacer.
    Spacer(Modifier.padding(top = 3.dp))
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        MyNormalText(
            text = word,
            modifier = Modifier.padding(end = 8.dp),
            fontSize = 17.sp,
            color = AppColors.darkGrey
        )
        // The cancel icon is the only place a word can be deleted. It has no content description.
        Image(
            painter = painterResource(R.drawable.ic_cancel_circle_50),
            contentDescription = null,
            modifier = Modifier
                .size(25.dp)
                .clickable {
                    vibrate(context)
                    playClickSound(context)
                    // Feedback plays before the deletion is requested.
                    onDelete()
                },
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(AppColors.darkGrey)
        )
    }
}

@Composable
internal fun AddCategoriesListOfWordsButtonOk(
    onSaveListOfWords: (List<String>) -> Unit,
    viewModel: MyCategoriesViewModel
) {
    val context = LocalContext.current
    val listOfWords: List<String> by viewModel.listOfWords.collectAsStateWithLifecycle()

    Box(
        Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        MyButton(
            onClick = {
                vibrate(context)
                playClickSound(context)
                onSaveListOfWords(listOfWords)
            },
            text = stringResource(R.string.my_categories_add_execute_changes),
            ButtonDefaults.buttonColors(
                containerColor = AppColors.purpleStrong,
                contentColor = Color.White,
            ),
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(bottom = 10.dp)
                .width(170.dp)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ListOfWordsComponentPreview() {
    CharadesAiTheme(darkTheme = false, dynamicColor = false) {
    }
}
