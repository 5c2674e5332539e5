package com.obdavo.navigation

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult

/**
 * A stateless object, so one instance serves as the callback for any activity-result launcher.
 */
object BottomNavigationUpdateResultCallback : (ActivityResult) -> Unit
{
    override fun invoke(result: ActivityResult) {
        // Only RESULT_OK counts as started. Cancellation and every other code fall to the else
        // branch.
        if (result.resultCode == RESULT_OK) {
            // Aquí puedes verificar el estado de la actualizacion
            println("Actualización iniciada")
        } else {
            // El usuario canceló la actualización o hubo un error
            println("Actualización cancelada o fallida")
        }
    }
}
