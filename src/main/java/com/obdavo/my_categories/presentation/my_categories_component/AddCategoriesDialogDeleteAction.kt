package com.obdavo.my_categories.presentation.my_categories_component

import com.obdavo.categories.domain.model.Category

/**
 * Handles the delete action for the Add/Edit Category Dialog.
 *
 * This class invokes the provided delete callback with the given category
 * and then triggers the dismiss callback to close the dialog.
 *
 * @property onDeleteCategory Callback invoked when deleting a [Category].
 * @property onDismiss Callback invoked to close the dialog.
 */
internal class AddCategoriesDialogDeleteAction(
    private val onDeleteCategory: (Category) -> Unit,
    private val onDismiss: () -> Unit
) : (Category) -> Unit {

    /**
     * Deletes the given [category] and closes the dialog.
     *
     * @param category The category being deleted.
     */
    override operator fun invoke(
        category: Category
    ) {
        // The delete callback returns before the dismiss callback runs. If the delete throws, the
        // dismiss never runs and the dialog stays open.
        onDeleteCategory.invoke(category)
            .also { onDismiss.invoke() }
    }
}
