/*
 * Builds a ClaimKeyUseCase by way of KeysModule. Each get call pulls a KeysRepository from the
 * provider fixed by create, and the static provideClaimKeyUseCase lets a caller pass a repository
 * directly.
 */
package com.obdavo.keys.data.di;

import com.obdavo.keys.domain.repository.KeysRepository;
import com.obdavo.keys.domain.usecase.ClaimKeyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KeysModule_ProvideClaimKeyUseCaseFactory implements Factory<ClaimKeyUseCase> {
  private final Provider<KeysRepository> repositoryProvider;

  private KeysModule_ProvideClaimKeyUseCaseFactory(Provider<KeysRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClaimKeyUseCase get() {
    return provideClaimKeyUseCase(repositoryProvider.get());
  }

  public static KeysModule_ProvideClaimKeyUseCaseFactory create(
      Provider<KeysRepository> repositoryProvider) {
    return new KeysModule_ProvideClaimKeyUseCaseFactory(repositoryProvider);
  }

  public static ClaimKeyUseCase provideClaimKeyUseCase(KeysRepository repository) {
    // A null from KeysModule raises an exception here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(KeysModule.INSTANCE.provideClaimKeyUseCase(repository));
  }
}
