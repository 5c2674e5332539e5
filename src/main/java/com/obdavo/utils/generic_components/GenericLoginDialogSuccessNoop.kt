/*
 * Singleton zero-argument callback; invoke returns at once without side effects.
 */
package com.obdavo.utils.generic_components

@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
object GenericLoginDialogSuccessNoop : Function0<Unit> {

	override fun invoke() {
	}
}
