/*
 * Builds the dialog for creating or editing a word category: a name field, icon and color pickers,
 * one button per difficulty level that opens a word-list editor, and save and delete buttons.
 * Every section reads the same draft from the view model's editCategoryState and writes changes
 * back through setCategory. Each write copies the current draft, or starts a fresh Category when
 * there is none. The category passed in only seeds the name text and chooses the layout: edit or
 * add mode, and the AI level or the three manual levels. Saving checks the draft, not the passed
 * category, and a failed check sends a toast event instead of calling onSaveCategory.
 */
package com.obdavo.my_categories.presentation.my_categories_component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.obdavo.categories.domain.model.Category
import com.obdavo.login.presentation.utils.sendEvent
import com.obdavo.my_categories.presentation.MyCategoriesViewModel
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.Event
import com.obdavo.utils.vibrate
import com.obdavo.utils.playClickSound
import com.obdavo.utils.parseColor
import com.obdavo.utils.generic_components.MyButton
import com.obdavo.utils.generic_components.MyButtonInverseIcon
import com.obdavo.utils.generic_components.MyLittleText
import com.obdavo.utils.generic_components.MyNormalText

/**
 * Stacks the name, icon and color, word-level and button sections in one white card inside a
 * Dialog. The same view model instance is passed to all four, so a change made in one section
 * shows up in the others through editCategoryState. Closing happens only through onDismiss; the
 * save and delete callbacks are handed to the button row and do not dismiss anything here.
 */
@Composable
fun AddCategoriesDialog(
    category: Category?,
    onDismiss: () -> Unit,
    onSaveCategory: (Category) -> Unit,
    onDeleteCategory: (Category) -> Unit,
    viewModel: MyCategoriesViewModel = hiltViewModel(),
) {
    // The category passed in seeds the shared edit state once per opening; null starts a new one.
    LaunchedEffect(category) {
        // LaunchedEffect runs after the first composition is applied. The first frame can
        // therefore still read whatever draft the view model held before this call replaces it.
        viewModel.setCategory(category = category)
    }


    Dialog(
        onDismissRequest = onDismiss
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 20.dp,
                pressedElevation = 25.dp
            )
        ) {
            // The sections are laid out top to bottom in this order: name, icon and color row,
            // level buttons, action buttons.
            AddCategoriesDialogAddName(
                category = category,
                viewModel = viewModel
            )
            AddCategoriesDialogIconAndColor(viewModel = viewModel)
            AddCategoriesDialogCategoryWordsContainer(
                category = category,
                viewModel = viewModel
            )
            AddCategoriesDialogButtonAddOrEdit(
                category = category,
                onSaveCategory = onSaveCategory,
                onDeleteCategory = onDeleteCategory,
                viewModel = viewModel
            )
        }
    }
}

@Composable
fun AddCategoriesDialogAddName(
    category: Category?,
    viewModel: MyCategoriesViewModel
) {
    // The text is seeded from the passed category, not from the draft, and is kept across
    // recompositions. When editing a category called "Animals" the field starts as "Animals"; for
    // a new category it starts empty.
    var text by remember { mutableStateOf(category?.name ?: "") }
    val stateCategory by viewModel.editCategoryState.collectAsStateWithLifecycle()
    var isValid by remember { mutableStateOf(true) }
    // This check runs on every recomposition. The field turns invalid whenever the draft exists
    // with an empty name, for example after the save button rejects a nameless category. A null
    // draft leaves the flag unchanged.
    if (stateCategory.category?.name?.length == 0) {
            isValid = false
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MyNormalText(
            text = stringResource(R.string.my_categories_add_name),
            color = AppColors.darkGrey,
            fontSize = 20.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.Bold
        )
        // The field shows the locally remembered text. The draft's name is kept in step only
        // through the setCategory call below.
        OutlinedTextField(
            value = text,
            onValueChange = { newText: String ->
                if (newText.length <= 30) {
                    text = newText
                    // An accepted edit copies the draft with the new name. With no draft yet, it
                    // starts a Category that carries only the name.
                    viewModel.setCategory(
                        category = stateCategory.category?.copy(name = newText) ?: Category(name = newText)
                    )
                }
                if (text.isNotEmpty()) {
                    isValid = true
                }
            },
            modifier = Modifier.padding(top = 10.dp),
            placeholder = {
                if (isValid) {
                    MyNormalText(
                        text = stringResource(R.string.my_categories_add_name_place_holder),
                        color = AppColors.middleGray
                    )
                } else {
                    MyNormalText(
                        text = stringResource(R.string.my_categories_add_name_place_holder_please),
                        color = AppColors.incorrectAnswer
                    )
                }

            },
            singleLine = false,
            maxLines = 2,
            colors = TextFieldDefaults.colors(
                focusedTextColor = AppColors.darkGrey,
                focusedContainerColor = Color.White,
                unfocusedTextColor = AppColors.toolbarColor,
                unfocusedContainerColor = Color.White,
                cursorColor = AppColors.darkGrey,
                focusedPlaceholderColor = AppColors.darkGrey,
                unfocusedPlaceholderColor = AppColors.toolbarColor
            )
        )
    }
}

/**
 * Splits the row into two equal-weight halves, with the icon picker on the left and the color
 * picker on the right.
 */
@Composable
fun AddCategoriesDialogIconAndColor(
    viewModel: MyCategoriesViewModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            AddCategoriesDialogIconSelector(viewModel = viewModel)
        }
        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            AddCategoriesDialogColorSelector(viewModel = viewModel)
        }
    }
}

/**
 * Shows the draft's icon, or the add icon when that expression is null. Tapping gives haptic and
 * sound feedback and opens the icon picker. The open flag is local, so the picker's visibility is
 * not stored in the view model.
 */
@Composable
fun AddCategoriesDialogIconSelector(
    viewModel: MyCategoriesViewModel
) {
    val context = LocalContext.current
    var executeIconDialog by remember { mutableStateOf(false) }
    val stateCategory by viewModel.editCategoryState.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                vibrate(context)
                playClickSound(context)
                executeIconDialog = true
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(stateCategory.category?.icon ?: R.drawable.ic_add_50),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .padding(top = 10.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(AppColors.darkGrey)
        )
        MyLittleText(
            text = stringResource(R.string.my_categories_add_icon),
            modifier = Modifier.padding(top = 5.dp),
            color = AppColors.darkGrey,
            fontWeight = FontWeight.Bold
        )
    }
    if (executeIconDialog) {
        // A chosen icon is merged into the current draft, or starts a new Category holding only
        // the icon. The picker then closes; dismissing it closes the picker without changing the
        // draft.
        AddCategoriesIconDialog(
            onDismiss = { executeIconDialog = false },
            onSaveIcon = {icon ->
                stateCategory.category?.let {
                    viewModel.setCategory(
                        category = it.copy(
                            icon = icon
                        )
                    )
                } ?: viewModel.setCategory(category = Category(icon = icon))
                executeIconDialog = false
            }
        )
    }
}

/**
 * Shows a square once any draft exists and the add icon otherwise. The image is tinted with the
 * draft's color string after parseColor. A draft with a name but no color, for example, shows a
 * square in the theme's onSecondary color.
 */
@Composable
fun AddCategoriesDialogColorSelector(
    viewModel: MyCategoriesViewModel
) {
    val context = LocalContext.current
    var executeColorDialog by remember { mutableStateOf(false) }
    val stateCategory by viewModel.editCategoryState.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                vibrate(context)
                playClickSound(context)
                executeColorDialog = true
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(
                id = if (stateCategory.category != null) R.drawable.ic_square_50 else R.drawable.ic_add_50
            ),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .padding(top = 10.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(
                color = stateCategory.category?.color?.let {
                    Color(parseColor(it))
                } ?: MaterialTheme.colorScheme.onSecondary
            )
        )
        MyLittleText(
            text = stringResource(R.string.my_categories_add_color),
            modifier = Modifier.padding(top = 5.dp),
            color = AppColors.darkGrey,
            fontWeight = FontWeight.Bold
        )
    }
    if (executeColorDialog) {
        // Same merge rule as the icon picker. The chosen color is copied into the draft, or starts
        // a new Category with only the color. The picker then closes.
        AddCategoriesColorDialog(
            onDismiss = { executeColorDialog = false },
            onSaveColor = {color ->
                stateCategory.category?.let {
                    viewModel.setCategory(
                        category = it.copy(
                            color = color
                        )
                    )
                } ?: run {
                    viewModel.setCategory(
                        category = Category(
                            color = color
                        )
                    )
                }
                executeColorDialog = false
            }
        )
    }
}

/**
 * Lists one button per level, each labeled with the number of words the draft holds for that
 * level. Tapping a button opens the word editor for that level.
 */
@Composable
fun AddCategoriesDialogCategoryWordsContainer(
    category: Category?,
    viewModel: MyCategoriesViewModel
) {
    val context = LocalContext.current
    // Holds the level key whose word editor is open. An empty string means none is open, and each
    // editor's onDismiss resets it to that empty string.
    var executeDialogListOfWords by remember { mutableStateOf("") }
    val stateCategory by viewModel.editCategoryState.collectAsStateWithLifecycle()
    // Set when no category is passed in, so the three levels are shown for a new one
    var showAllLevels by remember { mutableStateOf(false) }
    // The four flags start true so that no warning shows before a draft exists. After that, each
    // flag is recomputed on every recomposition from its list. For instance, a draft with easy
    // words only gets showMedium and showHard set to false, and both of those buttons then show
    // the red hint.
    var showEasy by remember { mutableStateOf(true) }
    var showMedium by remember { mutableStateOf(true) }
    var showHard by remember { mutableStateOf(true) }
    var showAi by remember { mutableStateOf(true) }
    stateCategory.category?.let {
        showEasy = it.easyLevel.isNotEmpty()
        showMedium = it.mediumLevel.isNotEmpty()
        showHard = it.hardLevel.isNotEmpty()
        showAi = it.aiLevel.isNotEmpty()
    }

    Column(
        modifier = Modifier
            .padding(top = 30.dp)
            .padding(bottom = 10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The layout is chosen from the passed category, not from the draft. An edited category
        // that already has AI words shows only the AI button; any other passed category shows the
        // three manual levels. Clearing the AI words during editing does not switch the layout.
        category?.let {
            if (category.aiLevel.isNotEmpty()) {
                AddCategoriesLevels(
                    level = "ai-level",
                    size = stateCategory.category?.aiLevel?.size ?: 0,
                    onClick = {
                        vibrate(context)
                        playClickSound(context)
                        executeDialogListOfWords = "ai-level"
                    },
                    isValid = showAi
                )
            } else {
                AddCategoriesLevels(
                    level = "easy-level",
                    size = stateCategory.category?.easyLevel?.size ?: 0,
                    onClick = {
                        vibrate(context)
                        playClickSound(context)
                        executeDialogListOfWords = "easy-level"
                    },
                    isValid = showEasy
                )
                AddCategoriesLevels(
                    level = "medium-level",
                    size = stateCategory.category?.mediumLevel?.size ?: 0,
                    onClick = {
                        vibrate(context)
                        playClickSound(context)
                        executeDialogListOfWords = "medium-level"
                    },
                    isValid = showMedium
                )
                AddCategoriesLevels(
                    level = "hard-level",
                    size = stateCategory.category?.hardLevel?.size ?: 0,
                    onClick = {
                        vibrate(context)
                        playClickSound(context)
                        executeDialogListOfWords = "hard-level"
                    },
                    isValid = showHard
                )
            }
        } ?: run {
            // For a new category the flag is set before the check below reads it. Nothing resets
            // it to false while this composable stays in the composition.
            showAllLevels = true
        }
        if (showAllLevels) {
            AddCategoriesLevels(
                level = "easy-level",
                size = stateCategory.category?.easyLevel?.size ?: 0,
                onClick = {
                    vibrate(context)
                    playClickSound(context)
                    executeDialogListOfWords = "easy-level"
                },
                isValid = showEasy
            )
            AddCategoriesLevels(
                level = "medium-level",
                size = stateCategory.category?.mediumLevel?.size ?: 0,
                onClick = {
                    vibrate(context)
                    playClickSound(context)
                    executeDialogListOfWords = "medium-level"
                },
                isValid = showMedium
            )
            AddCategoriesLevels(
                level = "hard-level",
                size = stateCategory.category?.hardLevel?.size ?: 0,
                onClick = {
                    vibrate(context)
                    playClickSound(context)
                    executeDialogListOfWords = "hard-level"
                },
                isValid = showHard
            )
        }
    }
    // Shows the word editor for the selected level. Its title is the draft's current name, and its
    // save callback copies the returned words into the matching level field of the draft, or of a
    // new Category when there is no draft.
    when (executeDialogListOfWords) {
        "easy-level" -> {
            AddCategoriesListOfWords(
                title = stateCategory.category?.name,
                level = "easy-level",
                onDismiss = {
                    executeDialogListOfWords = ""
                },
                onSaveListOfWords = {
                    (stateCategory.category ?: Category()).let { category ->
                        viewModel.setCategory(
                            category = category.copy(
                                easyLevel = it
                            )
                        )
                    }
                }
            )
            // This runs during composition on every recomposition while the editor is open. It
            // pushes the draft's current easy list into the view model, so words saved from the
            // editor are pushed again on the next pass.
            viewModel.setListOfWords(stateCategory.category?.easyLevel ?: emptyList())

        }
        "medium-level" -> {
            AddCategoriesListOfWords(
                title = stateCategory.category?.name,
                level = "medium-level",
                onDismiss = {
                    executeDialogListOfWords = ""
                },
                onSaveListOfWords = {
                    (stateCategory.category ?: Category()).let { category ->
                        viewModel.setCategory(
                            category = category.copy(
                                mediumLevel = it
                            )
                        )
                    }
                }
            )
            // Same as the easy branch: the draft's medium list is pushed to the view model on each
            // recomposition while this editor is open.
            viewModel.setListOfWords(stateCategory.category?.mediumLevel ?: emptyList())

        }
        "hard-level" -> {
            AddCategoriesListOfWords(
                title = stateCategory.category?.name,
                level = "hard-level",
                onDismiss = {
                    executeDialogListOfWords = ""
                },
                onSaveListOfWords = {
                    (stateCategory.category ?: Category()).let { category ->
                        viewModel.setCategory(
                            category = category.copy(
                                hardLevel = it
                            )
                        )
                    }
                }
            )
            // Same as the easy branch: the draft's hard list is pushed to the view model on each
            // recomposition while this editor is open.
            viewModel.setListOfWords(stateCategory.category?.hardLevel ?: emptyList())

        }
        "ai-level" -> {
            AddCategoriesListOfWords(
                title = stateCategory.category?.name,
                level = "ai-level",
                onDismiss = {
                    executeDialogListOfWords = ""
                },
                onSaveListOfWords = {
                    (stateCategory.category ?: Category()).let { category ->
                        viewModel.setCategory(
                            category = category.copy(
                                aiLevel = it
                            )
                        )
                    }
                }
            )
            // Same as the easy branch: the draft's AI list is pushed to the view model on each
            // recomposition while this editor is open.
            viewModel.setListOfWords(stateCategory.category?.aiLevel ?: emptyList())

        }
    }

}

/**
 * Maps a level key to its label resource and button colors, and returns the key through onClick.
 * Any key other than the three manual ones gets the AI label and the orange color.
 */
@Composable
fun AddCategoriesLevels(
    level: String,
    size: Int,
    onClick: (String) -> Unit,
    isValid: Boolean
) {
    val text = when (level) {
        "easy-level" -> R.string.charades_ai_list_easy_level
        "medium-level" -> R.string.charades_ai_list_medium_level
        "hard-level" -> R.string.charades_ai_list_hard_level

        else -> R.string.charades_ai_list_ai_level
    }
    val colors = when (level) {
        "easy-level" -> ButtonDefaults.buttonColors(
            containerColor = AppColors.easyGreen,
            contentColor = AppColors.darkGrey
        )
        "medium-level" -> ButtonDefaults.buttonColors(
            containerColor = AppColors.mediumYellow,
            contentColor = AppColors.darkGrey
        )
        "hard-level" -> ButtonDefaults.buttonColors(
            containerColor = AppColors.hardRed,
            contentColor = AppColors.darkGrey
        )
        else -> ButtonDefaults.buttonColors(
            containerColor = AppColors.orangeNew,
            contentColor = AppColors.darkGrey
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp)
            .padding(top = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label resource is formatted with the word count. With "easy-level" and size 12, the
        // easy label is filled in with 12.
        MyButtonInverseIcon(
            onClick = { onClick(level) },
            text = stringResource(text, size),
            colors = colors,
            intRes = R.drawable.ic_edit_50
        )
        // The red hint under the button appears only when the caller reports the level's list as
        // empty.
        if (!isValid) {
            MyLittleText(
                text = stringResource(R.string.my_categories_add_word_place_holder_please),
                color = AppColors.incorrectAnswer,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Shows delete only in edit mode and a save button labeled either edit or add. Delete passes the
 * category that was handed in, not the edited draft. Save checks the draft.
 */
@Composable
fun AddCategoriesDialogButtonAddOrEdit(
    category: Category?,
    onSaveCategory: (Category) -> Unit,
    onDeleteCategory: (Category) -> Unit,
    viewModel: MyCategoriesViewModel
) {
    val context = LocalContext.current
    val stateCategory by viewModel.editCategoryState.collectAsStateWithLifecycle()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
            .padding(bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        category?.let {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                MyButton(
                    onClick = {
                        vibrate(context)
                        playClickSound(context)
                        onDeleteCategory(category)
                    },
                    text = stringResource(R.string.my_categories_add_delete_category),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.hardRed,
                        contentColor = AppColors.darkGrey
                    ),
                    modifier = Modifier.width(100.dp)
                )
            }
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            MyButton(
                onClick = {
                    vibrate(context)
                    playClickSound(context)
                    stateCategory.category?.let {
                        // An AI category is saved once it has a name and AI words, even if its
                        // three manual levels are empty. Any other category needs a name plus
                        // words in all three levels. In every other case onSaveCategory is not
                        // called and a toast names the failed check.
                        if (it.aiLevel.isNotEmpty() && it.name.isNotEmpty()) {
                            onSaveCategory(it)
                        } else if (it.name.isNotEmpty() && it.easyLevel.isNotEmpty() && it.mediumLevel.isNotEmpty() && it.hardLevel.isNotEmpty()) {
                            onSaveCategory(it)
                        } else {
                            viewModel.setCategory(it)
                            // The name check wins the choice of message. A draft with an empty
                            // name gets the wrong-name toast even when its word lists are also
                            // empty.
                            viewModel.sendEvent(Event.Toast(if (it.name.isEmpty()) R.string.my_categories_add_wrong_name else R.string.my_categories_add_wrong_list))
                        }
                    } ?: run {
                        // With nothing entered yet, an empty Category becomes the edit state.
                        viewModel.setCategory(
                            category = Category()
                        )
                        // The empty draft from the line above gives later saves a category to
                        // check against, and this toast asks for a name.
                        viewModel.sendEvent(Event.Toast(R.string.my_categories_add_wrong_name))
                    }
                },
                text = if (category != null) stringResource(R.string.my_categories_add_edit_button) else stringResource(
                    R.string.my_categories_add_button
                ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.purpleStrong,
                    contentColor = Color.White
                ),
                modifier = Modifier.width(100.dp)
            )
        }
    }
}

/**
 * Previews the add-mode layout by passing a null category.
 */
@Preview
@Composable
fun AddCategoriesDialogPreview() {
    // dynamicColor is turned off, so the preview uses the theme's fixed colors.
    CharadesAiTheme(dynamicColor = false) {
        AddCategoriesDialog(
            category = null,
            onDismiss = {},
            onSaveCategory = {},
            onDeleteCategory = {}
        )
    }
}
