package com.obdavo.navigation;

/**
 * Holds the class name used as the lazy map key for {@link BottomNavigationViewModel}.
 */
public final class BottomNavigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal BottomNavigationViewModel's fully qualified name; update it on a rename or move.
   */
  public static String lazyClassKeyName = "com.obdavo.navigation.BottomNavigationViewModel";

  static BottomNavigationViewModel keepFieldType;
}
