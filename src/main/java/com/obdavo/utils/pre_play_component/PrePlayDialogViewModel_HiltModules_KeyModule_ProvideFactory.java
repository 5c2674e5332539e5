/*
 * Wraps KeyModule.provide() in a Factory<Boolean>, so get() always yields a boxed true. The
 * factory is stateless, so create() hands out a single instance from InstanceHolder, which is
 * built on first use.
 */
package com.obdavo.utils.pre_play_component;

import dagger.internal.Factory;

public final class PrePlayDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PrePlayDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PrePlayDialogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PrePlayDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrePlayDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
