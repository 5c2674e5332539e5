/*
 * Supplies the CharadesAiRepository by delegating to provideCharadesAiRepository on the
 * CharadesAiModule INSTANCE. On every get(), it reads the four providers given at construction in
 * the order Firestore, Analytics, Auth, service, and passes their values straight to that module
 * method. The result is then checked, so a null return fails at once instead of reaching callers.
 * The static provideCharadesAiRepository can be used on its own when the dependencies are already
 * in hand.
 */
package com.obdavo.charades_ai.data.di;

import com.obdavo.charades_ai.data.api.CharadesAiService;
import com.obdavo.charades_ai.domain.repository.CharadesAiRepository;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CharadesAiModule_ProvideCharadesAiRepositoryFactory implements Factory<CharadesAiRepository> {
  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<CharadesAiService> charadesAiServiceProvider;

  public CharadesAiModule_ProvideCharadesAiRepositoryFactory(
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<CharadesAiService> charadesAiServiceProvider) {
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.charadesAiServiceProvider = charadesAiServiceProvider;
  }

  @Override
  public CharadesAiRepository get() {
    // This class keeps no instance, so each call runs the module method again with freshly fetched
    // dependencies.
    return provideCharadesAiRepository(firebaseFirestoreProvider.get(), firebaseAnalyticsProvider.get(), firebaseAuthProvider.get(), charadesAiServiceProvider.get());
  }

  public static CharadesAiModule_ProvideCharadesAiRepositoryFactory create(
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<CharadesAiService> charadesAiServiceProvider) {
    return new CharadesAiModule_ProvideCharadesAiRepositoryFactory(firebaseFirestoreProvider, firebaseAnalyticsProvider, firebaseAuthProvider, charadesAiServiceProvider);
  }

  public static CharadesAiRepository provideCharadesAiRepository(FirebaseFirestore firebaseFirestore,
      FirebaseAnalytics firebaseAnalytics, FirebaseAuth firebaseAuth,
      CharadesAiService charadesAiService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // and otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(CharadesAiModule.INSTANCE.provideCharadesAiRepository(firebaseFirestore, firebaseAnalytics, firebaseAuth, charadesAiService));
  }
}
