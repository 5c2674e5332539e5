/*
 * Singleton () -> Unit handler with an empty invoke, so calls change nothing.
 */
package com.obdavo.utils.generic_components

@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
object GenericNotificationPermissionDialogNoop : Function0<Unit> {

	override fun invoke() {
	}
}
