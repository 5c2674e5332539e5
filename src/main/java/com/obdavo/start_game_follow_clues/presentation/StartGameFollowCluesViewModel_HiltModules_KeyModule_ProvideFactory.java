/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, so get() always returns a boxed true. Because
 * the factory keeps no state, create() returns one shared instance held in InstanceHolder, which
 * the JVM initialises on first access.
 */
package com.obdavo.start_game_follow_clues.presentation;

import dagger.internal.Factory;

public final class StartGameFollowCluesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StartGameFollowCluesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StartGameFollowCluesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final StartGameFollowCluesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartGameFollowCluesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
