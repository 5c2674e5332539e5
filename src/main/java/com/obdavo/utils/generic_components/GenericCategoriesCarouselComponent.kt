/*
 * Shows a titled, horizontally scrolling block of category cards, or a retry prompt in its place
 * when the category list is empty. The top-level composable decides between the two by checking
 * whether the list is empty. The carousel groups categories into columns of six, three per row,
 * and remembers which card was tapped. That remembered category drives a dialog: the play dialog
 * when vip is true, otherwise an invitation dialog. Dismissing either dialog clears the selection.
 * The retry button navigates to Splash, clearing the back stack, but only if the view model
 * reports internet access.
 */
package com.obdavo.utils.generic_components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.obdavo.R
import com.obdavo.categories.domain.model.Category
import com.obdavo.categories.domain.model.GetFreeCategories
import com.obdavo.categories.presentation.CategoriesViewModel
import com.obdavo.navigation.Splash
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.playClickSound
import com.obdavo.utils.pre_play_component.DialogPrePlay
import com.obdavo.utils.vibrate

@Composable
fun GenericCategoriesCarouselComponent(
    viewModel: CategoriesViewModel,
    navController: NavController,
    navBottomController: NavController,
    title: String,
    vip: Boolean,
    categories: List<Category>,
) {
    // The title is always shown, even when the list is empty, so a failed load still shows the
    // header with a count of 0.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // title
        TitleCarouselCategories(
            title = title,
            size = categories.size
        )

        //check if categories are OK or were an error connecting with the app
        if (categories.isEmpty()) {
            // An empty list is treated as a failed connection rather than a category with no
            // items, so the retry prompt replaces the carousel entirely.
            ReconnectAppForProCategories(
                viewModel = viewModel,
                navController = navController,
            )
        } else {
            // carousel
            CarouselContainer(
                categories = categories,
                vip = vip,
                viewModel = viewModel,
                navController = navController,
                navBottomController = navBottomController,
            )
        }
    }
}

/**
 * Title for the categories.
 */
@Composable
private fun TitleCarouselCategories(
    title: String,
    size: Int
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp,),
        contentAlignment = Alignment.TopStart,
    ) {
        // The count is appended in parentheses, for example title "Free" with 8 categories renders
        // as "Free (8)".
        MyTitleText(
            text = "$title ($size)",
            fontSize = 22.sp,
            color = Color.White,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Reconnect with the app if the connection to pro categories was not successful.
 */
@Composable
private fun ReconnectAppForProCategories(
    viewModel: CategoriesViewModel,
    navController: NavController
) {
    // Context is read here during composition because the onClick lambda runs outside composition,
    // where LocalContext cannot be accessed.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(bottom = 20.dp)
    ) {
        // title
        MyTitleText(
            text = stringResource(id = R.string.categories_title_error_pro_categories_connection),
            fontSize = 17.sp,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .padding(horizontal = 25.dp)
                .padding(top = 10.dp)
        )
        // button
        MyButton(
            onClick = {
                vibrate(context)
                playClickSound(context)
                if (viewModel.isInternetAvailable(context)) {
                    // Navigation happens only when online; offline, the tap still vibrates and
                    // plays the click sound but does nothing else. Popping up to 0 inclusively
                    // empties the whole back stack, so Splash becomes the root and Back cannot
                    // return to this screen.
                    navController.navigate(Splash) {
                        popUpTo(0) { inclusive = true }
                    }
                }
            },
            text = stringResource(id = R.string.categories_text_error_pro_categories_button),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.purpleStrong,
                contentColor = Color.White
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 90.dp)
                .padding(top = 10.dp)
        )
    }
}

/**
 * Show the carousel of the categories in columns of two rows with up to 3 cards each.
 */
@Composable
private fun CarouselContainer(
    categories: List<Category>,
    vip: Boolean,
    viewModel: CategoriesViewModel,
    navController: NavController,
    navBottomController: NavController,
) {
    // Remembered so the horizontal scroll position survives recompositions of the carousel.
    val scrollState = rememberScrollState()
    // The tapped category, or null when no dialog is open; assigning it triggers recomposition,
    // which shows the dialog below.
    var selectedCategory: Category? by remember { mutableStateOf(null) }

    // show the category or a generic vip dialog
    selectedCategory?.let {
        // The vip flag alone picks the dialog: true opens the play dialog for the tapped category,
        // while false shows the same invitation dialog whichever card was tapped. Both dialogs
        // reset the selection to null on dismiss so they close.
        if (vip) {
            DialogPrePlay(
                category = it,
                onDismiss = {
                    selectedCategory = null
                },
                navController = navController,
                bottomNavController = navBottomController,
            )
        } else {
            GenericVipInvitationDialog(
                onDismiss = {
                    selectedCategory = null
                },
                navBottomController = navBottomController,
            )
        }
    }

    //show the carousel grid
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState)
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each chunk of up to six categories becomes one column of two rows. For example, 8
        // categories give chunks of 6 and 2: the second column has two cards on top and an empty
        // bottom row.
        categories.chunked(6).forEach { chunk ->
            Column {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The first three of the chunk fill the top row; a chunk with fewer than three
                    // fills only part of it.
                    chunk.take(3).forEach { category ->
                        CarouselCard(
                            category = category,
                            isVip = vip,
                            isFromMyCategories = false,
                            onPlayOrEdit = { selectedCategory = category }
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Everything after the first three, at most three since chunks hold six, goes
                    // to the bottom row; this row is empty when the chunk has three or fewer.
                    chunk.drop(3).forEach { category ->
                        CarouselCard(
                            category = category,
                            isVip = vip,
                            isFromMyCategories = false,
                            onPlayOrEdit = { selectedCategory = category }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Generic Preview carousel categories component.
 */
@Preview
@Composable
fun GenericCategoriesCarouselComponentPreview() {
    // The preview gets its view model through Hilt and its own navigation controllers, so the
    // component renders with real types rather than fakes.
    val viewModel = hiltViewModel<CategoriesViewModel>()
    val navController = rememberNavController()
    val navBottomController = rememberNavController()
    CharadesAiTheme {
        val title = stringResource(id = R.string.categories_title_free)
        // The free category list is passed with vip false, so tapping any card in the preview
        // opens the invitation dialog, not the play dialog.
        val categories = GetFreeCategories()

        GenericCategoriesCarouselComponent(
            viewModel = viewModel,
            navController = navController,
            navBottomController = navBottomController,
            title = title,
            vip = false,
            categories = categories,
        )
    }
}
