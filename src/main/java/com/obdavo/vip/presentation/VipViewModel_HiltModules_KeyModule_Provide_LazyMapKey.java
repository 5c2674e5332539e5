package com.obdavo.vip.presentation;

/**
 * Key class for VipViewModel.
 */
public final class VipViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * The fully qualified class name used as the map key for this ViewModel.
     */
    public static String lazyClassKeyName = "com.obdavo.vip.presentation.VipViewModel";
    
    // Field typed with the ViewModel class the key refers to
    static VipViewModel keepFieldType;
}
