/*
 * Builds the OkHttpClient from an AuthTokenProvider by delegating to
 * AppModule.INSTANCE.provideOkHttpClient. get() obtains the token provider from the injected
 * Provider and passes it along. The static provideOkHttpClient lets a caller supply an
 * AuthTokenProvider directly.
 */
package com.obdavo.di;

import com.obdavo.utils.AuthTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Despite its name, this holds a Provider that yields AuthTokenProvider objects, not an
   * AuthTokenProvider itself.
   */
  private final Provider<AuthTokenProvider> authTokenProvider;

  public AppModule_ProvideOkHttpClientFactory(Provider<AuthTokenProvider> authTokenProvider) {
    this.authTokenProvider = authTokenProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(authTokenProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      Provider<AuthTokenProvider> authTokenProvider) {
    return new AppModule_ProvideOkHttpClientFactory(authTokenProvider);
  }

  public static OkHttpClient provideOkHttpClient(AuthTokenProvider authTokenProvider) {
    // A null client from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(authTokenProvider));
  }
}
