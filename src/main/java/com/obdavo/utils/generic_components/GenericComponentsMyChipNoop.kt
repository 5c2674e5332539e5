/*
 * Singleton () -> Unit callback whose invoke does nothing when called.
 */
package com.obdavo.utils.generic_components

@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
object GenericComponentsMyChipNoop: Function0<Unit> {

	override fun invoke() {
	}
}
