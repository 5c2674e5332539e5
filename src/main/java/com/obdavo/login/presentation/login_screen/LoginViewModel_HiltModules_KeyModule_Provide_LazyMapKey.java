package com.obdavo.login.presentation.login_screen;

/**
 * Holds the class name used as the lazy map key for {@link LoginViewModel}.
 */
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match LoginViewModel's fully qualified name, like the Binds key.
   */
  public static String lazyClassKeyName = "com.obdavo.login.presentation.login_screen.LoginViewModel";

  static LoginViewModel keepFieldType;
}
