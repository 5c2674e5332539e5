/*
 * Assembles a SplashViewModel from a SplashRepository, a GetCategoriesUseCase and the Application.
 * get resolves the three providers in that order on every call and forwards the results to
 * newInstance, the one place the constructor runs. create only wraps the providers and resolves
 * nothing.
 */
package com.obdavo.splash.presentation;

import android.app.Application;

import com.obdavo.splash.domain.repository.SplashRepository;
import com.obdavo.splash.domain.usecase.GetCategoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private final Provider<Application> applicationProvider;

  public SplashViewModel_Factory(Provider<SplashRepository> splashRepositoryProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<Application> applicationProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashViewModel get() {
    // Three separate provider calls are made; if any of them throws, no view model is built and
    // the exception propagates out of get.
    return newInstance(splashRepositoryProvider.get(), getCategoriesUseCaseProvider.get(), applicationProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<SplashRepository> splashRepositoryProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<Application> applicationProvider) {
    return new SplashViewModel_Factory(splashRepositoryProvider, getCategoriesUseCaseProvider, applicationProvider);
  }

  public static SplashViewModel newInstance(SplashRepository splashRepository,
      GetCategoriesUseCase getCategoriesUseCase, Application application) {
    // Argument order must match the SplashViewModel constructor: repository, use case,
    // application.
    return new SplashViewModel(splashRepository, getCategoriesUseCase, application);
  }
}
