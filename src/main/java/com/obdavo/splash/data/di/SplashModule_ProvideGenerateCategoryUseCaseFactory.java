/*
 * Supplies a GetCategoriesUseCase by taking a SplashRepository from its provider and handing it to
 * SplashModule.INSTANCE.provideGenerateCategoryUseCase. create only wraps the provider; get runs
 * that chain again on each call.
 */
package com.obdavo.splash.data.di;

import com.obdavo.splash.domain.repository.SplashRepository;
import com.obdavo.splash.domain.usecase.GetCategoriesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideGenerateCategoryUseCaseFactory implements Factory<GetCategoriesUseCase> {
  private final Provider<SplashRepository> repositoryProvider;

  public SplashModule_ProvideGenerateCategoryUseCaseFactory(
      Provider<SplashRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCategoriesUseCase get() {
    // Each call asks the provider for a repository again, so whether repositories repeat across
    // calls depends on that provider's own scoping.
    return provideGenerateCategoryUseCase(repositoryProvider.get());
  }

  public static SplashModule_ProvideGenerateCategoryUseCaseFactory create(
      Provider<SplashRepository> repositoryProvider) {
    return new SplashModule_ProvideGenerateCategoryUseCaseFactory(repositoryProvider);
  }

  public static GetCategoriesUseCase provideGenerateCategoryUseCase(SplashRepository repository) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SplashModule.INSTANCE.provideGenerateCategoryUseCase(repository));
  }
}
