/*
 * Builds a GameSessionViewModel from a GameSessionRepo and a SavedStateHandle. The static create
 * stores the providers, and get reads both and delegates to newInstance. newInstance can also be
 * called directly with ready values.
 */
package com.obdavo.utils.game_session;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GameSessionViewModel_Factory implements Factory<GameSessionViewModel> {
  private final Provider<GameSessionRepo> repoProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  private GameSessionViewModel_Factory(Provider<GameSessionRepo> repoProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.repoProvider = repoProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public GameSessionViewModel get() {
    // Both providers are queried on every call, repository first, so each view model receives
    // whatever they return at that moment.
    return newInstance(repoProvider.get(), savedStateProvider.get());
  }

  public static GameSessionViewModel_Factory create(Provider<GameSessionRepo> repoProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    return new GameSessionViewModel_Factory(repoProvider, savedStateProvider);
  }

  public static GameSessionViewModel newInstance(GameSessionRepo repo,
      SavedStateHandle savedState) {
    return new GameSessionViewModel(repo, savedState);
  }
}
