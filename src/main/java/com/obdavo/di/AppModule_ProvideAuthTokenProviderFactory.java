/*
 * Supplies the AuthTokenProvider that AppModule.INSTANCE builds, through one shared factory that
 * needs no inputs.
 */
package com.obdavo.di;

import com.obdavo.utils.AuthTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAuthTokenProviderFactory implements Factory<AuthTokenProvider> {
  @Override
  public AuthTokenProvider get() {
    return provideAuthTokenProvider();
  }

  public static AppModule_ProvideAuthTokenProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthTokenProvider provideAuthTokenProvider() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthTokenProvider());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAuthTokenProviderFactory INSTANCE = new AppModule_ProvideAuthTokenProviderFactory();
  }
}
