/*
 * Shows a modal dialog in which the user picks a category colour from a fixed palette.
 * AddCategoriesColorDialog puts a white rounded card inside a Compose Dialog, and the card content
 * stacks a title, a four-column grid of tinted squares built from selectedColors and a cancel
 * button. A tap on a square gives haptic and sound feedback, then passes that colour's string to
 * onSaveColor. The dialog stays up while it is composed, so hiding it after a save or a dismiss is
 * left to the caller.
 */
package com.obdavo.my_categories.presentation.my_categories_component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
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
import com.obdavo.R
import com.obdavo.my_categories.domain.model.selectedColors
import com.obdavo.my_categories.presentation.MyCategoriesViewModel
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.generic_components.MyTitleText
import com.obdavo.utils.parseColor
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

/**
 * Compose calls onDismiss on a back press or a tap outside the card; the view model defaults to
 * the Hilt-provided instance.
 */
@Composable
fun AddCategoriesColorDialog(
    onDismiss: () -> Unit,
    onSaveColor: (String) -> Unit,
    viewModel: MyCategoriesViewModel = hiltViewModel()
) {
    Dialog(
        onDismissRequest = onDismiss
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
            shape = RoundedCornerShape(20.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 20.dp,
                pressedElevation = 25.dp
            ),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            )
        ) {
            // The arguments are positional, and this function takes onSaveColor before onDismiss,
            // the reverse of the outer signature; swapping them would make a colour tap cancel the
            // dialog.
            AddCategoriesColorDialogCardContent(
                onSaveColor,
                onDismiss,
                viewModel
            )
        }
    }
}

/**
 * The colour dialog's content: title, colour grid and a cancel button.
 */
@Composable
fun AddCategoriesColorDialogCardContent(
    onSaveColor: (String) -> Unit,
    onDismiss: () -> Unit,
    viewModel: MyCategoriesViewModel
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(top = 20.dp, bottom = 15.dp)
    ) {
        AddCategoriesColorTitle()
        Spacer(modifier = Modifier.height(15.dp))
        // The grid receives only onSaveColor, so picking a colour never triggers onDismiss here.
        AddCategoriesColorContainer(onSaveColor, viewModel)
        CancelButton(onDismiss)
    }
}

@Composable
fun AddCategoriesColorTitle(
) {
    // The title text comes from a string resource, so it follows the device locale.
    MyTitleText(
        stringResource(R.string.my_categories_add_color_title),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        color = AppColors.darkGrey
    )
}
@Composable
fun AddCategoriesColorContainer(
    onSaveColor: (String) -> Unit,
    viewModel: MyCategoriesViewModel
) {
    // The fixed 300dp height gives the lazy grid a bounded area inside the column; with about 80dp
    // per row, roughly three and three-quarter rows show and the rest scroll.
    LazyVerticalGrid(
        modifier = Modifier
            .height(300.dp)
            .padding(horizontal = 15.dp)
            .padding(bottom = 15.dp),
        columns = GridCells.Fixed(4),
        ) {
        // The callback receives the raw palette string, not the parsed Color, so the caller stores
        // the same text used for tinting.
        itemsIndexed(selectedColors){ index, color ->
            AddCategoriesColorCustomCard(
                color = color,
                onColorSelected = {
                    onSaveColor(color)
                }
            )
        }
    }
}
@Composable
fun AddCategoriesColorCustomCard(
    color: String,
    onColorSelected: () -> Unit,
) {
    // The context is read during composition because the click lambda runs outside it and cannot
    // read LocalContext.
    val context = LocalContext.current
    Image(
        painter = painterResource(R.drawable.ic_square_50),
        contentScale = ContentScale.Fit,
        contentDescription = null,
        modifier = Modifier
            .size(80.dp)
            .padding(top = 10.dp)
            .clickable(
                onClick = {
                    vibrate(context)
                    playClickSound(context)
                    onColorSelected()
                }
            ),
        // The square drawable is tinted with the selectable color
        colorFilter = ColorFilter.tint(
            Color(
                color.parseColor()
            )
        ),
    )
}




@Preview(showBackground = false)
@Composable
fun AddCategoriesColorDialogPreview() {
    // The theme wraps an empty body, so this preview draws nothing of the dialog.
    CharadesAiTheme(dynamicColor = false) {
    }
}
