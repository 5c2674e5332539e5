/*
 * Constructs EndGameViewModel, which takes no dependencies, so one shared factory suffices and
 * each get() calls the no-argument constructor.
 */
package com.obdavo.end_game.presentation;

import dagger.internal.Factory;

public final class EndGameViewModel_Factory implements Factory<EndGameViewModel> {
  @Override
  public EndGameViewModel get() {
    return newInstance();
  }

  public static EndGameViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EndGameViewModel newInstance() {
    return new EndGameViewModel();
  }

  /**
   * Initialized on the first create(), so the shared factory exists only once it is requested.
   */
  private static final class InstanceHolder {
    private static final EndGameViewModel_Factory INSTANCE = new EndGameViewModel_Factory();
  }
}
