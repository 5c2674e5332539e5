package com.obdavo.utils

import android.content.Context
import com.google.gson.Gson
import com.obdavo.vip.domain.model.ActiveSubscription

// The plan VipViewModel stored after its last purchase check; null when none is stored.
private fun getActiveSubscriptionPreferences(context: Context): ActiveSubscription? {
    val sharedPreferences = context.getSharedPreferences("ActiveSubscription", Context.MODE_PRIVATE)
    val activeSubscription = sharedPreferences.getString("ActiveSubscription", null) ?: return null
    return Gson().fromJson(activeSubscription, ActiveSubscription::class.java)
}

// Checks whether the active plan is one of productsId.
private fun isActiveSubscriptionOneOf(context: Context, vararg productsId: String): Boolean {
    val activeSubscription = getActiveSubscriptionPreferences(context) ?: return false
    return activeSubscription.isActive && activeSubscription.productId in productsId
}

// Charades AI and Mike's clues without waiting: only the AI plan.
fun getVipAiSubscriptionValidate(context: Context): Boolean =
    isActiveSubscriptionOneOf(context, "vip_ai_subscription")

// The pro categories: the pro plan and the AI plan.
fun getVipCategoriesProSubscriptionValidate(context: Context): Boolean =
    isActiveSubscriptionOneOf(context, "vip_pro_subscription", "vip_ai_subscription")

// No ads: every plan, the basic one included.
fun getVipNoAdsSubscriptionValidate(context: Context): Boolean =
    isActiveSubscriptionOneOf(context, "vip_basic_forever_base", "vip_pro_subscription", "vip_ai_subscription")
