/*
 * Singleton () -> Unit handler whose invoke body is empty, so calls do nothing.
 */
package com.obdavo.utils.generic_components

@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
object GenericLanguageDialogNoop : Function0<Unit> {

	override fun invoke() {
	}
}
