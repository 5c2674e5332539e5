package com.obdavo.tutorial.presentation;

/**
 * Holds the class name used as the lazy map key for {@link TutorialViewModel}.
 */
public final class TutorialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal TutorialViewModel's fully qualified name; update it on a rename or move.
   */
  public static String lazyClassKeyName = "com.obdavo.tutorial.presentation.TutorialViewModel";

  static TutorialViewModel keepFieldType;
}
