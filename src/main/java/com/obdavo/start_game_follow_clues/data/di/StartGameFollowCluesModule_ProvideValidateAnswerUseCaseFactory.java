/*
 * Supplies a ValidateAnswerUseCase built by
 * StartGameFollowCluesModule.INSTANCE.provideValidateAnswerUseCase from a
 * StartGameFollowCluesRepository. It takes the same repository type as the clue-generation
 * factory, so both use cases draw on one unqualified repository binding.
 */
package com.obdavo.start_game_follow_clues.data.di;

import com.obdavo.start_game_follow_clues.domain.repository.StartGameFollowCluesRepository;
import com.obdavo.start_game_follow_clues.domain.usecase.ValidateAnswerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartGameFollowCluesModule_ProvideValidateAnswerUseCaseFactory implements Factory<ValidateAnswerUseCase> {
  private final Provider<StartGameFollowCluesRepository> repositoryProvider;

  public StartGameFollowCluesModule_ProvideValidateAnswerUseCaseFactory(
      Provider<StartGameFollowCluesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateAnswerUseCase get() {
    // Resolves the repository provider before each build; if that provider throws, the exception
    // passes through unchanged.
    return provideValidateAnswerUseCase(repositoryProvider.get());
  }

  public static StartGameFollowCluesModule_ProvideValidateAnswerUseCaseFactory create(
      Provider<StartGameFollowCluesRepository> repositoryProvider) {
    return new StartGameFollowCluesModule_ProvideValidateAnswerUseCaseFactory(repositoryProvider);
  }

  public static ValidateAnswerUseCase provideValidateAnswerUseCase(
      StartGameFollowCluesRepository repository) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(StartGameFollowCluesModule.INSTANCE.provideValidateAnswerUseCase(repository));
  }
}
