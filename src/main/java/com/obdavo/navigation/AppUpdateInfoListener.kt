package com.obdavo.navigation

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateInfoListener(
    private val appUpdateManager: AppUpdateManager,
    private val activityResultLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    private val applicationContext: Context
) : Function1<AppUpdateInfo, Unit> {
    /**
     * A flow starts only when an update is available and the immediate type is allowed.
     * Flexible-only updates and every other availability state are ignored silently.
     */
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        // Comprobamos si hay una actualización disponible.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // Intentamos iniciar el flujo de actualización inmediata, si ese tipo está permitido.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    // The user's answer to the update screen comes back through
                    // activityResultLauncher, not through this listener.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, // El objeto con la información de la actualización.
                        activityResultLauncher, // Usamos el lanzador que creamos.
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build() // Especificamos el tipo de actualización.
                    )
                } catch (e: Exception) {
                    // Any failure is printed and shown as a short toast with the exception
                    // message. The app keeps running on the current version.
                    e.printStackTrace()
                    // Captura de error genérica
                    Toast.makeText(applicationContext, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
