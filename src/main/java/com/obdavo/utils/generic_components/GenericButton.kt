/*
 * Wraps Material 3 ElevatedButton in a set of fixed-style button composables that differ mainly in
 * height, elevation, border, font size and whether an optional drawable icon sits before or after
 * the label. Each one takes the caller's ButtonColors and adds its own height to the caller's
 * Modifier. Each also passes a 1dp content padding, so the space around the label comes from the
 * Text and Icon padding instead. An icon appears only when a non-null drawable resource id is
 * passed, and its content description is the label prefixed with "Log - ". None of them hold
 * state, and clicks go straight to the caller's lambda.
 */
package com.obdavo.utils.generic_components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * This is the standard 50dp button. When intRes is non-null, the icon is drawn before the label,
 * and only then does the label get a 10dp start padding, so a text-only button has no offset.
 */
@Composable
fun MyButton(onClick: () -> Unit,
             text: String,
             colors: ButtonColors,
             modifier: Modifier = Modifier,
             intRes: Int? = null,
             isEnable: Boolean = true) {

    // The fixed height is chained after the caller's modifier, so a height the caller has already
    // set comes first and wins over the 50dp. Width comes from the caller or from the content.
    // Pressing raises the elevation from 20dp to 25dp.
    ElevatedButton(
        onClick = onClick,
        modifier = modifier.height(50.dp),
        enabled = isEnable,
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 20.dp, pressedElevation = 25.dp),
        contentPadding = PaddingValues(1.dp),
        content = {
            if(intRes != null){
                // The content lambda runs in a RowScope, so emission order places this 30dp icon
                // to the left of the label.
                Icon(
                    painter = painterResource(id = intRes),
                    contentDescription = "Log - $text",
                    modifier = Modifier.size(30.dp)
                )
            }
            Text(
                text = text,
                modifier = Modifier.padding(start = if(intRes != null) 10.dp else 0.dp),
                fontSize = 18.sp,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )
        }
    )
}

// A estandar button, but with white border,
// this one is specifically for the bottom of the screen
// and for the VIP account
@Composable
fun MyButtonVipBottom(onClick: () -> Unit,
                      text: String,
                      colors: ButtonColors,
                      modifier: Modifier = Modifier,
                      isEnable: Boolean = true){

    // This variant is taller at 60dp, has a 2dp white outline and lower elevation (10dp, or 15dp
    // when pressed). The label gets 20dp on both sides because no icon shares the row.
    ElevatedButton(
        onClick = onClick,
        modifier = modifier.height(60.dp),
        enabled = isEnable,
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 10.dp, pressedElevation = 15.dp),
        border = BorderStroke(width = 2.dp, color = Color.White),
        contentPadding = PaddingValues(1.dp),
        content = {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 20.dp),
                fontSize = 16.sp,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )
        }
    )

}

/**
 * This mirrors MyButton but puts the label first and the icon after it, with a 60dp height and
 * 16sp text.
 */
@Composable
fun MyButtonInverseIcon(onClick: () -> Unit,
                        text: String,
                        colors: ButtonColors,
                        modifier: Modifier = Modifier,
                        intRes: Int? = null,
                        isEnable: Boolean = true){

    // The label always carries 10dp of start padding and 5dp of end padding, whether or not an
    // icon follows it.
    ElevatedButton(
        onClick = onClick,
        modifier = modifier.height(60.dp),
        enabled = isEnable,
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 20.dp, pressedElevation = 25.dp),
        contentPadding = PaddingValues(1.dp),
        content = {
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .padding(end = 5.dp),
                fontSize = 16.sp
            )
            if(intRes != null){
                // The padding is applied after size, so it is taken out of the 30dp box. The icon
                // keeps a 30dp slot but draws in its left 25dp, which leaves a 5dp gap at the
                // button's end.
                Icon(
                    painter = painterResource(id = intRes),
                    contentDescription = "Log - $text",
                    modifier = Modifier
                        .size(30.dp)
                        .padding(end = 5.dp)
                )
            }
        }
    )
}


/**
 * The layout matches MyButton, except the label uses 16sp text and a constant 8dp horizontal
 * padding whether or not an icon is shown.
 */
@Composable
fun MyButtonAI(onClick: () -> Unit,
                      text: String,
                      colors: ButtonColors,
                      modifier: Modifier = Modifier,
                      intRes: Int? = null,
                      isEnable: Boolean = true){

    ElevatedButton(
        onClick = onClick,
        modifier = modifier.height(50.dp),
        enabled = isEnable,
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 20.dp, pressedElevation = 25.dp),
        contentPadding = PaddingValues(1.dp),
        content = {
            if(intRes != null){
                // As in MyButton, the icon comes before the label in the row.
                Icon(
                    painter = painterResource(id = intRes),
                    contentDescription = "Log - $text",
                    modifier = Modifier.size(30.dp)
                )
            }
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 8.dp),
                fontSize = 16.sp,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )
        }
    )

}

/**
 * This is a compact button whose height and font size are set by the caller (40dp and 13sp by
 * default). It takes no isEnable parameter, so it is always enabled.
 */
@Composable
fun MyLittleButton(onClick: () -> Unit,
                   text: String,
                   colors: ButtonColors,
                   modifier: Modifier = Modifier,
                   heightSize: Dp = 40.dp,
                   fontSize: TextUnit = 13.sp,
                   intRes: Int? = null){

    // The label's lineHeight is fixed at 14sp whatever fontSize is passed, so a wrapped two-line
    // label keeps that line spacing.
    ElevatedButton(
        onClick = onClick,
        modifier = modifier.height(heightSize),
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 20.dp, pressedElevation = 25.dp),
        contentPadding = PaddingValues(1.dp),
        content = {
            Text(
                text = text,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .padding(start = 7.dp),
                fontSize = fontSize,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                lineHeight = 14.sp,
            )
            if(intRes != null){
                // This is the same kind of slot: 27dp with 7dp taken from its end, which leaves a
                // 20dp-wide drawing area for the icon.
                Icon(
                    painter = painterResource(id = intRes),
                    contentDescription = "Log - $text",
                    modifier = Modifier
                        .size(27.dp)
                        .padding(end = 7.dp)
                )
            }
        }
    )

}


/**
 * The fontSize parameter is not used: the text size is fixed at 13sp.
 */
@Composable
fun MyLittleButtonLittleText(onClick: () -> Unit,
                   text: String,
                   colors: ButtonColors,
                   modifier: Modifier = Modifier,
                   heightSize: Dp = 40.dp,
                   fontSize: TextUnit = 13.sp,
                   intRes: Int? = null){

    // With no elevation argument it keeps the default ElevatedButton elevation.
    ElevatedButton(
        onClick = onClick,
        modifier = modifier.height(heightSize),
        colors = colors,
        contentPadding = PaddingValues(1.dp),
        content = {
            MyLittleText(text = text,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .padding(start = 7.dp),
                color = Color.White,
                fontSize = 13.sp)
            if(intRes != null){
                Icon(
                    painter = painterResource(id = intRes),
                    contentDescription = "Log - $text",
                    modifier = Modifier
                        .size(27.dp)
                        .padding(end = 7.dp)
                )
            }
        }
    )

}

/**
 * This is a disabled look-alike of MyButton with a no-op click. Because enabled is hard-coded
 * false, the disabled colours of the passed ButtonColors are the ones shown. The 10dp start
 * padding on the label is applied even when no icon is present.
 */
@Composable
fun MyButtonPreview(text: String,
                    colors: ButtonColors,
                    modifier: Modifier = Modifier,
                    intRes: Int? = null){

    // No elevation argument is passed, so this button uses ElevatedButton's default elevation
    // rather than the 20dp that most of the other buttons set.
    ElevatedButton(
        onClick = {},
        modifier = modifier.height(50.dp),
        enabled = false,
        colors = colors,
        contentPadding = PaddingValues(1.dp),
        content = {
            if(intRes != null){
                // The icon, when present, sits before the label, as in MyButton.
                Icon(
                    painter = painterResource(id = intRes),
                    contentDescription = "Log - $text",
                    modifier = Modifier.size(30.dp)
                )
            }
            Text(
                text = text,
                modifier = Modifier.padding(start = 10.dp),
                fontSize = 16.sp
            )
        }
    )

}
