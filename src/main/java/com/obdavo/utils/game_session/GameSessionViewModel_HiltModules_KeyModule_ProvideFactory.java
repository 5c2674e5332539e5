/*
 * Exposes KeyModule.provide as a Factory<Boolean>. create returns the single instance from
 * InstanceHolder, since the factory keeps no state.
 */
package com.obdavo.utils.game_session;

import dagger.internal.Factory;

public final class GameSessionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameSessionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameSessionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this on first access to InstanceHolder, and class initialization runs once
     * even under concurrent calls.
     */
    static final GameSessionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameSessionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
