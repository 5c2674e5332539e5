/*
 * Registers VipViewModel in two Dagger map multibindings keyed lazily by its class. BindsModule
 * maps the key to the view model as a ViewModel, and KeyModule maps it to true. Both holders have
 * private constructors.
 */
package com.obdavo.vip.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VipViewModel_HiltModules {
  private VipViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VipViewModel.class)
    public abstract ViewModel binds(VipViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VipViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
