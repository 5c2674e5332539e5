/*
 * Builds a TutorialViewModel from an Application and a FirebaseAuth. The static create stores the
 * two providers. Each get reads both providers and passes the values to newInstance, which calls
 * the constructor directly and can also be used with values already in hand.
 */
package com.obdavo.tutorial.presentation;

import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private TutorialViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.applicationProvider = applicationProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public TutorialViewModel get() {
    // Both providers are read on every call, application first, and this factory keeps no instance
    // between calls.
    return newInstance(applicationProvider.get(), firebaseAuthProvider.get());
  }

  public static TutorialViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new TutorialViewModel_Factory(applicationProvider, firebaseAuthProvider);
  }

  public static TutorialViewModel newInstance(Application application,
      FirebaseAuth firebaseAuth) {
    return new TutorialViewModel(application, firebaseAuth);
  }
}
