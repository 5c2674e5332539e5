/*
 * Creates SplashRepositoryImpl directly through its constructor from a FirebaseFirestore and a
 * SplashService, with no module method in between. get pulls both from providers and passes them
 * to newInstance, which is the single place the constructor is called.
 */
package com.obdavo.splash.data.repository;

import com.obdavo.splash.data.api.SplashService;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashRepositoryImpl_Factory implements Factory<SplashRepositoryImpl> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<SplashService> splashServiceProvider;

  public SplashRepositoryImpl_Factory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<SplashService> splashServiceProvider) {
    this.firestoreProvider = firestoreProvider;
    this.splashServiceProvider = splashServiceProvider;
  }

  @Override
  public SplashRepositoryImpl get() {
    return newInstance(firestoreProvider.get(), splashServiceProvider.get());
  }

  public static SplashRepositoryImpl_Factory create(Provider<FirebaseFirestore> firestoreProvider,
      Provider<SplashService> splashServiceProvider) {
    return new SplashRepositoryImpl_Factory(firestoreProvider, splashServiceProvider);
  }

  public static SplashRepositoryImpl newInstance(FirebaseFirestore firestore,
      SplashService splashService) {
    // Unlike the module-based factories, there is no null check, because a constructor call cannot
    // yield null; null arguments go straight to the constructor.
    return new SplashRepositoryImpl(firestore, splashService);
  }
}
