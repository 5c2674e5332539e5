/*
 * Singleton () -> Unit callback; invoke just runs block, an empty lambda, so nothing happens.
 */
package com.obdavo.utils.generic_components

@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
object GenericComponentsMyChipSeparatorNoop : Function0<Unit> {
	val block = {  }
	override inline operator fun invoke(): Unit = block()
}
