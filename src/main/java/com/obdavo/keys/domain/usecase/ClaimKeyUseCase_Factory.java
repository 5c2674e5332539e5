/*
 * Creates a ClaimKeyUseCase with its constructor, reading a KeysRepository from the stored
 * provider on each get. newInstance lets callers supply the repository themselves.
 */
package com.obdavo.keys.domain.usecase;

import com.obdavo.keys.domain.repository.KeysRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClaimKeyUseCase_Factory implements Factory<ClaimKeyUseCase> {
  private final Provider<KeysRepository> repositoryProvider;

  private ClaimKeyUseCase_Factory(Provider<KeysRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClaimKeyUseCase get() {
    // Returns a new use case per call, and any sharing of the repository is up to the provider.
    return newInstance(repositoryProvider.get());
  }

  public static ClaimKeyUseCase_Factory create(Provider<KeysRepository> repositoryProvider) {
    return new ClaimKeyUseCase_Factory(repositoryProvider);
  }

  public static ClaimKeyUseCase newInstance(KeysRepository repository) {
    return new ClaimKeyUseCase(repository);
  }
}
