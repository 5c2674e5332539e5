package com.obdavo.my_categories.presentation.my_categories_component

import com.obdavo.categories.domain.model.Category

/**
 * Handles the save action for the Add/Edit Category Dialog.
 *
 * This class invokes the provided save callback with the given category
 * and then triggers the dismiss callback to close the dialog.
 *
 * @property onSaveCategory Callback invoked when saving a [Category].
 * @property onDismiss Callback invoked to close the dialog.
 */
internal class AddCategoriesDialogSaveAction(
    private val onSaveCategory: (Category) -> Unit,
    private val onDismiss: () -> Unit
) : (Category) -> Unit {

    /**
     * Saves the given [category] and closes the dialog.
     *
     * @param category The category being saved.
     */
    override operator fun invoke(
        category: Category
    ) {
        // The save callback returns before the dismiss callback runs. If the save throws, the
        // dismiss never runs and the dialog stays open.
        onSaveCategory.invoke(category)
            .also { onDismiss.invoke() }
    }
}
