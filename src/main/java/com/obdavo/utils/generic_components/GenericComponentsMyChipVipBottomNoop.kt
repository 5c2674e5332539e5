/*
 * Stateless singleton usable as a () -> Unit handler that ignores every call.
 */
package com.obdavo.utils.generic_components

@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
object GenericComponentsMyChipVipBottomNoop : Function0<Unit> {

	override fun invoke() {
	}
}
