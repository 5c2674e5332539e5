/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, returning the constant true from get() and
 * from the static provide() shortcut.
 */
package com.obdavo.charades_ai.presentation;

import dagger.internal.Factory;

public final class CharadesAiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CharadesAiViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CharadesAiViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE when create() first touches this class, so every caller
   * shares one stateless factory.
   */
  private static final class InstanceHolder {
    private static final CharadesAiViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CharadesAiViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
