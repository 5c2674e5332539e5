/*
 * Registers the keys feature in Hilt's application-wide component. A Retrofit-generated service
 * and Firestore feed one shared repository, which each use case wraps. Firebase Messaging is
 * exposed as a singleton too.
 */
package com.obdavo.keys.data.di

import com.obdavo.keys.data.api.KeysService
import com.obdavo.keys.data.repository.KeysRepositoryImpl
import com.obdavo.keys.domain.repository.KeysRepository
import com.obdavo.keys.domain.usecase.ClaimKeyUseCase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object KeysModule {

    @Provides
    @Singleton
    fun provideKeysService(retrofit: Retrofit): KeysService {
        // Retrofit builds the implementation at runtime from the interface's annotations.
        return retrofit.create(KeysService::class.java)
    }

    @Provides
    @Singleton
    fun provideKeysRepository(
        keysService: KeysService,
        firestore: FirebaseFirestore
    ): KeysRepository {
        return KeysRepositoryImpl(keysService, firestore)
    }

    /**
     * Unscoped, so each injection point gets a new use case that shares the one singleton
     * repository.
     */
    @Provides
    fun provideClaimKeyUseCase(
        repository: KeysRepository
    ): ClaimKeyUseCase {
        return ClaimKeyUseCase(repository)
    }

    @Provides
    @Singleton
    fun provideFirebaseMessaging(): FirebaseMessaging =
        FirebaseMessaging.getInstance()
}
