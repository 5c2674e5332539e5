/*
 * Provides composable slot lambdas for the VIP screen, and one of them is a top bar showing the
 * localized VIP title.
 */
package com.obdavo.vip.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obdavo.R
import com.obdavo.utils.generic_components.GenericTopBarComponent

internal val vipTopBar: @Composable () -> Unit = { GenericTopBarComponent(stringResource(R.string.vip_title))

            }

/**
 * Renders nothing, for slots that must be filled but should stay blank.
 */
internal val emptySlot: @Composable () -> Unit = {}
