/*
 * Supplies a GenerateCluesUseCase built by
 * StartGameFollowCluesModule.INSTANCE.provideGenerateCluesUseCase from a
 * StartGameFollowCluesRepository taken from a provider. create wraps the provider without touching
 * it, and get resolves it and calls the static method. Callers that already hold a repository can
 * use that static method directly.
 */
package com.obdavo.start_game_follow_clues.data.di;

import com.obdavo.start_game_follow_clues.domain.repository.StartGameFollowCluesRepository;
import com.obdavo.start_game_follow_clues.domain.usecase.GenerateCluesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartGameFollowCluesModule_ProvideGenerateCluesUseCaseFactory implements Factory<GenerateCluesUseCase> {
  private final Provider<StartGameFollowCluesRepository> repositoryProvider;

  public StartGameFollowCluesModule_ProvideGenerateCluesUseCaseFactory(
      Provider<StartGameFollowCluesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GenerateCluesUseCase get() {
    // Resolves the repository anew on every call, so this use case and any other consumer share
    // one repository only if that provider is scoped.
    return provideGenerateCluesUseCase(repositoryProvider.get());
  }

  public static StartGameFollowCluesModule_ProvideGenerateCluesUseCaseFactory create(
      Provider<StartGameFollowCluesRepository> repositoryProvider) {
    return new StartGameFollowCluesModule_ProvideGenerateCluesUseCaseFactory(repositoryProvider);
  }

  public static GenerateCluesUseCase provideGenerateCluesUseCase(
      StartGameFollowCluesRepository repository) {
    return Preconditions.checkNotNullFromProvides(StartGameFollowCluesModule.INSTANCE.provideGenerateCluesUseCase(repository));
  }
}
