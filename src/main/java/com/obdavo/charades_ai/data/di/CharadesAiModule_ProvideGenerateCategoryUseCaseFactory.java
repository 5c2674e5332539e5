/*
 * Produces the GenerateCategoryUseCase through the CharadesAiModule INSTANCE, feeding it the
 * CharadesAiRepository that the stored provider returns at get() time.
 */
package com.obdavo.charades_ai.data.di;

import com.obdavo.charades_ai.domain.repository.CharadesAiRepository;
import com.obdavo.charades_ai.domain.usecase.GenerateCategoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CharadesAiModule_ProvideGenerateCategoryUseCaseFactory implements Factory<GenerateCategoryUseCase> {
  private final Provider<CharadesAiRepository> repositoryProvider;

  public CharadesAiModule_ProvideGenerateCategoryUseCaseFactory(
      Provider<CharadesAiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GenerateCategoryUseCase get() {
    // The repository is fetched here, not at construction, so each new use case gets whatever the
    // repository provider returns at that moment.
    return provideGenerateCategoryUseCase(repositoryProvider.get());
  }

  public static CharadesAiModule_ProvideGenerateCategoryUseCaseFactory create(
      Provider<CharadesAiRepository> repositoryProvider) {
    return new CharadesAiModule_ProvideGenerateCategoryUseCaseFactory(repositoryProvider);
  }

  public static GenerateCategoryUseCase provideGenerateCategoryUseCase(
      CharadesAiRepository repository) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CharadesAiModule.INSTANCE.provideGenerateCategoryUseCase(repository));
  }
}
