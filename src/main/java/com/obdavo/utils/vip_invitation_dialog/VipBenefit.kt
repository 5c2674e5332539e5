package com.obdavo.utils.vip_invitation_dialog

/**
 * Single benefit line item of the VIP invitation dialog.
 *
 * @property emoji  Emoji shown for the benefit.
 * @property label  Short benefit text.
 */
internal data class VipBenefit(
    val emoji: String,
    val label: String,
)
