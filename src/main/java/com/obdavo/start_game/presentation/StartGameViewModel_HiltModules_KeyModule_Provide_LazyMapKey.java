package com.obdavo.start_game.presentation;

/**
 * Holds the class name used as the lazy map key for {@link StartGameViewModel}.
 */
public final class StartGameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match StartGameViewModel's fully qualified name, like the Binds key.
   */
  public static String lazyClassKeyName = "com.obdavo.start_game.presentation.StartGameViewModel";

  static StartGameViewModel keepFieldType;
}
