/*
 * Backs the VIP screen: it loads VIP offers from the repository, connects to Play Billing to list
 * one one-time product and two subscriptions, launches purchase flows, and turns purchase results
 * into an active-subscription state. Purchase results arrive through onPurchasesUpdated or through
 * the obtainPurchases queries, and both paths pass each purchase to handlePurchase. handlePurchase
 * acknowledges new purchases, picks a product id, and writes the result both to the
 * _activeSubscription flow and, as Gson JSON, to the "ActiveSubscription" SharedPreferences entry.
 * At start-up a cached entry younger than five minutes is shown as is, and an older one triggers a
 * fresh purchase query. Non-OK billing response codes are turned into toast events by
 * evaluateAndExecuteErrors.
 */
package com.obdavo.vip.presentation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.obdavo.R
import com.obdavo.di.AppModule
import com.obdavo.login.presentation.utils.sendEvent
import com.obdavo.utils.Event
import com.obdavo.vip.data.mapper.toProductList
import com.obdavo.vip.domain.model.ActiveSubscription
import com.obdavo.vip.domain.model.Subscription
import com.obdavo.vip.domain.repository.VipRepository
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Implements PurchasesUpdatedListener and passes itself to the provider in init, before any code
 * here reads billingClientProvider.billingClient.
 */
@HiltViewModel
class VipViewModel @Inject constructor(
    private val billingClientProvider: AppModule.BillingClientProvider,
    private val vipRepository: VipRepository,
    private val application: Application,
) : ViewModel(), PurchasesUpdatedListener {

    /**
     * Holds the plan the user picked; handlePurchase clears it through resetSelectedSubscription
     * after it acknowledges a new purchase.
     */
    private val _selectedSubscriptionState = MutableStateFlow(VipSelectedSubscriptionState())
    val selectedSubscriptionState: StateFlow<VipSelectedSubscriptionState> = _selectedSubscriptionState.asStateFlow()

    /**
     * Starts at 2 and is never written anywhere in this class.
     */
    private val _navBottomControllerIndex = MutableStateFlow(2)
    val navBottomControllerIndex: StateFlow<Int> = _navBottomControllerIndex.asStateFlow()

    /**
     * Set to true when obtainPurchases starts and back to false once a query callback has decided
     * whether any purchases exist.
     */
    private val _restorePurchasesState = MutableStateFlow(false)

    val restorePurchasesState: StateFlow<Boolean> =_restorePurchasesState.asStateFlow()


    /**
     * Filled only by the INAPP query for the single lifetime product.
     */
    private val _inAppList = MutableStateFlow(VipSubscriptionsListViewState())
    val inAppList: StateFlow<VipSubscriptionsListViewState> = _inAppList.asStateFlow()

    /**
     * Its isLoading is set to true on every connection attempt and set back to false only by a
     * successful subscription query.
     */
    private val _subscriptionList = MutableStateFlow(VipSubscriptionsListViewState())
    val subscriptionList: StateFlow<VipSubscriptionsListViewState> = _subscriptionList.asStateFlow()

    private val _vipOffersList = MutableStateFlow(VipOffersListView())
    val vipOffersList: StateFlow<VipOffersListView> = _vipOffersList.asStateFlow()


    /**
     * In-memory copy of the active plan, kept in step with the SharedPreferences entry by every
     * path that sets or clears it.
     */
    private val _activeSubscription = MutableStateFlow(VipActiveSubscriptionViewState())
    val activeSubscription: StateFlow<VipActiveSubscriptionViewState> = _activeSubscription.asStateFlow()

    private val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener { billingResult ->
        billingResult.responseCode
    }


    /**
     * setBillingClient(this) runs first so the connection started next, and any obtainPurchases
     * call from reviewActiveSubscription, can find a client; getVipOffers runs on its own in a
     * coroutine.
     */
    init {
        billingClientProvider.setBillingClient(this)
        getVipOffers()
        startBillingConnection()
        reviewActiveSubscription()
    }

    fun setSubscription(subscription: Subscription) {
        _selectedSubscriptionState.value = _selectedSubscriptionState.value.copy(subscription = subscription)
    }

    fun resetSelectedSubscription() {
        _selectedSubscriptionState.value = _selectedSubscriptionState.value.copy(subscription = null)
    }

    /**
     * Sets isLoading, then reads the repository result: the right branch stores the offers, and
     * the left branch shows a toast and stores the error message. Both branches clear isLoading.
     */
    fun getVipOffers() {
        viewModelScope.launch {
            _vipOffersList.update { it.copy(isLoading = true) }


            vipRepository.getVipOffers()
                .onRight { vipOffers ->
                    _vipOffersList.update { it.copy(vipOffersList = vipOffers, isLoading = false) }
                }
                .onLeft { error ->
                    sendEvent(
                        event = Event.Toast(R.string.error_generic_message_offers)
                    )
                    _vipOffersList.update { it.copy(error = error.error.message, isLoading = false) }
                }
        }
    }

    /**
     * Opens the billing connection and, on OK, fires both product queries; when the service
     * disconnects, it reconnects right away by calling itself again.
     */
    private fun startBillingConnection() {
        _subscriptionList.update { it.copy(isLoading = true) }

        val billingClient = billingClientProvider.billingClient
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any non-OK setup code shows its toast here; OK has no branch in the when, so it
                // passes silently.
                evaluateAndExecuteErrors(responseCode = billingResult.responseCode)

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    // Each query only enqueues an async request, so these coroutines finish at
                    // once; the results land in the query callbacks.
                    viewModelScope.launch {
                        queryAvailableInAppProducts()
                    }

                    viewModelScope.launch {
                        queryAvailableSubsProducts()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                startBillingConnection()
            }
        })
    }

    /**
     * Asks for the details of the one-time product "vip_basic_forever_base" and maps them into
     * _inAppList.
     */
    private fun queryAvailableInAppProducts(){

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("vip_basic_forever_base")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            )
            .build()

        val billingClient = billingClientProvider.billingClient

        // On a non-OK result the toast is shown and the existing list is left untouched.
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) {
                billingResult,
                productDetailsList ->
            // check billingResult
            evaluateAndExecuteErrors(responseCode = billingResult.responseCode)
            // process returned productDetailsList
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                _inAppList.update {
                    it.copy(
                        isLoading = false,
                        subscriptionsList = productDetailsList.toProductList()
                    )
                }
            }
        }
    }

    /**
     * Requests both subscription products in one call, so a single callback fills
     * _subscriptionList with whichever of the two the store returns.
     */
    private fun queryAvailableSubsProducts(){

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("vip_pro_subscription")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("vip_ai_subscription")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        val billingClient = billingClientProvider.billingClient

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) {
                billingResult,
                productDetailsList ->
            // check billingResult
            evaluateAndExecuteErrors(responseCode = billingResult.responseCode)
            // process returned productDetailsList

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                _subscriptionList.update {
                    it.copy(
                        isLoading = false,
                        subscriptionsList = productDetailsList.toProductList()
                    )
                }
            }
        }

    }


    /**
     * sub.type == 1 selects INAPP, and any other value selects SUBS. For a subscription, the offer
     * token is taken from sub.tokenId, while the product id comes from the separate productId
     * argument. The flow is launched once for each product returned, which is normally one.
     */
    fun startBillingFlow(context: Context, productId: String, sub: Subscription){

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(if (sub.type == 1) BillingClient.ProductType.INAPP
                                                else BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        val billingClient = billingClientProvider.billingClient

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult,
                                                                             productDetailsList ->
            // check billingResult
            evaluateAndExecuteErrors(responseCode = billingResult.responseCode)

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                for (productDetails in productDetailsList) {

                    // A non-Activity context, such as the application, leaves activity null, so no
                    // flow is launched and nothing is reported.
                    val activity: Activity? = if (context is Activity) context else null
                    val productDetailsParamsList = listOf(
                        if (sub.type == 1)
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build()
                        else
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                // to get an offer token, call ProductDetails.subscriptionOfferDetails()
                                // for a list of offers that are available to the user
                                .setOfferToken(sub.tokenId)
                                .build(),
                    )

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()

                    // Launch the billing flow
                    if (activity != null) {
                        billingClientProvider.billingClient?.launchBillingFlow(activity, billingFlowParams)
                        // Logs the code from the details query, not the result of
                        // launchBillingFlow.
                        Log.d("BillingCodex: ", "${billingResult.responseCode}")
                    }
                }
            }
        }
    }

    /**
     * The billing client delivers purchase-flow results here. A null list, as on cancel, changes
     * no state beyond the error toast. An OK result with an empty list clears the active plan in
     * memory and in preferences. Each purchase is then handled in its own coroutine so that
     * handlePurchase can suspend.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

        Log.d("Billing - Status ViewModel:", billingResult.responseCode.toString())
        Log.d("Billing - Purchases ViewModel: ", purchases.toString())
        Log.d("Billing - Spacer ViewModel: ", "----------")


        evaluateAndExecuteErrors(responseCode = billingResult.responseCode)

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null) {

            if (purchases.isEmpty()){
                _activeSubscription.update { it.copy(activeSubscription = null) }
                resetSharedActiveSubscription()
            }

            for (purchase in purchases) {
                viewModelScope.launch {
                    handlePurchase(purchase)
                }
            }
        }
    }

    /**
     * Because each purchase runs in its own coroutine, when there are several purchases the last
     * one to finish decides what _activeSubscription shows.
     */
    private suspend fun handlePurchase(purchase: Purchase) {
        // Purchase retrieved from BillingClient#queryPurchasesAsync or your PurchasesUpdatedListener.

        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            // Pending or unspecified purchases count as no plan, so they clear both the flow and
            // the stored entry.
            _activeSubscription.update { it.copy(activeSubscription = null) }
            resetSharedActiveSubscription()
            return
        }


        // Acknowledges only new purchases. acknowledgePurchase is itself asynchronous, so
        // withContext(Dispatchers.IO) moves the call to another thread but does not wait for the
        // listener's result.
        if (!purchase.isAcknowledged) {


            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)

            withContext(Dispatchers.IO) {
                billingClientProvider.billingClient?.acknowledgePurchase(
                    acknowledgePurchaseParams.build(),
                    acknowledgePurchaseResponseListener
                )
            }

            resetSelectedSubscription()

        }


        // A purchase of the lifetime product alone maps straight to it. Any other product list
        // goes through getProductIdPrioritized. In both cases the current time is stamped, and
        // reviewActiveSubscription later compares against it.
        if (purchase.products.size == 1 && purchase.products.contains("vip_basic_forever_base")){
            val activeSub = ActiveSubscription(
                productId = "vip_basic_forever_base",
                actualDateInMillis = System.currentTimeMillis(),
                isActive = true
            )
            _activeSubscription.update { it.copy(activeSubscription = activeSub) }
            setActiveSubscription(activeSub)
        }else{
            val productId = getProductIdPrioritized(purchase.products)
            val activeSub = ActiveSubscription(
                productId = productId,
                actualDateInMillis = System.currentTimeMillis(),
                isActive = true
            )
            _activeSubscription.update { it.copy(activeSubscription = activeSub) }
            setActiveSubscription(activeSub)
        }
    }

    /**
     * Checks SUBS purchases first and queries INAPP only when there are none, so a lifetime
     * purchase is not checked while any subscription exists. isManual only controls whether the
     * result toasts are shown.
     */
    fun obtainPurchases(isManual: Boolean){

        _restorePurchasesState.update { true }

        val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)

        val client = billingClientProvider.billingClient
        client?.queryPurchasesAsync(queryPurchasesParams.build()
        ) {billingResult, purchases ->

            for (purchase in purchases) {
                // Each purchase's handling is launched before the restore flag is cleared, so the
                // flag can turn false before the active state is updated.
                viewModelScope.launch {
                    handlePurchase(purchase)
                }
            }
            if (purchases.isNotEmpty()){
                _restorePurchasesState.update { false}
                if (isManual) {
                    sendEvent(
                        event = Event.Toast(R.string.vip_restore_purchase_successfully)
                    )
                }

            }else {

                // Fallback query, reached only when the SUBS query returned an empty list.
                val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)

                val client = billingClientProvider.billingClient
                client?.queryPurchasesAsync(queryPurchasesParams.build()
                ) { billingResultInApp, purchasesInApp ->

                    for (purchase in purchasesInApp) {
                        viewModelScope.launch {
                            handlePurchase(purchase)
                        }
                    }

                    if (purchasesInApp.isNotEmpty()){
                        _restorePurchasesState.update { false }
                        if (isManual) {
                            sendEvent(
                                event = Event.Toast(R.string.vip_restore_purchase_successfully)
                            )
                        }
                    }else{
                        _restorePurchasesState.update { false }
                        if (isManual) {
                            sendEvent(
                                event = Event.Toast(R.string.vip_not_have_a_plan)
                            )
                        }
                        // Both queries came back empty, so the active plan is cleared in memory
                        // and in preferences.
                        _activeSubscription.update { it.copy(activeSubscription = null) }
                        resetSharedActiveSubscription()
                    }

                }
            }

        }

    }

    /**
     * "vip_ai_subscription" always wins, and "vip_pro_subscription" is taken only when the AI one
     * has not been seen yet; other ids are ignored. For example,
     * ["vip_ai_subscription","vip_pro_subscription"] yields the AI id, and
     * ["x","vip_pro_subscription"] yields the pro id. When neither id is present, the empty string
     * is returned.
     */
    private fun getProductIdPrioritized(productsId: List<String>): String{
        var productIdPrioritized = ""
        for (productId in productsId){
            if (productId == "vip_pro_subscription" && productIdPrioritized != "vip_ai_subscription"){
                productIdPrioritized = productId
            }
            if (productId == "vip_ai_subscription"){
                productIdPrioritized = productId
            }
        }
        return productIdPrioritized
    }

    /**
     * Stores the plan as Gson JSON under the key "ActiveSubscription" in a preferences file of the
     * same name; apply() writes it to disk asynchronously.
     */
    private fun setActiveSubscription(activeSubscription: ActiveSubscription){
        val gson = Gson()
        val sharedPreferences = application.getSharedPreferences("ActiveSubscription", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("ActiveSubscription", gson.toJson(activeSubscription))
        editor.apply()
    }

    /**
     * In SharedPreferences, putString with null removes the key, so a later getString returns the
     * default null.
     */
    private fun resetSharedActiveSubscription(){
        val sharedPreferences = application.getSharedPreferences("ActiveSubscription", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("ActiveSubscription", null)
        editor.apply()
    }

    /**
     * Restores the cached plan at start-up. Example: saved at time t and read at t+240000 ms, the
     * entry is still under the 300000 ms limit, so it is shown directly. At t+360000 ms it is past
     * the limit, so a silent obtainPurchases(false) runs and the flow keeps its default value
     * until that query returns. With no entry, the plan is set to null.
     */
    private fun reviewActiveSubscription(){
        val sharedPreferences = application.getSharedPreferences("ActiveSubscription", Context.MODE_PRIVATE)

        val activeSubScription = sharedPreferences.getString("ActiveSubscription", null)
        if (activeSubScription != null){
            val gson = Gson()
            // The TypeToken gives Gson the full type to build an ActiveSubscription from the
            // stored JSON.
            val activeSubscription: ActiveSubscription = gson.fromJson(activeSubScription, object: TypeToken<ActiveSubscription>(){}.type)
            if (!has5MinutesPassed(activeSubscription.actualDateInMillis, System.currentTimeMillis())) {
                _activeSubscription.update { it.copy(activeSubscription = activeSubscription) }
            }else{
                obtainPurchases(false)
            }
        }else{
            _activeSubscription.update { it.copy(activeSubscription = null) }
        }

    }

    /**
     * Evaluate and execute errors.
     * Execute errors depending on the result of the licensed billing to execute the corresponding action.
     **/
    private fun evaluateAndExecuteErrors(responseCode: Int){
        // OK and any code not listed fall through with no toast. SERVICE_DISCONNECTED and
        // NETWORK_ERROR share the network message, and FEATURE_NOT_SUPPORTED, DEVELOPER_ERROR and
        // ERROR share the generic one.
        when (responseCode){
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                sendEvent(
                    event = Event.Toast(R.string.vip_google_billing_response_code_network_error)
                )
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                sendEvent(
                    event = Event.Toast(R.string.vip_google_billing_response_code_user_canceled)
                )
            }

            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                sendEvent(
                    event = Event.Toast(R.string.vip_google_billing_response_code_service_unavailable)
                )
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                sendEvent(
                    event = Event.Toast(R.string.vip_google_billing_response_code_unavailable)
                )
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                sendEvent(
                    event = Event.Toast(R.string.vip_google_billing_response_code_item_already_owned)
                )
            }

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                sendEvent(
                    event = Event.Toast(R.string.vip_google_billing_response_code_item_unavailable)
                )
            }

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR -> {
                sendEvent(
                    event = Event.Toast(R.string.vip_google_billing_response_code_error)
                )
            }

            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                sendEvent(
                    event = Event.Toast(R.string.vip_google_billing_response_code_item_not_owned)
                )
            }

            BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                sendEvent(
                    event = Event.Toast(R.string.vip_google_billing_response_code_network_error)
                )
            }
        }
    }

    /**
     * Reads from the caller's context, not the injected application, and returns false when the
     * flag was never written.
     */
    fun getNotificationPermissionPreferences(context: Context): Boolean{
        val sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("notification_permission_vip", false)
    }

    /**
     * Writes the flag that getNotificationPermissionPreferences reads, in the same "Settings" file
     * and under the same key.
     */
    fun setNotificationPermissionPreferences(context: Context, alreadyShow: Boolean){
        val sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("notification_permission_vip", alreadyShow)
        editor.apply()
    }

    /**
     * Returns true when the gap is at least 5 * 60 * 1000 = 300000 ms, so exactly 300000 counts as
     * passed. A negative gap, as when the clock has moved back, counts as not passed. The Int
     * limit is widened to Long for the comparison.
     */
    private fun has5MinutesPassed(startTimeMillis: Long, endTimeMillis: Long): Boolean {
        val fiveMinutesInMillis = 5 * 60 * 1000
        return (endTimeMillis - startTimeMillis) >= fiveMinutesInMillis
    }
}
