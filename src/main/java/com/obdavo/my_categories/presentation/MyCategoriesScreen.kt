/*
 * The screen collects the user's categories from MyCategoriesViewModel and lays them out as cards.
 * Three local states choose the open dialog: an add/edit flag, the category being edited, and the
 * category to play. The add button opens AddCategoriesDialog with no category, while a card's edit
 * option opens it with that card's category. Save passes the edited category along so the view
 * model can tell an edit from a new one. The play option opens the pre-play dialog, marked as AI
 * when the category has an AI level.
 */
package com.obdavo.my_categories.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.obdavo.R
import com.obdavo.categories.domain.model.Category
import com.obdavo.my_categories.presentation.my_categories_component.AddCategoriesDialog
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.generic_components.CarouselCard
import com.obdavo.utils.generic_components.MyButton
import com.obdavo.utils.generic_components.MyNormalText
import com.obdavo.utils.playClickSound
import com.obdavo.utils.pre_play_component.DialogPrePlay
import com.obdavo.utils.vibrate

/**
 * The "my categories" tab: the user's own categories as cards, a button that opens the dialog to
 * create one, and per card the choice to play it (pre-play dialog) or edit it (the same dialog).
 */
@Composable
fun MyCategoriesScreen(
    navController: NavController,
    navBottomController: NavController,
    innerPadding: PaddingValues,
    viewModel: MyCategoriesViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Collection pauses while the screen is below the started state and resumes with the latest
    // list.
    val myCategories by viewModel.myCategories.collectAsStateWithLifecycle()
    // The add/edit dialog is open while executeAddDialog is true; editCategory is null for a new one.
    var executeAddDialog by remember { mutableStateOf(false) }
    var editCategory: Category? by remember { mutableStateOf(null) }
    // A non-null value shows DialogPrePlay; dismissing it sets the value back to null.
    var playCategory: Category? by remember { mutableStateOf(null) }

    // An infinite end offset is drawn at the far corner, making the gradient diagonal across the
    // screen. The transparent container lets it show through the Scaffold.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    colors = listOf(AppColors.purpleStrong, AppColors.greenNew),
                    start = Offset(0f, 0f),
                    end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                )
            ),
        containerColor = Color.Transparent,
        topBar = MyCategoriesScreenSlots.topBar
    ) { topPadding ->
        CharadesAiTheme(dynamicColor = false) {
            // Only the top padding is applied here; the bottom is handled by the Spacer at the end
            // of the column.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = topPadding.calculateTopPadding())
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                MyNormalText(
                    text = stringResource(R.string.my_categories_copy),
                    modifier = Modifier.padding(horizontal = 25.dp),
                    fontSize = 18.sp,
                    color = Color.White
                )
                // editCategory is reset before opening, so a card edited earlier never fills the
                // add dialog.
                MyButton(
                    onClick = {
                        vibrate(context)
                        playClickSound(context)
                        editCategory = null
                        executeAddDialog = true
                    },
                    text = stringResource(R.string.my_categories_add_button),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White,
                        contentColor = AppColors.purpleStrong
                    ),
                    modifier = Modifier.padding(vertical = 20.dp),
                    intRes = R.drawable.ic_add_50
                )
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Every card is shown with isVip true. Option strings other than "play-option"
                    // and "edit-option" fall through the when and do nothing.
                    myCategories.forEach { category ->
                        CarouselCard(
                            category = category,
                            isVip = true,
                            isFromMyCategories = true,
                            onPlayOrEdit = { option ->
                                when (option) {
                                    "play-option" -> playCategory = category
                                    "edit-option" -> {
                                        // The category is set in the same click as the flag, so
                                        // the dialog opens already holding the category to edit.
                                        editCategory = category
                                        executeAddDialog = true
                                    }
                                }
                            }
                        )
                    }
                }
                // Keeps the last cards clear of the bottom navigation bar.
                Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding()))
            }
        }
    }

    // The dialog is drawn outside the Scaffold and closes after save or delete. Dismissing leaves
    // editCategory set, but the add button resets it before the next opening.
    if (executeAddDialog) {
        AddCategoriesDialog(
            category = editCategory,
            onDismiss = { executeAddDialog = false },
            onSaveCategory = {
                viewModel.saveCategory(category = it, editedCategory = editCategory)
                executeAddDialog = false
            },
            onDeleteCategory = {
                viewModel.deleteCategory(category = it)
                executeAddDialog = false
            },
            viewModel = viewModel
        )
    }
    // isFromAi depends only on whether aiLevel is non-empty.
    playCategory?.let {
        DialogPrePlay(
            category = it,
            onDismiss = { playCategory = null },
            navController = navController,
            bottomNavController = navBottomController,
            isFromAi = it.aiLevel.isNotEmpty()
        )
    }
}
