/*
 * A Hilt module installed in the singleton component, so each provider marked @Singleton yields
 * one shared instance for the app. The OkHttp client carries the auth token from
 * AuthTokenProvider. Retrofit is built on that client and talks to the game server. The two
 * category and VIP repositories share one Firestore instance. The game session lives in memory.
 * BillingClientProvider is an injectable holder whose client exists only after setBillingClient is
 * called.
 */
package com.obdavo.di

import android.content.Context
import android.hardware.SensorManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.obdavo.R
import com.obdavo.categories.data.repository.CategoriesRepositoryImpl
import com.obdavo.categories.domain.repository.CategoriesRepository
import com.obdavo.utils.AuthTokenProvider
import com.obdavo.utils.game_session.GameSessionRepo
import com.obdavo.utils.game_session.InMemoryGameSessionRepo
import com.obdavo.vip.data.repository.VipRepositoryImpl
import com.obdavo.vip.domain.repository.VipRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Holds the billing client that VipViewModel builds with itself as the purchases listener.
     */
    class BillingClientProvider @Inject constructor(@ApplicationContext private val context: Context) {
        /**
         * Stays null until setBillingClient runs; the private setter means only that method writes
         * it.
         */
        var billingClient: BillingClient? = null
            private set

        /**
         * Each call builds a new client and replaces the held reference. Enabling pending
         * purchases is required by the billing library's builder before build.
         */
        fun setBillingClient(listener: PurchasesUpdatedListener) {
            billingClient = BillingClient.newBuilder(context)
                .setListener(listener)
                .enablePendingPurchases()
                .build()
        }
    }

    @Provides
    @Singleton
    fun provideAuthTokenProvider(): AuthTokenProvider = AuthTokenProvider()

    @Provides
    @Singleton
    fun provideOkHttpClient(authTokenProvider: AuthTokenProvider): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = authTokenProvider.getToken()
                // The token is read on every request, so one set after startup applies to the
                // following calls. With no token the request goes unchanged; a token "abc" becomes
                // the header "Bearer abc".
                val request = if (token == null) chain.request() else chain.request().newBuilder()
                    .header("Authorization", "Bearer $token").build()
                chain.proceed(request)
            }
            .build()

    /**
     * The game server's address is the setting R.string.game_server_url.
     */
    @Provides
    @Singleton
    fun provideRetrofit(@ApplicationContext context: Context, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.game_server_url))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Provides
    @Singleton
    fun provideFirebaseStore(): FirebaseFirestore = FirebaseFirestore.getInstance()

    @Provides
    @Singleton
    fun provideFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(): FirebaseAnalytics = Firebase.analytics

    @Provides
    @Singleton
    fun provideFirebaseDatabaseReference(): DatabaseReference = FirebaseDatabase.getInstance().reference

    /**
     * This repository and the VIP one receive the same Firestore singleton.
     */
    @Provides
    @Singleton
    fun provideCategoriesRepository(firebaseFirestore: FirebaseFirestore): CategoriesRepository =
        CategoriesRepositoryImpl(firebaseFirestore)

    @Provides
    @Singleton
    fun provideVipRepository(firebaseFirestore: FirebaseFirestore): VipRepository =
        VipRepositoryImpl(firebaseFirestore)

    /**
     * One in-memory store shared by every screen for the life of the process; nothing is kept
     * after the process ends.
     */
    @Provides
    @Singleton
    fun provideGameSessionRepo(): GameSessionRepo = InMemoryGameSessionRepo()

    /**
     * Not scoped, so each injection fetches the service again from the application context.
     */
    @Provides
    fun provideSensorManager(@ApplicationContext context: Context): SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
}
