package com.obdavo.splash.presentation;

/**
 * Holds the class name used as the lazy map key for {@link SplashViewModel}.
 */
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal SplashViewModel's fully qualified name; update it on a rename or move.
   */
  public static String lazyClassKeyName = "com.obdavo.splash.presentation.SplashViewModel";

  static SplashViewModel keepFieldType;
}
