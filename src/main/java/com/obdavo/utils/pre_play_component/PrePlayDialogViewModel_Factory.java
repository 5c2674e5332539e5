/*
 * Creates PrePlayDialogViewModel instances, which take no dependencies. Because the factory holds
 * no state, create() returns one lazily initialised instance from InstanceHolder, while every
 * get() still constructs a new view model.
 */
package com.obdavo.utils.pre_play_component;

import dagger.internal.Factory;

public final class PrePlayDialogViewModel_Factory implements Factory<PrePlayDialogViewModel> {
  @Override
  public PrePlayDialogViewModel get() {
    return newInstance();
  }

  public static PrePlayDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrePlayDialogViewModel newInstance() {
    return new PrePlayDialogViewModel();
  }

  private static final class InstanceHolder {
    private static final PrePlayDialogViewModel_Factory INSTANCE = new PrePlayDialogViewModel_Factory();
  }
}
