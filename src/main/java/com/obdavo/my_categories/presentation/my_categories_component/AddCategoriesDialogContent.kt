package com.obdavo.my_categories.presentation.my_categories_component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obdavo.categories.domain.model.Category
import com.obdavo.my_categories.presentation.MyCategoriesViewModel

/**
 * Builds the main content of the "Add/Edit Category" dialog.
 *
 * This class is responsible for rendering all UI sections within
 * the dialog, including the category name, icon/color selection,
 * category words, and action buttons.
 *
 * It handles both **add** and **edit** modes using the provided callbacks.
 *
 * @property category The currently selected or edited [Category].
 * @property viewModel The [MyCategoriesViewModel] providing category state and update handlers.
 * @property onSaveCategory Callback triggered when saving a category.
 * @property onDismiss Callback fired to dismiss the dialog.
 * @property onDeleteCategory Callback invoked when deleting a category.
 */
internal class AddCategoriesDialogContent(
    private val category: Category,
    private val viewModel: MyCategoriesViewModel,
    private val onSaveCategory: (Category) -> Unit,
    private val onDismiss: () -> Unit,
    private val onDeleteCategory: (Category) -> Unit
) : @Composable (ColumnScope) -> Unit {

    /**
     * Renders the vertical layout of the dialog content:
     * - Category name input
     * - Icon and color picker
     * - Category words
     * - Action buttons (add/edit and delete)
     */
    @Composable
    override fun invoke(
        columnScope: ColumnScope
    ) {
        // Fills the dialog width with 10dp of vertical padding and centers the column inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 10.dp
                ),
            contentAlignment = Alignment.Center
        ) {

            // The call order below sets the top-to-bottom order of the sections.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                AddCategoriesDialogAddName(
                    category = category,
                    viewModel = viewModel
                )

                // Receives no category, so icon and color come only from the view model.
                AddCategoriesDialogIconAndColor(
                    viewModel = viewModel
                )

                AddCategoriesDialogCategoryWordsContainer(
                    category = category,
                    viewModel = viewModel
                )

                // Both actions close the dialog after running their callback
                AddCategoriesDialogButtonAddOrEdit(
                    category = category,
                    onSaveCategory = remember(onSaveCategory, onDismiss) {
                        // Keyed on both callbacks, so the same action is reused across
                        // recompositions and rebuilt only when either callback changes.
                        AddCategoriesDialogSaveAction(onSaveCategory, onDismiss)
                    },
                    onDeleteCategory = remember(onDeleteCategory, onDismiss) {
                        // Keyed on both callbacks, so the same action is reused across
                        // recompositions and rebuilt only when either callback changes.
                        AddCategoriesDialogDeleteAction(onDeleteCategory, onDismiss)
                    },
                    viewModel = viewModel
                )
            }
        }
    }
}
