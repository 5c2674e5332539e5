package com.obdavo.utils.generic_components

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

/**
 * Esta función se encarga de cargar y generar el diálogo que pide al usuario
 * permiso para mostrar notificaciones. Contiene un título, una animación,
 * una descripción, un botón para aceptar y otro para descartar.
 *
 * @param onDismiss Cuando el usuario desea descartar el dialog, independientemente
 * mediante el botón que exista para dicha acción, ésta se ejecutará.
 * @param title El título normal que va a tener el dialog.
 */
@Composable
fun GenericNotificationPermissionDialog(
    onDismiss: () -> Unit,      //Para descartar el dialog
    title: String
) {
    //El dialog no se descarta al hacer clic fuera de él ni al pulsar botón "Atrás"
    Dialog(onDismissRequest = { }) {
        //El Dialog tiene un pequeño layout que contiene todo el body de interfaz.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(
                //Esto es para redondear las puntas del rectángulo del dialog.
                //Como queremos que sea tipo popup, redondeamos mucho
                size = 20.dp
            ),
            //Seteamos un color de fondo blanco al dialog.
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            //Sombreado muy acusado por defecto, y más al compulsar botones
            elevation = CardDefaults.cardElevation(
                defaultElevation = 20.dp,
                pressedElevation = 25.dp
            )
        ){
            //Se carga el body de la interfaz.
            GenericNotificationPermissionDialogTitle(title)
            // These run inside the Card's column, so call order is the vertical order on screen:
            // title, animation, description, accept button, then dismiss button.
            GenericNotificationPermissionDialogImage()
            GenericNotificationPermissionDialogDescription()
            GenericNotificationPermissionDialogButton(onDismiss)
            GenericNotificationPermissionDialogDismissButton(onDismiss)
        }
    }
}

//FUNCIÓN PARA GENERAR EL TÍTULO DEL DIALOG
//*****************************************

@Composable
fun GenericNotificationPermissionDialogTitle(title: String){
    //El box es para que puedan ir en capas, por encima y debajo según el SizeView.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.purpleStrong),
        contentAlignment = Alignment.TopStart
    ) {
        //Formato de título del dialog
        Text(
            modifier = Modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = 15.dp            //Podemos jugar con el alto del título
                )
                .padding(
                    horizontal = 10.dp
                )
                .fillMaxWidth(),
            //Pasamos el título a mostrar
            text = title,
            //Color del texto
            color = Color.White,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

    }
}

//FUNCIONES PARA GENERAR EL CUERPO NORMAL DEL DIALOG (IMAGEN, DESCRIPCIÓN, BOTONES...)
//********************************************

@Composable
fun GenericNotificationPermissionDialogImage(){
    // The composition loads asynchronously and is null until the raw resource is parsed.
    // LottieAnimation draws nothing until then, so the dialog can briefly show without the
    // animation.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_notifications))

    // Obtenemos el progreso de la animación, que se repite sin fin
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    // Mostrar la animación Lottie
    LottieAnimation(
        composition = composition,
        progress = { progress },  // Usamos la función progress
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 25.dp,
                vertical = 0.dp
            )
    )
}

/**
 * The text comes from a string resource, so it follows the device language, unlike the title,
 * which is passed in by the caller.
 */
@Composable
fun GenericNotificationPermissionDialogDescription(){
    // The two padding calls combine to 25dp on each side and 5dp below, with nothing above.
    MyNormalText(
        modifier = Modifier
            .padding(horizontal = 25.dp, vertical = 0.dp)
            .padding(bottom = 5.dp),
        text = stringResource(R.string.notification_description),
        color = AppColors.darkGrey,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center //Alineación al centro
    )
}

/**
 * Pressing accept does not request the permission itself. It only sets the flag, and the request
 * is launched on the next recomposition.
 */
@Composable
fun GenericNotificationPermissionDialogButton(onDismiss: () -> Unit){
    // Variable para controlar el estado de la solicitud de permisos
    val showNotificationPermission = remember { mutableStateOf(false) }
    // The context is read during composition so the onClick lambda can use it for vibrate and
    // playClickSound. Composition locals cannot be read inside a click handler.
    val context = LocalContext.current

    // Mostrar la solicitud de permisos cuando sea necesario
    if (showNotificationPermission.value) {
        // This request exists in composition only while the flag is true. Its close callback
        // resets the flag before calling onDismiss, so the request leaves composition and the next
        // press of the button composes it again and relaunches the prompt.
        NotificationPermissionRequest(
            onClosePermission = {
                showNotificationPermission.value = false // Cerrar la solicitud de permisos
                onDismiss() // Descartar el diálogo
            }
        )
    }

    // Botón de aceptar notificaciones
    MyButton (
        //Al pulsar
        onClick = {
            vibrate(context)
            playClickSound(context)

            showNotificationPermission.value = true
        },

        //Mensaje del botón
        text = stringResource(R.string.notification_button_accept),

        //Estilos
        colors = ButtonDefaults.buttonColors (
            containerColor = AppColors.purpleStrong,
            contentColor = Color.White
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 20.dp,
                vertical = 0.dp
            )
            .padding(
                top = 20.dp
            )
    )
}

/**
 * The result callback is the only place onClosePermission runs, and both branches call it, so the
 * dialog closes whether the permission is granted or denied. On Android below 13, or when
 * POST_NOTIFICATIONS is already granted, nothing is launched and onClosePermission is never
 * called.
 */
@Composable
fun NotificationPermissionRequest(onClosePermission: () -> Unit) {
    //Declaramos el lanzador de solicitud de permisos
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // El permiso fue concedido, puedes ejecutar código relacionado.
            println("Permiso de notificaciones concedido")
            // Llamar a la función onClosePermission para cerrar la pantalla de permisos
            onClosePermission()
        } else {
            // El permiso fue denegado, puedes mostrar un mensaje o dejar de intentar.
            println("Permiso de notificaciones denegado")
            // Llamar a la función onClosePermission para cerrar la pantalla de permisos
            onClosePermission()
        }
    }

    // Obtenemos el contexto para acceder a los permisos
    val context = LocalContext.current

    // Si la versión de Android es 13 o superior y el usuario aún no ha dado permiso, lo pedimos
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        // Ejecutamos el efecto solo una vez
        LaunchedEffect(Unit) {
            // Lanzamos la solicitud de permiso; la respuesta llegará al launcher
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}

/**
 * This path calls onDismiss directly and never asks for the permission.
 */
@Composable
fun GenericNotificationPermissionDialogDismissButton(onDismiss: () -> Unit){
    val context = LocalContext.current

    // The padding calls add up to 60dp on each side, 10dp above and 20dp below, which makes this
    // button narrower than the accept button (20dp per side).
    MyLittleButton(
        //Al pulsar
        onClick = {
            vibrate(context)
            playClickSound(context)

            onDismiss()
        },

        //Mensaje del botón
        text = stringResource(R.string.notification_button_dismiss),

        //Estilos
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.onSecondary,
            contentColor = Color.White
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 60.dp,
                vertical = 0.dp
            )
            .padding(
                top = 10.dp
            )
            .padding(
                bottom = 20.dp
            )
    )
}

/**
 * The extra device spec adds one fixed-size screen to the standard set of screen-size previews.
 */
@PreviewScreenSizes
@Preview(device = "spec:width=980px,height=2206px,dpi=440")
@Composable
fun GenericNotificationPermissionDialogPreview() {
    // With dynamicColor off, the preview uses the app's fixed palette. This matters for the
    // dismiss button, whose container color comes from colorScheme.onSecondary.
    CharadesAiTheme(dynamicColor = false) {
        // onDismiss is a no-op here, so both buttons leave the dialog on screen in the preview.
        GenericNotificationPermissionDialog(
            title = "PRUEBA A JUGAR",
            onDismiss = {
            }
        )
    }
}
