/*
 * Adds CharadesAiViewModel to two class-keyed maps: one maps the class to the view model as a
 * ViewModel, the other maps the same class to true. The outer class only groups the two modules
 * and cannot be instantiated.
 */
package com.obdavo.charades_ai.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CharadesAiViewModel_HiltModules {
  private CharadesAiViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CharadesAiViewModel.class)
    public abstract ViewModel binds(CharadesAiViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is fixed at true, so this entry's key is what it contributes.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CharadesAiViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
