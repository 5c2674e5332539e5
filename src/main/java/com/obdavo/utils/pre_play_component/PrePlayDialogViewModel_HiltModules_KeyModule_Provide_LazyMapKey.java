package com.obdavo.utils.pre_play_component;

/**
 * Holds the class name used as the lazy map key for {@link PrePlayDialogViewModel}.
 */
public final class PrePlayDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match PrePlayDialogViewModel's fully qualified name, like the Binds key.
   */
  public static String lazyClassKeyName = "com.obdavo.utils.pre_play_component.PrePlayDialogViewModel";

  static PrePlayDialogViewModel keepFieldType;
}
