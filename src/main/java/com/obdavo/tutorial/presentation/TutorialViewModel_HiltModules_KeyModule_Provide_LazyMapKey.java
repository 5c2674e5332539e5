package com.obdavo.tutorial.presentation;

/**
 * Holds the class name used as the lazy map key for {@link TutorialViewModel}.
 */
public final class TutorialViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match TutorialViewModel's fully qualified name, like the Binds key.
   */
  public static String lazyClassKeyName = "com.obdavo.tutorial.presentation.TutorialViewModel";

  static TutorialViewModel keepFieldType;
}
