/*
 * Assembles a StartGameFollowCluesViewModel from two use cases, each drawn from its own Provider
 * at the moment get() is called. The constructor and create() only store the providers.
 * newInstance is the one place that calls the view-model constructor, so get() and any direct
 * caller use the same argument order: clue generation first, answer validation second.
 */
package com.obdavo.start_game_follow_clues.presentation;

import com.obdavo.start_game_follow_clues.domain.usecase.GenerateCluesUseCase;
import com.obdavo.start_game_follow_clues.domain.usecase.ValidateAnswerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartGameFollowCluesViewModel_Factory implements Factory<StartGameFollowCluesViewModel> {
  private final Provider<GenerateCluesUseCase> generateCluesUseCaseProvider;

  private final Provider<ValidateAnswerUseCase> validateAnswerUseCaseProvider;

  public StartGameFollowCluesViewModel_Factory(
      Provider<GenerateCluesUseCase> generateCluesUseCaseProvider,
      Provider<ValidateAnswerUseCase> validateAnswerUseCaseProvider) {
    this.generateCluesUseCaseProvider = generateCluesUseCaseProvider;
    this.validateAnswerUseCaseProvider = validateAnswerUseCaseProvider;
  }

  @Override
  public StartGameFollowCluesViewModel get() {
    // Both providers are queried on each call, so every new view model receives whatever instances
    // those providers return at that time.
    return newInstance(generateCluesUseCaseProvider.get(), validateAnswerUseCaseProvider.get());
  }

  public static StartGameFollowCluesViewModel_Factory create(
      Provider<GenerateCluesUseCase> generateCluesUseCaseProvider,
      Provider<ValidateAnswerUseCase> validateAnswerUseCaseProvider) {
    return new StartGameFollowCluesViewModel_Factory(generateCluesUseCaseProvider, validateAnswerUseCaseProvider);
  }

  public static StartGameFollowCluesViewModel newInstance(
      GenerateCluesUseCase generateCluesUseCase, ValidateAnswerUseCase validateAnswerUseCase) {
    return new StartGameFollowCluesViewModel(generateCluesUseCase, validateAnswerUseCase);
  }
}
