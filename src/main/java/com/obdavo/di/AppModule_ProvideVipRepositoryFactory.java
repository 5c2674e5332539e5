/*
 * Creates the VipRepository by giving a FirebaseFirestore instance to
 * AppModule.INSTANCE.provideVipRepository. get() reads the Firestore dependency from its Provider,
 * so building the factory through create() does not resolve it. The static provideVipRepository
 * runs the same step with a Firestore the caller supplies.
 */
package com.obdavo.di;

import com.obdavo.vip.domain.repository.VipRepository;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVipRepositoryFactory implements Factory<VipRepository> {
  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  public AppModule_ProvideVipRepositoryFactory(
      Provider<FirebaseFirestore> firebaseFirestoreProvider) {
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
  }

  @Override
  public VipRepository get() {
    return provideVipRepository(firebaseFirestoreProvider.get());
  }

  public static AppModule_ProvideVipRepositoryFactory create(
      Provider<FirebaseFirestore> firebaseFirestoreProvider) {
    return new AppModule_ProvideVipRepositoryFactory(firebaseFirestoreProvider);
  }

  public static VipRepository provideVipRepository(FirebaseFirestore firebaseFirestore) {
    // The module's result must be non-null: a null triggers a NullPointerException here, so get()
    // and the static method return only a real repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVipRepository(firebaseFirestore));
  }
}
