/*
 * Assembles a VipViewModel from three dependencies: the BillingClientProvider nested in AppModule,
 * a VipRepository and the Application. The constructor and create() only store the three
 * providers. get() pulls one value from each and passes them to newInstance in that fixed order,
 * which must match the VipViewModel constructor signature.
 */
package com.obdavo.vip.presentation;

import android.app.Application;

import com.obdavo.di.AppModule;
import com.obdavo.vip.domain.repository.VipRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipViewModel_Factory implements Factory<VipViewModel> {
  private final Provider<AppModule.BillingClientProvider> billingClientProvider;

  private final Provider<VipRepository> vipRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public VipViewModel_Factory(Provider<AppModule.BillingClientProvider> billingClientProvider,
      Provider<VipRepository> vipRepositoryProvider, Provider<Application> applicationProvider) {
    this.billingClientProvider = billingClientProvider;
    this.vipRepositoryProvider = vipRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VipViewModel get() {
    return newInstance(billingClientProvider.get(), vipRepositoryProvider.get(), applicationProvider.get());
  }

  public static VipViewModel_Factory create(
      Provider<AppModule.BillingClientProvider> billingClientProvider,
      Provider<VipRepository> vipRepositoryProvider, Provider<Application> applicationProvider) {
    return new VipViewModel_Factory(billingClientProvider, vipRepositoryProvider, applicationProvider);
  }

  /**
   * Can be called directly with dependencies that are already built, skipping the providers. The
   * arguments follow the constructor's order: billing, repository, application.
   */
  public static VipViewModel newInstance(
      AppModule.BillingClientProvider billingClientProvider, VipRepository vipRepository,
      Application application) {
    return new VipViewModel(billingClientProvider, vipRepository, application);
  }
}
