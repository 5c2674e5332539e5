/*
 * Hands out the DatabaseReference returned by AppModule.INSTANCE.provideFirebaseDatabaseReference,
 * taking no inputs and exposing one shared factory through create().
 */
package com.obdavo.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseDatabaseReferenceFactory implements Factory<DatabaseReference> {
  @Override
  public DatabaseReference get() {
    return provideFirebaseDatabaseReference();
  }

  public static AppModule_ProvideFirebaseDatabaseReferenceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DatabaseReference provideFirebaseDatabaseReference() {
    // A null from the module method is rejected here with a NullPointerException, so get() returns
    // only a non-null reference.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseDatabaseReference());
  }

  /**
   * Loaded on the first create() call, giving one lazily built factory instance.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideFirebaseDatabaseReferenceFactory INSTANCE = new AppModule_ProvideFirebaseDatabaseReferenceFactory();
  }
}
