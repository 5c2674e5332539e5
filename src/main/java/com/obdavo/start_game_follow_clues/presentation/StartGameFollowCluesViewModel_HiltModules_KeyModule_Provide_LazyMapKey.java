package com.obdavo.start_game_follow_clues.presentation;

/**
 * Holds the class name used as the lazy map key for {@link StartGameFollowCluesViewModel}.
 */
public final class StartGameFollowCluesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match StartGameFollowCluesViewModel's fully qualified name, like the Binds key.
   */
  public static String lazyClassKeyName = "com.obdavo.start_game_follow_clues.presentation.StartGameFollowCluesViewModel";

  static StartGameFollowCluesViewModel keepFieldType;
}
