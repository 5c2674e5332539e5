/*
 * Produces the StartGameFollowCluesService from a Retrofit instance through
 * StartGameFollowCluesModule.INSTANCE.provideStartGameFollowCluesService. The service type is the
 * input that the repository factory in this package takes.
 */
package com.obdavo.start_game_follow_clues.data.di;

import com.obdavo.start_game_follow_clues.data.api.StartGameFollowCluesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StartGameFollowCluesModule_ProvideStartGameFollowCluesServiceFactory implements Factory<StartGameFollowCluesService> {
  private final Provider<Retrofit> retrofitProvider;

  public StartGameFollowCluesModule_ProvideStartGameFollowCluesServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StartGameFollowCluesService get() {
    // Retrofit is resolved on every call, so the factory adds no caching of its own on top of the
    // provider.
    return provideStartGameFollowCluesService(retrofitProvider.get());
  }

  public static StartGameFollowCluesModule_ProvideStartGameFollowCluesServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new StartGameFollowCluesModule_ProvideStartGameFollowCluesServiceFactory(retrofitProvider);
  }

  public static StartGameFollowCluesService provideStartGameFollowCluesService(
      Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StartGameFollowCluesModule.INSTANCE.provideStartGameFollowCluesService(retrofit));
  }
}
