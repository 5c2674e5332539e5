/*
 * Names EndGameViewModel by its full class name as the string key for its binds map entry,
 * alongside a null field of that type.
 */
package com.obdavo.end_game.presentation;

public final class EndGameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdavo.end_game.presentation.EndGameViewModel";

  @SuppressWarnings("unchecked")
  static EndGameViewModel keepFieldType = null;
}
