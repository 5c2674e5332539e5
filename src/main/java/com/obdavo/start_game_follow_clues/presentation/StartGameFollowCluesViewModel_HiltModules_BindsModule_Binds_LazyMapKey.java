package com.obdavo.start_game_follow_clues.presentation;

/**
 * Holds the class name used as the lazy map key for {@link StartGameFollowCluesViewModel}.
 */
public final class StartGameFollowCluesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal StartGameFollowCluesViewModel's fully qualified name; update it whenever the class
   * moves or is renamed.
   */
  public static String lazyClassKeyName = "com.obdavo.start_game_follow_clues.presentation.StartGameFollowCluesViewModel";

  static StartGameFollowCluesViewModel keepFieldType;
}
