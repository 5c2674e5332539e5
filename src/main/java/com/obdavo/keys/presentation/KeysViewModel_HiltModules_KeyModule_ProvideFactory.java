/*
 * Exposes KeyModule's constant true through one shared factory object. get boxes the primitive
 * that provide returns into a Boolean.
 */
package com.obdavo.keys.presentation;

import dagger.internal.Factory;

public final class KeysViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KeysViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Always true, because KeyModule.provide returns a literal.
    return KeysViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on the first call to create.
   */
  private static final class InstanceHolder {
    static final KeysViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KeysViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
