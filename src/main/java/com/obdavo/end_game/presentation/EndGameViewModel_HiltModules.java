/*
 * Adds EndGameViewModel under its class key to two maps: one binds the view model as a ViewModel,
 * the other holds the constant true. The outer grouping class and both nested modules have private
 * constructors.
 */
package com.obdavo.end_game.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EndGameViewModel_HiltModules {
  private EndGameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EndGameViewModel.class)
    public abstract ViewModel binds(EndGameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of this class key matters, since the value never varies.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EndGameViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
