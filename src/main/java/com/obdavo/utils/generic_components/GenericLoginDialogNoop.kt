/*
 * Stateless singleton satisfying () -> Unit; invoking it performs no action.
 */
package com.obdavo.utils.generic_components

@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
object GenericLoginDialogNoop : Function0<Unit> {

	override fun invoke() {
	}
}
