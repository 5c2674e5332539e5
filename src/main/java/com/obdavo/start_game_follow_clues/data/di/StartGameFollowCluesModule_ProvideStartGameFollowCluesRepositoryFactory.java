/*
 * Turns a StartGameFollowCluesService into a StartGameFollowCluesRepository by delegating to
 * StartGameFollowCluesModule.INSTANCE.provideStartGameFollowCluesRepository. The service comes
 * from a provider resolved on each get. The repository type it returns is the same one the
 * GenerateCluesUseCase and ValidateAnswerUseCase factories take as input.
 */
package com.obdavo.start_game_follow_clues.data.di;

import com.obdavo.start_game_follow_clues.data.api.StartGameFollowCluesService;
import com.obdavo.start_game_follow_clues.domain.repository.StartGameFollowCluesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartGameFollowCluesModule_ProvideStartGameFollowCluesRepositoryFactory implements Factory<StartGameFollowCluesRepository> {
  private final Provider<StartGameFollowCluesService> startGameFollowCluesServiceProvider;

  public StartGameFollowCluesModule_ProvideStartGameFollowCluesRepositoryFactory(
      Provider<StartGameFollowCluesService> startGameFollowCluesServiceProvider) {
    this.startGameFollowCluesServiceProvider = startGameFollowCluesServiceProvider;
  }

  @Override
  public StartGameFollowCluesRepository get() {
    // Each call first resolves the service, then builds a repository around it; neither step is
    // cached here.
    return provideStartGameFollowCluesRepository(startGameFollowCluesServiceProvider.get());
  }

  public static StartGameFollowCluesModule_ProvideStartGameFollowCluesRepositoryFactory create(
      Provider<StartGameFollowCluesService> startGameFollowCluesServiceProvider) {
    return new StartGameFollowCluesModule_ProvideStartGameFollowCluesRepositoryFactory(startGameFollowCluesServiceProvider);
  }

  public static StartGameFollowCluesRepository provideStartGameFollowCluesRepository(
      StartGameFollowCluesService startGameFollowCluesService) {
    // Throws NullPointerException if the module method returns null, so a null repository never
    // leaves this factory.
    return Preconditions.checkNotNullFromProvides(StartGameFollowCluesModule.INSTANCE.provideStartGameFollowCluesRepository(startGameFollowCluesService));
  }
}
