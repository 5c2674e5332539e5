/*
 * Creates AppModule.BillingClientProvider objects from an Android Context supplied by a Provider.
 * get() fetches the context and passes it to newInstance(), which calls the BillingClientProvider
 * constructor; create() wraps a context provider in a new factory.
 */
package com.obdavo.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_BillingClientProvider_Factory implements Factory<AppModule.BillingClientProvider> {
  private final Provider<Context> contextProvider;

  public AppModule_BillingClientProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppModule.BillingClientProvider get() {
    // The context is looked up on each get(), and each call constructs a separate
    // BillingClientProvider.
    return newInstance(contextProvider.get());
  }

  public static AppModule_BillingClientProvider_Factory create(
      Provider<Context> contextProvider) {
    return new AppModule_BillingClientProvider_Factory(contextProvider);
  }

  public static AppModule.BillingClientProvider newInstance(Context context) {
    return new AppModule.BillingClientProvider(context);
  }
}
