/*
 * Supplies the FirebaseFirestore produced by AppModule.INSTANCE.provideFirebaseStore, the type the
 * categories and VIP repository factories take through their providers.
 */
package com.obdavo.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseStoreFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return provideFirebaseStore();
  }

  public static AppModule_ProvideFirebaseStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore provideFirebaseStore() {
    // A null result fails fast with a NullPointerException rather than flowing into dependent
    // factories.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseStore());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideFirebaseStoreFactory INSTANCE = new AppModule_ProvideFirebaseStoreFactory();
  }
}
