/*
 * Turns a Retrofit instance into a KeysService through KeysModule. get reads Retrofit from the
 * stored provider on every call, while provideKeysService takes one directly.
 */
package com.obdavo.keys.data.di;

import com.obdavo.keys.data.api.KeysService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class KeysModule_ProvideKeysServiceFactory implements Factory<KeysService> {
  private final Provider<Retrofit> retrofitProvider;

  private KeysModule_ProvideKeysServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KeysService get() {
    return provideKeysService(retrofitProvider.get());
  }

  public static KeysModule_ProvideKeysServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new KeysModule_ProvideKeysServiceFactory(retrofitProvider);
  }

  public static KeysService provideKeysService(Retrofit retrofit) {
    // Guards against a null from KeysModule by throwing rather than returning it.
    return Preconditions.checkNotNullFromProvides(KeysModule.INSTANCE.provideKeysService(retrofit));
  }
}
