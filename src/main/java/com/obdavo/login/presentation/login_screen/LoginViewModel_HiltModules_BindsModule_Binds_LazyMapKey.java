package com.obdavo.login.presentation.login_screen;

/**
 * Holds the class name used as the lazy map key for {@link LoginViewModel}.
 */
public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal LoginViewModel's fully qualified name; update it if the class moves or is renamed.
   */
  public static String lazyClassKeyName = "com.obdavo.login.presentation.login_screen.LoginViewModel";

  static LoginViewModel keepFieldType;
}
