/*
 * Registers StartGameViewModel under its class key twice. BindsModule maps the key to the view
 * model instance as a ViewModel, and KeyModule maps the same key to a constant marker.
 */
package com.obdavo.start_game.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StartGameViewModel_HiltModules {
  private StartGameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StartGameViewModel.class)
    public abstract ViewModel binds(StartGameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StartGameViewModel.class)
    public static boolean provide() {
      // Always true; the key alone signals that the view model is bound.
      return true;
    }
  }
}
