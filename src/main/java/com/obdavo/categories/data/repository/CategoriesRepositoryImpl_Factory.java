/*
 * Builds a CategoriesRepositoryImpl from a Firestore instance, either through get(), which pulls
 * the instance from the stored provider, or directly through newInstance when the caller already
 * holds one.
 */
package com.obdavo.categories.data.repository;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesRepositoryImpl_Factory implements Factory<CategoriesRepositoryImpl> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public CategoriesRepositoryImpl_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public CategoriesRepositoryImpl get() {
    // Each call asks the provider again and constructs a fresh repository, because this class
    // caches nothing.
    return newInstance(firestoreProvider.get());
  }

  public static CategoriesRepositoryImpl_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new CategoriesRepositoryImpl_Factory(firestoreProvider);
  }

  public static CategoriesRepositoryImpl newInstance(FirebaseFirestore firestore) {
    return new CategoriesRepositoryImpl(firestore);
  }
}
