/*
 * Registers StartGameFollowCluesViewModel in two Dagger map multibindings keyed lazily by its
 * class. BindsModule maps that key to the view model as a ViewModel, and KeyModule maps the same
 * key to true. The private constructors keep these holder classes from being instantiated.
 */
package com.obdavo.start_game_follow_clues.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StartGameFollowCluesViewModel_HiltModules {
  private StartGameFollowCluesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StartGameFollowCluesViewModel.class)
    public abstract ViewModel binds(StartGameFollowCluesViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StartGameFollowCluesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
