package com.obdavo.utils.game_session;

/**
 * Holds the class name used as the lazy map key for {@link GameSessionViewModel}.
 */
public final class GameSessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match GameSessionViewModel's fully qualified name, like the Binds key.
   */
  public static String lazyClassKeyName = "com.obdavo.utils.game_session.GameSessionViewModel";

  static GameSessionViewModel keepFieldType;
}
