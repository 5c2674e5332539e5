/*
 * Wraps Material3 Text with the app's defaults: dark grey from AppColors, centred alignment, and
 * default sizes of 24, 16 and 12 sp. Screens then pass only what differs. MyLittleText only
 * forwards to MyNormalText with a smaller size. MyTitleText adds optional auto-sizing, and
 * MyStrikeThroughText adds a line-through.
 */
package com.obdavo.utils.generic_components

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.obdavo.ui.theme.AppColors

/**
 * Title text. With a maxFontSize above fontSize the text grows to fill its space, up to
 * maxFontSize; with both equal (or no maxFontSize) it keeps fontSize.
 */
@Composable
fun MyTitleText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 24.sp,
    color: Color = AppColors.darkGrey,
    maxFontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Bold,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = 1.2.em
) {
    // For example, fontSize 18.sp with maxFontSize 28.sp gives step-based sizing between 18 and 28
    // sp. A maxFontSize of 18.sp, or the Unspecified default, gives null, so the text stays at a
    // fixed 18 sp. The isSpecified check keeps the Unspecified default from ever turning sizing
    // on.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        autoSize = if (maxFontSize.isSpecified && maxFontSize.value > fontSize.value)
            TextAutoSize.StepBased(minFontSize = fontSize, maxFontSize = maxFontSize) else null,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight
    )
}

/**
 * Body text at 16 sp. An Unspecified lineHeight leaves the line spacing to the text style instead
 * of forcing one.
 */
@Composable
fun MyNormalText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    color: Color = AppColors.darkGrey,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    // There is no auto-sizing here, so long text wraps at the given fontSize instead of shrinking.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight
    )
}

// MyNormalText with a smaller default size.
@Composable
fun MyLittleText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    color: Color = AppColors.darkGrey,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified
) = MyNormalText(text, modifier, fontSize, color, fontWeight, textAlign, lineHeight)

// A regular price struck through beside its discounted one.
@Composable
fun MyStrikeThroughText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    color: Color = AppColors.offerRegularPriceText,
    fontWeight: FontWeight = FontWeight.Normal
) {
    // Unlike the other helpers, this one passes no alignment or line height, so Text's own
    // defaults apply. The colour defaults to AppColors.offerRegularPriceText.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textDecoration = TextDecoration.LineThrough
    )
}
