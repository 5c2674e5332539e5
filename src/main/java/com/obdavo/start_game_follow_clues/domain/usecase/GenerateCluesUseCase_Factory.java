/*
 * Supplies GenerateCluesUseCase instances: get() fetches a StartGameFollowCluesRepository from the
 * stored provider and hands it to newInstance, which calls the use-case constructor. create() only
 * wraps the provider, so no repository is obtained until get() runs, and each get() produces a new
 * use case.
 */
package com.obdavo.start_game_follow_clues.domain.usecase;

import com.obdavo.start_game_follow_clues.domain.repository.StartGameFollowCluesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateCluesUseCase_Factory implements Factory<GenerateCluesUseCase> {
  private final Provider<StartGameFollowCluesRepository> repositoryProvider;

  public GenerateCluesUseCase_Factory(
      Provider<StartGameFollowCluesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GenerateCluesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GenerateCluesUseCase_Factory create(
      Provider<StartGameFollowCluesRepository> repositoryProvider) {
    return new GenerateCluesUseCase_Factory(repositoryProvider);
  }

  public static GenerateCluesUseCase newInstance(StartGameFollowCluesRepository repository) {
    return new GenerateCluesUseCase(repository);
  }
}
