/*
 * Wires the clue game's data path into Hilt's singleton component. A Retrofit binding from the
 * graph yields the service, the service backs the repository, and the repository is passed to both
 * use cases. The service and the repository are scoped singletons, so every injection point shares
 * one instance of each.
 */
package com.obdavo.start_game_follow_clues.data.di

import com.obdavo.start_game_follow_clues.data.api.StartGameFollowCluesService
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.obdavo.start_game_follow_clues.data.repository.StartGameFollowCluesRepositoryImpl
import com.obdavo.start_game_follow_clues.domain.repository.StartGameFollowCluesRepository
import com.obdavo.start_game_follow_clues.domain.usecase.GenerateCluesUseCase
import com.obdavo.start_game_follow_clues.domain.usecase.ValidateAnswerUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object StartGameFollowCluesModule {

    @Provides
    @Singleton
    fun provideStartGameFollowCluesService(
        retrofit: Retrofit
    ): StartGameFollowCluesService = retrofit.create(StartGameFollowCluesService::class.java)

    @Provides
    @Singleton
    fun provideStartGameFollowCluesRepository(
        startGameFollowCluesService: StartGameFollowCluesService
    ): StartGameFollowCluesRepository {
        return StartGameFollowCluesRepositoryImpl(startGameFollowCluesService)
        // Implementation of the StartGameFollowCluesRepository.
        // Bind an object of type StartGameFollowCluesRepositoryImpl to
        // the interface type StartGameFollowCluesRepository
    }

    /**
     * These providers have no scope, so each injection gets a new use case, and all of them share
     * the singleton repository.
     */
    @Provides
    fun provideGenerateCluesUseCase(
        repository: StartGameFollowCluesRepository
    ): GenerateCluesUseCase {
        return GenerateCluesUseCase(repository)
    }
    @Provides
    fun provideValidateAnswerUseCase(
        repository: StartGameFollowCluesRepository
    ): ValidateAnswerUseCase {
        return ValidateAnswerUseCase(repository)
    }
}
