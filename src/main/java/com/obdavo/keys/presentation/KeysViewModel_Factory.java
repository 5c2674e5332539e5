/*
 * Assembles a KeysViewModel from five dependencies: the keys repository, the claim-key use case,
 * Firebase authentication, Firebase messaging and the Android Application. Each dependency sits
 * behind its own provider, set once through create. get resolves all five again before calling the
 * constructor through newInstance. newInstance can also be called directly when the caller already
 * holds the dependencies.
 */
package com.obdavo.keys.presentation;

import android.app.Application;

import com.obdavo.keys.domain.repository.KeysRepository;
import com.obdavo.keys.domain.usecase.ClaimKeyUseCase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KeysViewModel_Factory implements Factory<KeysViewModel> {
  private final Provider<KeysRepository> keysRepositoryProvider;

  private final Provider<ClaimKeyUseCase> claimKeyUseCaseProvider;

  private final Provider<FirebaseAuth> authProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Private, so instances come from create, which passes the five providers straight through.
   */
  private KeysViewModel_Factory(Provider<KeysRepository> keysRepositoryProvider,
      Provider<ClaimKeyUseCase> claimKeyUseCaseProvider, Provider<FirebaseAuth> authProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<Application> applicationProvider) {
    this.keysRepositoryProvider = keysRepositoryProvider;
    this.claimKeyUseCaseProvider = claimKeyUseCaseProvider;
    this.authProvider = authProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KeysViewModel get() {
    // Providers are asked in constructor-parameter order, left to right, and each call returns a
    // new KeysViewModel.
    return newInstance(keysRepositoryProvider.get(), claimKeyUseCaseProvider.get(), authProvider.get(), firebaseMessagingProvider.get(), applicationProvider.get());
  }

  public static KeysViewModel_Factory create(Provider<KeysRepository> keysRepositoryProvider,
      Provider<ClaimKeyUseCase> claimKeyUseCaseProvider, Provider<FirebaseAuth> authProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<Application> applicationProvider) {
    return new KeysViewModel_Factory(keysRepositoryProvider, claimKeyUseCaseProvider, authProvider, firebaseMessagingProvider, applicationProvider);
  }

  /**
   * Does no null checks, so whatever the caller passes goes straight into the constructor.
   */
  public static KeysViewModel newInstance(KeysRepository keysRepository,
      ClaimKeyUseCase claimKeyUseCase, FirebaseAuth auth, FirebaseMessaging firebaseMessaging,
      Application application) {
    return new KeysViewModel(keysRepository, claimKeyUseCase, auth, firebaseMessaging, application);
  }
}
