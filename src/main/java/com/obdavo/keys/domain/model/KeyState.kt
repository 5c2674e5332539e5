/*
 * Lists the two key states, with AVAILABLE at ordinal 0 and WAITING at 1.
 */
package com.obdavo.keys.domain.model

enum class KeyState {
    AVAILABLE,
    WAITING
}
