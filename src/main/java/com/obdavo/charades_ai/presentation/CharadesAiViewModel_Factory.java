/*
 * Builds CharadesAiViewModel objects for the dependency graph. It takes a GenerateCategoryUseCase
 * from an injected Provider and passes it to the view model's constructor. create() wraps a
 * provider in a factory, and newInstance() builds a view model from a use case the caller already
 * holds.
 */
package com.obdavo.charades_ai.presentation;

import com.obdavo.charades_ai.domain.usecase.GenerateCategoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharadesAiViewModel_Factory implements Factory<CharadesAiViewModel> {
  private final Provider<GenerateCategoryUseCase> generateCategoryUseCaseProvider;

  public CharadesAiViewModel_Factory(
      Provider<GenerateCategoryUseCase> generateCategoryUseCaseProvider) {
    this.generateCategoryUseCaseProvider = generateCategoryUseCaseProvider;
  }

  @Override
  public CharadesAiViewModel get() {
    // Each call asks the provider again and constructs a new view model, so this factory caches
    // nothing.
    return newInstance(generateCategoryUseCaseProvider.get());
  }

  public static CharadesAiViewModel_Factory create(
      Provider<GenerateCategoryUseCase> generateCategoryUseCaseProvider) {
    return new CharadesAiViewModel_Factory(generateCategoryUseCaseProvider);
  }

  public static CharadesAiViewModel newInstance(GenerateCategoryUseCase generateCategoryUseCase) {
    return new CharadesAiViewModel(generateCategoryUseCase);
  }
}
