/*
 * Supplies ValidateAnswerUseCase instances: get() pulls a StartGameFollowCluesRepository from the
 * stored provider and passes it to newInstance, which invokes the use-case constructor. create()
 * only wraps the provider, so nothing is resolved until get() is called, and every get() yields a
 * new use case.
 */
package com.obdavo.start_game_follow_clues.domain.usecase;

import com.obdavo.start_game_follow_clues.domain.repository.StartGameFollowCluesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateAnswerUseCase_Factory implements Factory<ValidateAnswerUseCase> {
  private final Provider<StartGameFollowCluesRepository> repositoryProvider;

  public ValidateAnswerUseCase_Factory(
      Provider<StartGameFollowCluesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateAnswerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ValidateAnswerUseCase_Factory create(
      Provider<StartGameFollowCluesRepository> repositoryProvider) {
    return new ValidateAnswerUseCase_Factory(repositoryProvider);
  }

  public static ValidateAnswerUseCase newInstance(StartGameFollowCluesRepository repository) {
    return new ValidateAnswerUseCase(repository);
  }
}
