package com.obdavo.start_game.presentation;

/**
 * Holds the class name used as the lazy map key for {@link StartGameViewModel}.
 */
public final class StartGameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal StartGameViewModel's fully qualified name; update it on a rename or move.
   */
  public static String lazyClassKeyName = "com.obdavo.start_game.presentation.StartGameViewModel";

  static StartGameViewModel keepFieldType;
}
