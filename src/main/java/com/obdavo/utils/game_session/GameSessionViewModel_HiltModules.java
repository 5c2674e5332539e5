/*
 * Adds GameSessionViewModel to two Dagger maps under a lazy class key. BindsModule exposes the
 * instance as a ViewModel, and KeyModule stores a constant true under the same key.
 */
package com.obdavo.utils.game_session;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameSessionViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated, since it only groups the two
   * nested modules.
   */
  private GameSessionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameSessionViewModel.class)
    public abstract ViewModel binds(GameSessionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameSessionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
