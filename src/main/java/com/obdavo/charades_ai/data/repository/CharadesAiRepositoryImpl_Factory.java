/*
 * Constructs CharadesAiRepositoryImpl directly from Analytics, Firestore, Auth and the
 * CharadesAiService, each held as a provider and resolved on every get(). newInstance is the plain
 * constructor call, and create mirrors the public constructor. Its parameter order puts Analytics
 * before Firestore, unlike the module factory for the same repository interface, so arguments must
 * follow this class's own signatures.
 */
package com.obdavo.charades_ai.data.repository;

import com.obdavo.charades_ai.data.api.CharadesAiService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharadesAiRepositoryImpl_Factory implements Factory<CharadesAiRepositoryImpl> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  private final Provider<CharadesAiService> charadesAiServiceProvider;

  public CharadesAiRepositoryImpl_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider,
      Provider<CharadesAiService> charadesAiServiceProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
    this.charadesAiServiceProvider = charadesAiServiceProvider;
  }

  @Override
  public CharadesAiRepositoryImpl get() {
    // All four providers are read per call, so each get() returns a new repository built from
    // their current values.
    return newInstance(firebaseAnalyticsProvider.get(), firestoreProvider.get(), authProvider.get(), charadesAiServiceProvider.get());
  }

  public static CharadesAiRepositoryImpl_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider,
      Provider<CharadesAiService> charadesAiServiceProvider) {
    return new CharadesAiRepositoryImpl_Factory(firebaseAnalyticsProvider, firestoreProvider, authProvider, charadesAiServiceProvider);
  }

  public static CharadesAiRepositoryImpl newInstance(FirebaseAnalytics firebaseAnalytics,
      FirebaseFirestore firestore, FirebaseAuth auth, CharadesAiService charadesAiService) {
    // Positions here must match CharadesAiRepositoryImpl's constructor, and the two Firebase types
    // are distinct, so swapping them would not compile.
    return new CharadesAiRepositoryImpl(firebaseAnalytics, firestore, auth, charadesAiService);
  }
}
