/*
 * Builds a GenerateCategoryUseCase around a CharadesAiRepository, resolving the repository from
 * its provider in get() or taking one directly in newInstance.
 */
package com.obdavo.charades_ai.domain.usecase;

import com.obdavo.charades_ai.domain.repository.CharadesAiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateCategoryUseCase_Factory implements Factory<GenerateCategoryUseCase> {
  private final Provider<CharadesAiRepository> repositoryProvider;

  public GenerateCategoryUseCase_Factory(Provider<CharadesAiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GenerateCategoryUseCase get() {
    // No instance is kept, so a fresh use case is made per call. Unlike the module factory, this
    // path calls the constructor with no null check.
    return newInstance(repositoryProvider.get());
  }

  public static GenerateCategoryUseCase_Factory create(
      Provider<CharadesAiRepository> repositoryProvider) {
    return new GenerateCategoryUseCase_Factory(repositoryProvider);
  }

  public static GenerateCategoryUseCase newInstance(CharadesAiRepository repository) {
    return new GenerateCategoryUseCase(repository);
  }
}
