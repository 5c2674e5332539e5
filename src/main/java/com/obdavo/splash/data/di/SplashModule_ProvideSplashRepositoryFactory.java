/*
 * Builds the SplashRepository from a FirebaseFirestore and a SplashService by delegating to
 * SplashModule.INSTANCE.provideSplashRepository. get fetches both from their providers on every
 * call. Callers that already hold both objects can call the static provideSplashRepository and
 * skip the providers.
 */
package com.obdavo.splash.data.di;

import com.obdavo.splash.data.api.SplashService;
import com.obdavo.splash.domain.repository.SplashRepository;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashRepositoryFactory implements Factory<SplashRepository> {
  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  private final Provider<SplashService> splashServiceProvider;

  public SplashModule_ProvideSplashRepositoryFactory(
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<SplashService> splashServiceProvider) {
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
    this.splashServiceProvider = splashServiceProvider;
  }

  @Override
  public SplashRepository get() {
    // Java evaluates arguments left to right, so Firestore is fetched before the service, matching
    // the order of the module method's parameters.
    return provideSplashRepository(firebaseFirestoreProvider.get(), splashServiceProvider.get());
  }

  public static SplashModule_ProvideSplashRepositoryFactory create(
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<SplashService> splashServiceProvider) {
    return new SplashModule_ProvideSplashRepositoryFactory(firebaseFirestoreProvider, splashServiceProvider);
  }

  public static SplashRepository provideSplashRepository(FirebaseFirestore firebaseFirestore,
      SplashService splashService) {
    // A null return from the module method fails here with NullPointerException instead of
    // reaching the repository's users.
    return Preconditions.checkNotNullFromProvides(SplashModule.INSTANCE.provideSplashRepository(firebaseFirestore, splashService));
  }
}
