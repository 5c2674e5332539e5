/*
 * Builds a VipRepositoryImpl around a FirebaseFirestore instance taken from the stored provider.
 * Firestore is fetched only when get() runs, and each call creates a new repository. Whether the
 * same Firestore object comes back each time depends on the provider's binding.
 */
package com.obdavo.vip.data.repository;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipRepositoryImpl_Factory implements Factory<VipRepositoryImpl> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public VipRepositoryImpl_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public VipRepositoryImpl get() {
    return newInstance(firestoreProvider.get());
  }

  public static VipRepositoryImpl_Factory create(Provider<FirebaseFirestore> firestoreProvider) {
    return new VipRepositoryImpl_Factory(firestoreProvider);
  }

  public static VipRepositoryImpl newInstance(FirebaseFirestore firestore) {
    return new VipRepositoryImpl(firestore);
  }
}
