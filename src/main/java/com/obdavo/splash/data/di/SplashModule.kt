/*
 * Wires the splash feature into Hilt's application-wide graph. A Retrofit-created SplashService
 * and a FirebaseFirestore instance feed one shared SplashRepositoryImpl, which backs
 * GetCategoriesUseCase. Retrofit and FirebaseFirestore must also be bound in SingletonComponent,
 * or the graph fails to compile.
 */
package com.obdavo.splash.data.di

import com.obdavo.splash.data.api.SplashService
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.obdavo.splash.data.repository.SplashRepositoryImpl
import com.obdavo.splash.domain.repository.SplashRepository
import com.obdavo.splash.domain.usecase.GetCategoriesUseCase
import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object SplashModule {

    @Provides
    @Singleton
    fun provideSplashService(retrofit: Retrofit): SplashService =
        retrofit.create(SplashService::class.java)

    @Provides
    @Singleton
    fun provideSplashRepository(
        firebaseFirestore: FirebaseFirestore,
        splashService: SplashService
    ): SplashRepository = SplashRepositoryImpl(
        firestore = firebaseFirestore,
        splashService = splashService
    )

    /**
     * This provider is unscoped, so each injection gets a new GetCategoriesUseCase, but all of
     * them share the singleton repository.
     */
    @Provides
    fun provideGenerateCategoryUseCase(repository: SplashRepository): GetCategoriesUseCase {
        return GetCategoriesUseCase(repository)
    }
}
