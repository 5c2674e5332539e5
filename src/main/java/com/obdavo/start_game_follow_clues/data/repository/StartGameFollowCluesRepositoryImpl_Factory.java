/*
 * Builds a StartGameFollowCluesRepositoryImpl by taking a StartGameFollowCluesService from the
 * stored Provider and passing it to the repository constructor. The factory holds only that
 * provider, so the service is not resolved until get() runs. Each get() then creates a new
 * repository, and whether the service object is shared depends on how the provider is bound.
 */
package com.obdavo.start_game_follow_clues.data.repository;

import com.obdavo.start_game_follow_clues.data.api.StartGameFollowCluesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartGameFollowCluesRepositoryImpl_Factory implements Factory<StartGameFollowCluesRepositoryImpl> {
  private final Provider<StartGameFollowCluesService> startGameFollowCluesServiceProvider;

  public StartGameFollowCluesRepositoryImpl_Factory(
      Provider<StartGameFollowCluesService> startGameFollowCluesServiceProvider) {
    this.startGameFollowCluesServiceProvider = startGameFollowCluesServiceProvider;
  }

  @Override
  public StartGameFollowCluesRepositoryImpl get() {
    // The service is fetched from the provider on every call, not cached in this factory.
    return newInstance(startGameFollowCluesServiceProvider.get());
  }

  public static StartGameFollowCluesRepositoryImpl_Factory create(
      Provider<StartGameFollowCluesService> startGameFollowCluesServiceProvider) {
    return new StartGameFollowCluesRepositoryImpl_Factory(startGameFollowCluesServiceProvider);
  }

  public static StartGameFollowCluesRepositoryImpl newInstance(
      StartGameFollowCluesService startGameFollowCluesService) {
    return new StartGameFollowCluesRepositoryImpl(startGameFollowCluesService);
  }
}
