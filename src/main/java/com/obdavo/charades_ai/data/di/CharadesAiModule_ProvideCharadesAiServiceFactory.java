/*
 * Obtains the CharadesAiService from the CharadesAiModule INSTANCE, passing it the Retrofit
 * instance read from the stored provider on each get().
 */
package com.obdavo.charades_ai.data.di;

import com.obdavo.charades_ai.data.api.CharadesAiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CharadesAiModule_ProvideCharadesAiServiceFactory implements Factory<CharadesAiService> {
  private final Provider<Retrofit> retrofitProvider;

  public CharadesAiModule_ProvideCharadesAiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CharadesAiService get() {
    return provideCharadesAiService(retrofitProvider.get());
  }

  public static CharadesAiModule_ProvideCharadesAiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CharadesAiModule_ProvideCharadesAiServiceFactory(retrofitProvider);
  }

  public static CharadesAiService provideCharadesAiService(Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here rather than handing null to whatever needs the service.
    return Preconditions.checkNotNullFromProvides(CharadesAiModule.INSTANCE.provideCharadesAiService(retrofit));
  }
}
