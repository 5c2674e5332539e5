package com.obdavo.splash.presentation;

/**
 * Holds the class name used as the lazy map key for {@link SplashViewModel}.
 */
public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match SplashViewModel's fully qualified name, like the Binds key.
   */
  public static String lazyClassKeyName = "com.obdavo.splash.presentation.SplashViewModel";

  static SplashViewModel keepFieldType;
}
