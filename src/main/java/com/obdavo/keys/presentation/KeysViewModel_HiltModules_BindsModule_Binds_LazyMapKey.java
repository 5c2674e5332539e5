/*
 * Gives KeysViewModel's full class name as the string key for the binds map entry, alongside a
 * null field of that type.
 */
package com.obdavo.keys.presentation;

public final class KeysViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdavo.keys.presentation.KeysViewModel";

  @SuppressWarnings("unchecked")
  static KeysViewModel keepFieldType = null;
}
