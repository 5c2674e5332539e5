/*
 * Names CategoriesViewModel by its full class name as the string key for its binds map entry,
 * alongside a null field of that type.
 */
package com.obdavo.categories.presentation;

public final class CategoriesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdavo.categories.presentation.CategoriesViewModel";

  @SuppressWarnings("unchecked")
  static CategoriesViewModel keepFieldType = null;
}
