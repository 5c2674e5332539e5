/*
 * Singleton (String) -> Unit callback that accepts a language code and discards it.
 */
package com.obdavo.utils.generic_components

@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
object GenericLanguageDialogIgnore : Function1<String, Unit> {

	override fun invoke(shortLanguageCode: String) {
	}
}
