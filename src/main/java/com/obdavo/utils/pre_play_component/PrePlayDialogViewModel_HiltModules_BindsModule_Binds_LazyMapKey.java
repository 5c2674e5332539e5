package com.obdavo.utils.pre_play_component;

/**
 * Holds the class name used as the lazy map key for {@link PrePlayDialogViewModel}.
 */
public final class PrePlayDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal PrePlayDialogViewModel's fully qualified name; update it on a rename or move.
   */
  public static String lazyClassKeyName = "com.obdavo.utils.pre_play_component.PrePlayDialogViewModel";

  static PrePlayDialogViewModel keepFieldType;
}
