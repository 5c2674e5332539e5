/*
 * Holds one notification benefit's emoji, title and subtitle text.
 */
package com.obdavo.utils.generic_components

private data class NotificationBenefit(
    val emoji: String,
    val title: String,
    val subtitle: String
)
