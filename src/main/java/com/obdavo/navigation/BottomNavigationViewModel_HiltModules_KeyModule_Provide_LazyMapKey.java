package com.obdavo.navigation;

/**
 * Holds the class name used as the lazy map key for {@link BottomNavigationViewModel}.
 */
public final class BottomNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match BottomNavigationViewModel's fully qualified name, like the Binds key.
   */
  public static String lazyClassKeyName = "com.obdavo.navigation.BottomNavigationViewModel";

  static BottomNavigationViewModel keepFieldType;
}
