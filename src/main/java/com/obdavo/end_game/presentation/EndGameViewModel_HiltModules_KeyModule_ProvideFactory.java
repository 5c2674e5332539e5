/*
 * Wraps KeyModule.provide() in a Factory<Boolean>, so get() boxes the constant true returned by
 * EndGameViewModel_HiltModules.
 */
package com.obdavo.end_game.presentation;

import dagger.internal.Factory;

public final class EndGameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EndGameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EndGameViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One stateless instance, created when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final EndGameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EndGameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
