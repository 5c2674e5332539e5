/*
 * Constructs CategoriesViewModel from a repository and the Application. get() resolves both from
 * the providers it holds since construction, while newInstance makes the bare constructor call.
 * create is a static alternative to the public constructor.
 */
package com.obdavo.categories.presentation;

import android.app.Application;

import com.obdavo.categories.domain.repository.CategoriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesViewModel_Factory implements Factory<CategoriesViewModel> {
  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public CategoriesViewModel_Factory(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CategoriesViewModel get() {
    // The repository is fetched before the Application, and the pair is passed in the
    // constructor's parameter order, so each get() yields a new view model.
    return newInstance(categoriesRepositoryProvider.get(), applicationProvider.get());
  }

  public static CategoriesViewModel_Factory create(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new CategoriesViewModel_Factory(categoriesRepositoryProvider, applicationProvider);
  }

  public static CategoriesViewModel newInstance(CategoriesRepository categoriesRepository,
      Application application) {
    return new CategoriesViewModel(categoriesRepository, application);
  }
}
