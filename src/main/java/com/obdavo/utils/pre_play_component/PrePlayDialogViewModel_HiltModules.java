/*
 * Registers PrePlayDialogViewModel in two Dagger map multibindings under the same lazy class key.
 * BindsModule maps the key to the view model typed as ViewModel, and KeyModule maps it to true.
 * Private constructors stop either holder from being instantiated.
 */
package com.obdavo.utils.pre_play_component;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PrePlayDialogViewModel_HiltModules {
  private PrePlayDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PrePlayDialogViewModel.class)
    public abstract ViewModel binds(PrePlayDialogViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PrePlayDialogViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
