/*
 * Supplies the FirebaseMessaging object that KeysModule returns. The factory keeps no state, so
 * create always returns the one holder instance.
 */
package com.obdavo.keys.data.di;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeysModule_ProvideFirebaseMessagingFactory implements Factory<FirebaseMessaging> {
  @Override
  public FirebaseMessaging get() {
    return provideFirebaseMessaging();
  }

  public static KeysModule_ProvideFirebaseMessagingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseMessaging provideFirebaseMessaging() {
    // Throws if KeysModule yields null, so get never returns a null messaging object.
    return Preconditions.checkNotNullFromProvides(KeysModule.INSTANCE.provideFirebaseMessaging());
  }

  /**
   * INSTANCE is built on the first call to create, and class initialization keeps that creation
   * thread safe.
   */
  private static final class InstanceHolder {
    static final KeysModule_ProvideFirebaseMessagingFactory INSTANCE = new KeysModule_ProvideFirebaseMessagingFactory();
  }
}
