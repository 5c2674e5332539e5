/*
 * Shows a modal picker in which the user taps one icon from a fixed grid, and hands that icon's
 * Int resource id to the caller. AddCategoriesIconDialog builds a white card holding a title, the
 * icon grid and a cancel button. The grid draws one clickable image per entry of selectedIcons.
 * Each tap vibrates, plays a click sound and passes that icon's id to onSaveIcon. The dialog never
 * closes itself after a pick or a cancel; whether it stays shown is decided by the caller through
 * onSaveIcon and onDismiss.
 */
package com.obdavo.my_categories.presentation.my_categories_component

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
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
import com.obdavo.my_categories.domain.model.selectedIcons
import com.obdavo.my_categories.presentation.MyCategoriesViewModel
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.MyButton
import com.obdavo.utils.generic_components.MyNormalText

/**
 * When no model is passed, hiltViewModel() supplies one, so the dialog has to run inside a
 * Hilt-enabled host in that case.
 */
@Composable
fun AddCategoriesIconDialog(
    onDismiss: () -> Unit,
    onSaveIcon: (Int) -> Unit,
    model: MyCategoriesViewModel = hiltViewModel()
) {
    // onDismissRequest fires on a back press or a tap outside the card, so onDismiss covers those
    // cases as well as the cancel button.
    Dialog(
        onDismissRequest = onDismiss
    ) {
        // fillMaxWidth comes before the 30dp horizontal padding, so the card is the dialog width
        // minus 60dp in total.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 20.dp,
                pressedElevation = 25.dp
            )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(top = 20.dp, bottom = 15.dp)
            ) {
                AddCategoriesIconTitle()
                Spacer(modifier = Modifier.height(15.dp))
                // The grid has a fixed height of 300dp, so the cancel button below it stays in
                // place however many icons there are.
                AddCategoriesIconContainer(onSaveIcon, model)
                CancelButton(onDismiss)
            }
        }
    }
}

@Composable
fun AddCategoriesIconTitle() {
    MyNormalText(
        stringResource(R.string.my_categories_add_icon_title),
        fontSize = 20.sp,
        color = AppColors.darkGrey,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun AddCategoriesIconContainer(
    onSaveIcon: (Int) -> Unit,
    model: MyCategoriesViewModel
) {
    // Four fixed columns fill row by row; for example, 10 icons give rows of 4, 4 and 2. Rows that
    // don't fit in the 300dp height scroll inside the grid.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier
            .height(300.dp)
            .padding(horizontal = 10.dp)
            .padding(bottom = 15.dp),
        contentPadding = PaddingValues(8.dp)
    ) {
        // Each entry of selectedIcons is handed to painterResource, so every entry must be a
        // drawable resource id.
        items(selectedIcons.size) { index ->
            val icon = selectedIcons[index]
            // The lambda captures this cell's icon, so a tap reports exactly the id that was
            // drawn.
            AddCategoriesIconCustomCard(
                icon = icon,
                onIconSelected = { onSaveIcon(icon) }
            )
        }
    }
}

@Composable
fun AddCategoriesIconCustomCard(
    icon: Int,
    onIconSelected: () -> Unit
) {
    val context = LocalContext.current
    // clickable comes after padding in the modifier chain, so only the inner 66dp of each 80dp
    // cell responds to taps. Vibration and sound run before onIconSelected, so the feedback
    // happens whatever the caller then does. The darkGrey tint recolours every icon the same way.
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier
            .size(80.dp)
            .padding(7.dp)
            .clickable(
                onClick = {
                    vibrate(context)
                    playClickSound(context)
                    onIconSelected()
                }
            ),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(AppColors.darkGrey)
    )
}

/**
 * Closes a picker dialog without choosing anything.
 */
@Composable
fun CancelButton(onDismiss: () -> Unit) {
    val context = LocalContext.current
    // The feedback calls run before onDismiss, in the same order as an icon tap.
    MyButton(
        onClick = {
            vibrate(context)
            playClickSound(context)
            onDismiss()
        },
        text = stringResource(id = R.string.categories_dialog_subscription_cancel),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.purpleStrong,
            contentColor = Color.White
        ),
        modifier = Modifier.width(170.dp)
    )
}

// Previews in the light and the dark theme.
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewDarkLight

/**
 * PreviewDarkLight renders this preview twice, once in light mode and once in night mode.
 */
@PreviewDarkLight
@Composable
fun AddCategoriesIconDialogPreview() {
    CharadesAiTheme(dynamicColor = false) {
    }
}
