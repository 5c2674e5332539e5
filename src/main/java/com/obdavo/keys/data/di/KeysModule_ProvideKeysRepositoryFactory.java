/*
 * Produces a KeysRepository by fetching a KeysService and a FirebaseFirestore from their providers
 * and passing both to KeysModule. Both providers are fixed at construction through create. Each
 * get asks both providers again, so whether instances are shared depends on those providers.
 */
package com.obdavo.keys.data.di;

import com.obdavo.keys.data.api.KeysService;
import com.obdavo.keys.domain.repository.KeysRepository;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KeysModule_ProvideKeysRepositoryFactory implements Factory<KeysRepository> {
  private final Provider<KeysService> keysServiceProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private KeysModule_ProvideKeysRepositoryFactory(Provider<KeysService> keysServiceProvider,
      Provider<FirebaseFirestore> firestoreProvider) {
    this.keysServiceProvider = keysServiceProvider;
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public KeysRepository get() {
    // The service is resolved before Firestore, because Java evaluates arguments from left to
    // right.
    return provideKeysRepository(keysServiceProvider.get(), firestoreProvider.get());
  }

  public static KeysModule_ProvideKeysRepositoryFactory create(
      Provider<KeysService> keysServiceProvider, Provider<FirebaseFirestore> firestoreProvider) {
    return new KeysModule_ProvideKeysRepositoryFactory(keysServiceProvider, firestoreProvider);
  }

  public static KeysRepository provideKeysRepository(KeysService keysService,
      FirebaseFirestore firestore) {
    // If KeysModule returns null, this throws instead of passing a null repository along.
    return Preconditions.checkNotNullFromProvides(KeysModule.INSTANCE.provideKeysRepository(keysService, firestore));
  }
}
