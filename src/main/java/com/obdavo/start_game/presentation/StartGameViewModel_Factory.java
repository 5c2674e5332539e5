/*
 * Builds a StartGameViewModel from a SensorManager taken from a provider; get resolves the
 * provider on every call, and newInstance calls the constructor.
 */
package com.obdavo.start_game.presentation;

import android.hardware.SensorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartGameViewModel_Factory implements Factory<StartGameViewModel> {
  private final Provider<SensorManager> sensorManagerProvider;

  public StartGameViewModel_Factory(Provider<SensorManager> sensorManagerProvider) {
    this.sensorManagerProvider = sensorManagerProvider;
  }

  @Override
  public StartGameViewModel get() {
    // Each call yields a new view model, though the SensorManager inside may be shared if its
    // provider returns the same object.
    return newInstance(sensorManagerProvider.get());
  }

  public static StartGameViewModel_Factory create(
      Provider<SensorManager> sensorManagerProvider) {
    return new StartGameViewModel_Factory(sensorManagerProvider);
  }

  public static StartGameViewModel newInstance(SensorManager sensorManager) {
    return new StartGameViewModel(sensorManager);
  }
}
