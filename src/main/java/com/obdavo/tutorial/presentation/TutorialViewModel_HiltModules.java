/*
 * Puts TutorialViewModel into two Dagger maps under a lazy class key. BindsModule exposes the
 * instance as a ViewModel, and KeyModule stores a constant flag under the same key.
 */
package com.obdavo.tutorial.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TutorialViewModel_HiltModules {
  private TutorialViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TutorialViewModel.class)
    public abstract ViewModel binds(TutorialViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TutorialViewModel.class)
    public static boolean provide() {
      // Always true, so the entry carries nothing beyond its key.
      return true;
    }
  }
}
