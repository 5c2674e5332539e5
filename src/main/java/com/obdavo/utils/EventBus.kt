/*
 * A process-wide rendezvous channel: sendEvent suspends until a collector receives the event, and
 * each event reaches only one collector.
 */
package com.obdavo.utils

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow

object EventBus {
    private val _events = Channel<Any>()
    val events: Flow<Any> = _events.receiveAsFlow()

    suspend fun sendEvent(event: Any) {
        _events.send(event)
    }
}
