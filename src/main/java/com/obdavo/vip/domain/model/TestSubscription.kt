/*
 * Builds hard-coded Subscription lists in memory, choosing the set by the level passed in. Nothing
 * is fetched or cached, so each call creates fresh objects. The function has to be @Composable
 * because stringResource, which supplies each card's name, can only run during composition;
 * callers must therefore invoke it from composable code, and the names follow the current locale.
 * The period values are literals rather than resources, so their wording is mixed and never
 * translated. Every entry uses periodOffer = null and typeOfPurchase "purchase-prepaid". In
 * branches 1 to 3, each entry's type equals the level.
 */
package com.obdavo.vip.domain.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obdavo.R

// Sample plans for a VIP level; any other level returns every plan.
@Composable
fun getSubscription(level: Int): List<Subscription> {
    // The when matches level by exact value, so only 1, 2 and 3 pick a single level's list. Zero,
    // negative numbers or anything above 3 all fall through to the combined nine-entry list, never
    // to an empty list or an error.
    return when (level) {
        // Level 1 yields a single entry whose price text "$.99" differs from priceOrder 0.79. Here
        // priceOrder follows priceDiscount "$.79" instead, and discount 20 matches that cut, since
        // 0.99 × 0.80 = 0.792, which rounds to 0.79.
        1 -> {
            // This entry's period is "Year", while the type-1 entry in the fallback list has
            // period "Forever" and priceOrder 0.99 with no discount. The level-1 data a caller
            // receives therefore depends on which branch is taken.
            listOf(
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_basic_level_title_card),
                    period = "Year",
                    periodOffer = null,
                    type = 1,
                    price = "$.99",
                    priceOrder = 0.79,
                    priceDiscount = "$.79",
                    discount = 20,
                    typeOfPurchase = "purchase-prepaid",
                ),
            )
        }

        // Level 2 returns four entries in ascending priceOrder (1.99, 1.99, 9.99, 24.99). Only the
        // entry named by vip_pro_level_title_card_month carries a discount: price "$2.99",
        // priceDiscount "$1.99", discount 33 and priceOrder 1.99, since 1.99 / 2.99 ≈ 0.666, about
        // a third off.
        2 -> {
            // The fallback list repeats these four type-2 names, but there the month-named entry
            // has priceOrder 2.99 with no discount, and the year-named entry's period is "Anual"
            // instead of "Year".
            listOf(

                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_pro_level_title_card_week),
                    period = "Semanal",
                    periodOffer = null,
                    type = 2,
                    price = "$1.99",
                    priceOrder = 1.99,
                    typeOfPurchase = "purchase-prepaid",
                ),
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_pro_level_title_card_month),
                    period = "Mensual",
                    periodOffer = null,
                    type = 2,
                    price = "$2.99",
                    priceOrder = 1.99,
                    priceDiscount = "$1.99",
                    discount = 33,
                    typeOfPurchase = "purchase-prepaid",
                ),
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_pro_level_title_card_year),
                    period = "Year",
                    periodOffer = null,
                    type = 2,
                    price = "$9.99",
                    priceOrder = 9.99,
                    typeOfPurchase = "purchase-prepaid",
                ),
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_pro_level_title_card_forever),
                    period = "Forever",
                    periodOffer = null,
                    type = 2,
                    price = "$24.99",
                    priceOrder = 24.99,
                    typeOfPurchase = "purchase-prepaid",
                ),
            )


        }

        // Level 3 returns four entries with no discounts, so priceOrder equals the number in each
        // price string: 1.99, 3.99, 9.99 and 79.99, already in ascending order.
        3 -> {
            // Compared with the fallback list's type-3 entries, only the first period differs, "3
            // Days" here and "3 Dias" there; all other fields match.
            listOf(
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_ai_level_title_card_3_days),
                    period = "3 Days",
                    periodOffer = null,
                    type = 3,
                    price = "$1.99",
                    priceOrder = 1.99,
                    typeOfPurchase = "purchase-prepaid",
                ),
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_ai_level_title_card_week),
                    period = "Semanal",
                    periodOffer = null,
                    type = 3,
                    price = "$3.99",
                    priceOrder = 3.99,
                    typeOfPurchase = "purchase-prepaid",
                ),
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_ai_level_title_card_month),
                    period = "Mensual",
                    periodOffer = null,
                    type = 3,
                    price = "$9.99",
                    priceOrder = 9.99,
                    typeOfPurchase = "purchase-prepaid",
                ),
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_ai_level_title_card_year),
                    period = "Anual",
                    periodOffer = null,
                    type = 3,
                    price = "$79.99",
                    priceOrder = 79.99,
                    typeOfPurchase = "purchase-prepaid",
                ),
            )
        }

        else -> {
            // Combines one type-1 entry, four type-2 entries and four type-3 entries, in that
            // order. None has priceDiscount or discount, so priceOrder always equals the number in
            // the price text. A caller can filter this list by type to get one level's plans, but
            // the result is not identical to the matching branch above; for example, the type-1
            // entry here is "Forever" at 0.99.
            listOf(
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_basic_level_title_card),
                    period = "Forever",
                    periodOffer = null,
                    type = 1,
                    price = "$0.99",
                    priceOrder = 0.99,
                    typeOfPurchase = "purchase-prepaid"
                ),
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_pro_level_title_card_week),
                    period = "Semanal",
                    periodOffer = null,
                    type = 2,
                    price = "$1.99",
                    priceOrder = 1.99,
                    typeOfPurchase = "purchase-prepaid"
                ),
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_pro_level_title_card_month),
                    period = "Mensual",
                    periodOffer = null,
                    type = 2,
                    price = "$2.99",
                    priceOrder = 2.99,
                    typeOfPurchase = "purchase-prepaid"
                ),
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_pro_level_title_card_year),
                    period = "Anual",
                    periodOffer = null,
                    type = 2,
                    price = "$9.99",
                    priceOrder = 9.99,
                    typeOfPurchase = "purchase-prepaid"
                ),
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_pro_level_title_card_forever),
                    period = "Forever",
                    periodOffer = null,
                    type = 2,
                    price = "$24.99",
                    priceOrder = 24.99,
                    typeOfPurchase = "purchase-prepaid"
                ),
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_ai_level_title_card_3_days),
                    period = "3 Dias",
                    periodOffer = null,
                    type = 3,
                    price = "$1.99",
                    priceOrder = 1.99,
                    typeOfPurchase = "purchase-prepaid"
                ),
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_ai_level_title_card_week),
                    period = "Semanal",
                    periodOffer = null,
                    type = 3,
                    price = "$3.99",
                    priceOrder = 3.99,
                    typeOfPurchase = "purchase-prepaid"
                ),
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_ai_level_title_card_month),
                    period = "Mensual",
                    periodOffer = null,
                    type = 3,
                    price = "$9.99",
                    priceOrder = 9.99,
                    typeOfPurchase = "purchase-prepaid"
                ),
                Subscription(
                    productId = "",
                    basePlanId = "",
                    tokenId = "",
                    id = "",
                    name = stringResource(R.string.vip_ai_level_title_card_year),
                    period = "Anual",
                    periodOffer = null,
                    type = 3,
                    price = "$79.99",
                    priceOrder = 79.99,
                    typeOfPurchase = "purchase-prepaid"
                ),
            )
        }
    }
}
