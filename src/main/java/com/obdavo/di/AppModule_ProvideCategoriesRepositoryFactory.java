/*
 * Turns a FirebaseFirestore instance into a CategoriesRepository by passing it to
 * AppModule.INSTANCE.provideCategoriesRepository. The Firestore dependency comes from an injected
 * Provider and is resolved only when get() runs. The static provideCategoriesRepository does the
 * same step for callers that already hold a Firestore instance.
 */
package com.obdavo.di;

import com.obdavo.categories.domain.repository.CategoriesRepository;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCategoriesRepositoryFactory implements Factory<CategoriesRepository> {
  /**
   * Held unresolved until get(), so building the factory through create() does not touch Firestore
   * yet.
   */
  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  public AppModule_ProvideCategoriesRepositoryFactory(
      Provider<FirebaseFirestore> firebaseFirestoreProvider) {
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
  }

  @Override
  public CategoriesRepository get() {
    return provideCategoriesRepository(firebaseFirestoreProvider.get());
  }

  public static AppModule_ProvideCategoriesRepositoryFactory create(
      Provider<FirebaseFirestore> firebaseFirestoreProvider) {
    return new AppModule_ProvideCategoriesRepositoryFactory(firebaseFirestoreProvider);
  }

  public static CategoriesRepository provideCategoriesRepository(
      FirebaseFirestore firebaseFirestore) {
    // A null result from the module method fails here with a NullPointerException instead of
    // reaching the repository's users.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCategoriesRepository(firebaseFirestore));
  }
}
