/*
 * Supplies the constant from StartGameViewModel_HiltModules.KeyModule.provide, boxed as a Boolean,
 * through one shared factory instance.
 */
package com.obdavo.start_game.presentation;

import dagger.internal.Factory;

public final class StartGameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StartGameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StartGameViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first call to create, so every caller gets the
   * same factory.
   */
  private static final class InstanceHolder {
    private static final StartGameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartGameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
