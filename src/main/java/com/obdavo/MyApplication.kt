/*
 * Declares the app's Application class, annotated so Hilt builds its dependency graph.
 */
package com.obdavo

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication()
