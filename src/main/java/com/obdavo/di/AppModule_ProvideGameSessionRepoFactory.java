/*
 * Supplies the GameSessionRepo built by AppModule through one shared, stateless factory object;
 * get and the static provideGameSessionRepo both end in the same call on AppModule.INSTANCE.
 */
package com.obdavo.di;

import com.obdavo.utils.game_session.GameSessionRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGameSessionRepoFactory implements Factory<GameSessionRepo> {
  @Override
  public GameSessionRepo get() {
    return provideGameSessionRepo();
  }

  public static AppModule_ProvideGameSessionRepoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameSessionRepo provideGameSessionRepo() {
    // If AppModule returns null, this throws instead of handing a null repo to the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGameSessionRepo());
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, and class initialization
   * makes that thread safe.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideGameSessionRepoFactory INSTANCE = new AppModule_ProvideGameSessionRepoFactory();
  }
}
