/*
 * Names CharadesAiViewModel by its full class name as the string key for its binds map entry,
 * alongside a null field of that type.
 */
package com.obdavo.charades_ai.presentation;

public final class CharadesAiViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdavo.charades_ai.presentation.CharadesAiViewModel";

  @SuppressWarnings("unchecked")
  static CharadesAiViewModel keepFieldType = null;
}
