/*
 * Wires the charades AI pieces into Hilt's app-wide singleton graph: a Retrofit-built service, a
 * repository that wraps it together with Firebase clients, and a use case over that repository.
 * The Retrofit, Firestore, Analytics and Auth instances must be provided by another module in the
 * same component.
 */
package com.obdavo.charades_ai.data.di

import com.obdavo.charades_ai.data.api.CharadesAiService
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.obdavo.charades_ai.data.repository.CharadesAiRepositoryImpl
import com.obdavo.charades_ai.domain.repository.CharadesAiRepository
import com.obdavo.charades_ai.domain.usecase.GenerateCategoryUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object CharadesAiModule {

    @Provides
    @Singleton
    fun provideCharadesAiService(retrofit: Retrofit): CharadesAiService {
        return retrofit.create(CharadesAiService::class.java)
    }

    @Provides
    @Singleton
    fun provideCharadesAiRepository(
        firebaseFirestore: FirebaseFirestore,
        firebaseAnalytics: FirebaseAnalytics,
        firebaseAuth: FirebaseAuth,
        charadesAiService: CharadesAiService
    ): CharadesAiRepository {
        // Arguments follow the constructor's order, with analytics before Firestore, which is not
        // the order of this method's parameters.
        return CharadesAiRepositoryImpl(firebaseAnalytics, firebaseFirestore, firebaseAuth, charadesAiService)
    }

    /**
     * This binding is not scoped, so each injection gets a new use case that shares the singleton
     * repository.
     */
    @Provides
    fun provideGenerateCategoryUseCase(repository: CharadesAiRepository): GenerateCategoryUseCase {
        return GenerateCategoryUseCase(repository)
    }
}
