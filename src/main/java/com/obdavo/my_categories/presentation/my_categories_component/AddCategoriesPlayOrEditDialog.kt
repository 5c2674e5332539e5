/*
 * Shows a modal dialog for one category: a card tinted with the category's colour, its icon, and
 * two buttons. The dialog does not act on the choice itself. Each button first calls vibrate and
 * playClickSound with the current context. It then reports the choice through onOptionSelected as
 * the string "play-option" or "edit-option". Closing the dialog is left to the caller, which hears
 * about outside taps or back presses through onDismiss.
 */
package com.obdavo.my_categories.presentation.my_categories_component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.obdavo.R
import com.obdavo.categories.domain.model.Category
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.parseColor
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.MyButton

@Composable
fun AddCategoriesPlayOrEditDialog(
    category: Category,
    onDismiss: () -> Unit,
    onOptionSelected: (String) -> Unit
) {
    // Picking an option never calls onDismiss, so the caller must hide the dialog itself after
    // handling onOptionSelected, or the dialog stays on screen.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier
                .width(200.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 20.dp,
                pressedElevation = 25.dp
            ),
            colors = CardDefaults.cardColors(
                containerColor = Color(parseColor(category.color))
            ),
            shape = RoundedCornerShape(20.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AddCategoriesPlayOrEditIcon(category)
                // These two strings are the only contract with the caller, so renaming either one
                // means updating whatever code compares against them.
                AddCategoriesPlayOrEditPlayButton { onOptionSelected("play-option") }
                AddCategoriesPlayOrEditEditButton { onOptionSelected("edit-option") }
            }
        }
    }
}

@Composable
fun AddCategoriesPlayOrEditIcon(category: Category){
    // category.icon must be a drawable resource id, because painterResource resolves it. Top
    // padding is applied after size, so it comes out of the 50dp box and leaves 35dp of height for
    // the painter.
    Icon(
        modifier = Modifier
            .size(50.dp)
            .padding(top = 15.dp),
        painter = painterResource(id = category.icon),
        contentDescription = null,
        tint = Color.White
    )
}

@Composable
fun AddCategoriesPlayOrEditPlayButton(onOptionSelected: () -> Unit){
    // The context is read during composition and captured by the onClick lambda below.
    val context = LocalContext.current

    MyButton(
        onClick = {
            vibrate(context)
            playClickSound(context)
            onOptionSelected()
        },
        text = stringResource(R.string.my_categories_add_play),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.purpleStrong,
            contentColor = Color.White
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 50.dp)
            .padding(top = 10.dp)
    )
}

@Composable
fun AddCategoriesPlayOrEditEditButton(onOptionSelected: () -> Unit) {
    val context = LocalContext.current

    // Edit button
    MyButton(
        onClick = {
            vibrate(context)
            playClickSound(context)
            onOptionSelected()
        },
        text = stringResource(R.string.my_categories_add_edit_button),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.purpleNew,
            contentColor = AppColors.darkGrey
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 50.dp)
            .padding(top = 10.dp, bottom = 10.dp)
    )
}

/**
 * Renders the dialog with a sample category and no-op callbacks, so it can be checked without app
 * state.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun AddCategoriesPlayOrEditDialogPreview(){
    CharadesAiTheme(dynamicColor = false) {
        val selectedCategory =
            Category(
                name = "Música",
                icon = R.drawable.auto_music,
                color = "#FF5733"
            )

        Surface(
        ){
            AddCategoriesPlayOrEditDialog(
                category = selectedCategory,
                onDismiss = {},
                onOptionSelected = {}
            )
        }
    }
}
