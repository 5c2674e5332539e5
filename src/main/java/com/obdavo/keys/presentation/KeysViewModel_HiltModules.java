/*
 * Registers KeysViewModel in two maps under a lazy class key. BindsModule maps that key to the
 * view model as a ViewModel, and KeyModule maps the same key to the constant true.
 */
package com.obdavo.keys.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KeysViewModel_HiltModules {
  /**
   * The private constructor leaves this class only as a holder for the two nested modules.
   */
  private KeysViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KeysViewModel.class)
    public abstract ViewModel binds(KeysViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KeysViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
