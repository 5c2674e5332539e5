/*
 * Constructs KeysRepositoryImpl from a KeysService and a FirebaseFirestore, each taken from its
 * provider on every get call. newInstance calls the constructor itself, with no module in between
 * and no null check on the result.
 */
package com.obdavo.keys.data.repository;

import com.obdavo.keys.data.api.KeysService;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KeysRepositoryImpl_Factory implements Factory<KeysRepositoryImpl> {
  private final Provider<KeysService> keysServiceProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private KeysRepositoryImpl_Factory(Provider<KeysService> keysServiceProvider,
      Provider<FirebaseFirestore> firestoreProvider) {
    this.keysServiceProvider = keysServiceProvider;
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public KeysRepositoryImpl get() {
    // Every call yields a new repository object, since newInstance always uses new; only the
    // dependencies may be shared, depending on their providers.
    return newInstance(keysServiceProvider.get(), firestoreProvider.get());
  }

  public static KeysRepositoryImpl_Factory create(Provider<KeysService> keysServiceProvider,
      Provider<FirebaseFirestore> firestoreProvider) {
    return new KeysRepositoryImpl_Factory(keysServiceProvider, firestoreProvider);
  }

  public static KeysRepositoryImpl newInstance(KeysService keysService,
      FirebaseFirestore firestore) {
    return new KeysRepositoryImpl(keysService, firestore);
  }
}
