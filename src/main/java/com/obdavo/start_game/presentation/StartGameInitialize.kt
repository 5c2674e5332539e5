/*
 * Starts the media players first, then sensor listening, both with the given context.
 */
package com.obdavo.start_game.presentation

import android.content.Context

suspend fun StartGameInitialize(
    viewModel: StartGameViewModel,
    context: Context
) {
    viewModel.initializeMediaPlayers(context)
    viewModel.startSensorListening(context)
}
