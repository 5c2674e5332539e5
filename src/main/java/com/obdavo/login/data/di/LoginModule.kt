/*
 * Supplies the app-wide LoginRepository through Hilt. The singleton binding wraps the injected
 * FirebaseAuth in LoginRepositoryImpl, so every consumer shares one repository instance.
 */
package com.obdavo.login.data.di

import com.obdavo.login.data.repository.LoginRepositoryImpl
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.obdavo.login.domain.repository.LoginRepository
import com.google.firebase.auth.FirebaseAuth
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LoginModule {
  @Provides
  @Singleton
  fun provideLoginRepository(firebaseAuth: FirebaseAuth): LoginRepository =
    LoginRepositoryImpl(firebaseAuth)
}
