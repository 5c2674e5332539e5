/*
 * Holds an offer id with its discount and original price, both kept as strings.
 */
package com.obdavo.vip.domain.model

data class VipOffer(
    val id: String,
    val discount: String,
    val originalPrice: String,
)
