/*
 * Maintenance screen state, where null hours means no value has been supplied yet.
 */
package com.obdavo.maintenance.presentation

data class MaintenanceViewState(
    val hoursMaintenance: Int? = null,
)
