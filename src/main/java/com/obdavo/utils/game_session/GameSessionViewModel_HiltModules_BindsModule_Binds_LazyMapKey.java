package com.obdavo.utils.game_session;

/**
 * Holds the class name used as the lazy map key for {@link GameSessionViewModel}.
 */
public final class GameSessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal GameSessionViewModel's fully qualified name; update it on a rename or move.
   */
  public static String lazyClassKeyName = "com.obdavo.utils.game_session.GameSessionViewModel";

  static GameSessionViewModel keepFieldType;
}
