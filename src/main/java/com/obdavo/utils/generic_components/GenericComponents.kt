/*
 * Provides reusable Compose building blocks for the app's screens: a title banner, a flipped
 * mountain header painted on a Canvas, social-network buttons that open external links, a family
 * of elevated-button chips and a category card for carousels. Most pieces are stateless and take
 * their colors, text and callbacks from the caller. Only SeparatorWithDescription and CarouselCard
 * keep remembered state. In each, a Boolean flag is set by a click and read on the next
 * recomposition, either to expand text or to pick an action. The chip variants share one
 * ElevatedButton look with 1dp content padding. They differ in height, elevation, text padding and
 * whether a click does anything.
 */
package com.obdavo.utils.generic_components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.obdavo.R
import com.obdavo.categories.domain.model.Category
import com.obdavo.my_categories.presentation.my_categories_component.AddCategoriesPlayOrEditDialog
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.parseColor
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

/**
 * Renders MountainInverse alone, with the system UI and a background, so the header can be checked
 * in the IDE preview.
 */
@Preview(showSystemUi =true, showBackground = true)
@Composable
fun PreviewMountainInverse() {
    MountainInverse()
}

/**
 * Stateless check icon: the selected flag only chooses which drawable is shown, and a tap just
 * calls onChecked, so the caller must flip its own state for the icon to change.
 */
@Composable
fun CircleCheckbox(
    selected: Boolean,
    onChecked: () -> Unit
) {
    val icons = if (selected) {
        ImageVector.vectorResource(R.drawable.ic_check_circle_24)
    } else {
        ImageVector.vectorResource(R.drawable.ic_circle_24)
    }
    IconButton(onClick = { onChecked() }) {
        Icon(imageVector = icons, contentDescription = "checkbox", tint = AppColors.darkGrey)
    }
}

/**
 * Overlays the title text on a background image, both centered by the Box. The image is inset 30dp
 * on each side, and the text is pushed down 7dp so it sits lower on the artwork.
 */
@Composable
fun TitleComponent(modifier: Modifier, text:String) {

        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.image_title_background),
                contentDescription = "title background",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
            )
            MyTitleText(
                text = text,
                modifier = Modifier.padding(top = 7.dp),
                color = AppColors.darkGrey,
            )

        }

}

/**
 * Bold 16sp heading placed above the social-network buttons in SocialNetworksCarouselComponent.
 */
@Composable
fun SocialNetworkText() {
    MyLittleText(
        text = stringResource(R.string.maintenance_social_networks),
        fontSize = 16.sp,
        color = AppColors.darkGrey,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Paints an 80dp band with a mountain silhouette across the top of the screen. Everything is drawn
 * the right way up and then turned 180 degrees by graphicsLayer, so what the code draws at the
 * bottom ends up at the top and is mirrored left to right.
 */
@Composable
fun MountainInverse(){
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The green background fills the whole canvas behind the drawing. The rotation is applied
        // last, so the white rectangle drawn over the upper half of the canvas shows up on the
        // lower half on screen.
        Canvas(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .background(AppColors.greenNew)
                .fillMaxWidth()
                .height(80.dp)
                .graphicsLayer(rotationZ = 180f),
        ) {
            drawRect(
                color = Color.White,
                topLeft = Offset(0f, 0f),
                size = Size(size.width, size.height / 2)
            )

            // Peak coordinates below are fractions, so the shape scales with any width and with
            // the 80dp height; for example, at 400px wide, 0.35f maps to x = 140px.
            val width = size.width
            val height = size.height

            // 1. Configuración de los picos (x, y relativos)
            val peaksConfig = listOf(
                Triple(0.0f, 1.0f, 0.30f),
                Triple(0.06f, 0.55f, 0.62f),
                Triple(0.18f, 0.28f, 0.65f),
                Triple(0.35f, 0.03f, 0.68f),
                Triple(0.49f, 0.33f, 0.70f),
                Triple(0.66f, 0.00f, 0.73f),
                Triple(0.82f, 0.52f, 0.75f),
                Triple(0.97f, 0.38f, 0.77f),
            )

            // The path starts at the bottom-left corner, which matches the first peak (0.0, 1.0),
            // so the first curve begins exactly where the path is already standing.
            val path = Path()
            path.moveTo(0f, height)

            // 2. Generar el Spline
            for (i in 0 until peaksConfig.size - 1) {
                // Each pass joins peak i to peak i + 1; with eight peaks this makes seven curve
                // segments.
                val p0 = peaksConfig[i]
                val p1 = peaksConfig[i+1]

                val xStart = width * p0.first; val yStart = height * p0.second
                val xEnd = width * p1.first;   val yEnd = height * p1.second

                // Both control points share the horizontal midpoint but keep the start and end
                // heights. This gives every segment a flat tangent at each peak, so neighbouring
                // segments join smoothly. For example, from (0, h) to (0.06w, 0.55h) the controls
                // are (0.03w, h) and (0.03w, 0.55h).
                val controlX = (xStart + xEnd) / 2

                path.cubicTo(
                    controlX, yStart,
                    controlX, yEnd,
                    xEnd, yEnd
                )
            }

            // 3. Cerrar el path
            path.lineTo(width, height)
            // After the last peak at x = 0.97w, the straight line to the bottom-right corner and
            // the closing edge along the bottom seal the shape so it can be filled.
            path.close()

            // 4. Dibujar con Gradiente
            drawPath(
                path = path,
                brush = Brush.verticalGradient(
                    0.0f to AppColors.greenNew,
                    1f to Color.White,
                    startY = height * .15f,
                    endY = height * 1.25f
                ),
                style = Fill
            )
        }
    }
}

/**
 * Shows one button for each (drawable id, URL) pair in list order. Adding a pair to the list is
 * enough to add a button.
 */
@Composable
fun SocialNetworkCarousel() {
    val context = LocalContext.current
     val paths =  listOf(
        Pair(
            R.drawable.ic_facebook_50,
            "https://www.facebook.com/example_studio"
        ),
        Pair(
            R.drawable.ic_instagram_64,
            "https://www.instagram.com/example_studio/",
        ),
        Pair(
            R.drawable.ic_tiktok_50,
            "https://www.tiktok.com/@example_studio",
        )

     )
    Row(
        modifier =
            Modifier
                .padding(0.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {

        // Each tap first tries to open the link and then gives haptic and sound feedback. openUrl
        // catches a missing handler, so the feedback still runs when no app can open the URL.
        paths.forEach { (id, url) ->
            IconButton(onClick = {
                openUrl(url, context)
                vibrate(context)
                playClickSound(context)
            }) {
                Icon(
                    painter = painterResource(id = id),
                    contentDescription = url,
                    modifier = Modifier.size(110.dp),
                    tint = AppColors.darkGrey,
                )
            }
        }
    }
}


/**
 * Stacks the heading above the button row, both centered horizontally in a full-width column.
 */
@Composable
fun SocialNetworksCarouselComponent(){
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SocialNetworkText()
        SocialNetworkCarousel()
    }
}

/**
 * Sends a generic VIEW intent for the parsed URI and lets the system choose the app. When no app
 * can handle it, the ActivityNotFoundException is caught and the call simply does nothing, so
 * callers get no signal of failure.
 */
fun openUrl(url: String, context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    try {
        context.startActivity(intent)
    } catch (_: ActivityNotFoundException) {
        // No app available to open the link
    }
}

/**
 * Collapsible description block. The chip is always shown, and tapping it toggles a card holding
 * the description below it.
 */
@Composable
fun SeparatorWithDescription(
    title:String,
    description: String,
    colors: ButtonColors,
    intRes: Int ?=  null,
){

    // Held with remember only, so the block starts collapsed again whenever it leaves and
    // re-enters composition.
    var isExpand by remember { mutableStateOf(false)}

    Box (
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {

        if(isExpand) {
            // The card starts 20dp down while the 30dp chip sits at the top of the Box, so the
            // chip overlaps the card's first 10dp. The text's 10dp top padding keeps it clear of
            // that overlap.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp)
                    .padding(top = 20.dp),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 20.dp,
                    pressedElevation = 25.dp
                ),
            ) {
                MyLittleText(
                    text = description,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .padding(bottom = 5.dp)
                        .padding(horizontal = 5.dp),
                    color = AppColors.darkGrey,
                    lineHeight = 16.sp
                )
            }
        }
        // Declared after the card, so it is drawn on top of it. Its own arrow icon reflects
        // isExpand, which shows the current state.
        MyChipSeparatorVip(
            text = title,
            colors = colors,
            modifier = Modifier.align(Alignment.TopCenter),
            intRes = intRes,
            onClick = { isExpand = !isExpand },
            isExpand = isExpand,
            textSize = 14.sp
        )
    }

}
/**
 * Draws a 2dp horizontal rule with a non-clickable chip centered over it. The modifier argument
 * goes to the chip, not to the outer Box.
 */
@Composable
fun SeparatorWithChip(
    text: String,
    colors: ButtonColors,
    modifier : Modifier = Modifier,
    intRes: Int ?=  null,
    textSize: TextUnit = 12.sp,
){
    Box(
        contentAlignment = Alignment.Center
    ){
        // The rule fills the width minus 20dp on each side and is centered vertically, so the chip
        // covers its middle.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .height(2.dp)
                .background(AppColors.darkGrey)
        )
        MyChipSeparator(
            text = text,
            colors = colors,
            modifier = modifier,
            intRes = intRes,
            textSize = textSize,
        )
    }
}

/**
 * Clickable chip with a trailing expand arrow. The caller owns isExpand and decides what onClick
 * toggles; this composable only renders the matching arrow.
 */
@Composable
fun MyChipSeparatorVip(
    text: String,
    colors: ButtonColors,
    modifier : Modifier = Modifier,
    intRes: Int? = null,
    onClick: () -> Unit,
    isExpand: Boolean,
    textSize: TextUnit,

){
    ElevatedButton(
        onClick = onClick,
        modifier = modifier.height(30.dp),
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 20.dp,
            pressedElevation = 25.dp
        ),
        contentPadding = PaddingValues(1.dp)
    ) {
        // The end padding shrinks from 12dp to 2dp when an extra icon follows, so the icon sits
        // close to the text.
        Text(
            text = text,
            modifier =
                Modifier
                    .padding(
                        start = 12.dp,
                        end = if (intRes != null) 2.dp else 12.dp)
            ,
            fontSize =  textSize,
            fontWeight = FontWeight.Bold
        )
        if(intRes != null) {
            Icon(
                painter = painterResource(intRes),
                contentDescription = "Log - $text",
                modifier = Modifier
                    .size(35.dp)
                    .padding(end = 10.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        // Exactly one arrow is always drawn: expand-less while expanded and expand-more while
        // collapsed.
        if(isExpand) {
            Icon(
                painter = painterResource(R.drawable.ic_expand_less_50),
                contentDescription = "Log - $text",
                modifier = Modifier
                    .size(35.dp)
                    .padding(end = 10.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        else{
            Icon(
                painter = painterResource(R.drawable.ic_expand_more_50),
                contentDescription = "Log - $text",
                modifier = Modifier
                    .size(35.dp)
                    .padding(end = 10.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }

    }
}

/**
 * Same look as MyChipSeparatorVip but without an arrow. Its onClick is empty, so it acts as a
 * label even though it keeps the button's press elevation.
 */
@Composable
fun MyChipSeparator(
    text: String,
    colors: ButtonColors,
    modifier : Modifier = Modifier,
    intRes: Int? = null,
    textSize: TextUnit,
){
    ElevatedButton(
        onClick = {},
        modifier = modifier.height(30.dp),
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 20.dp,
            pressedElevation = 25.dp
        ),
        contentPadding = PaddingValues(1.dp)
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 12.dp, end = if (intRes != null) 2.dp else 12.dp),
            fontSize =  textSize,
            fontWeight = FontWeight.Bold
        )
        if(intRes != null) {
            Icon(
                painter = painterResource(intRes),
                contentDescription = "Log - $text",
                modifier = Modifier
                    .size(35.dp)
                    .padding(end = 10.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }

    }
}
/**
 * Label chip with no fixed height. The 10dp horizontal padding is added inside the caller's
 * modifier, so it spaces the button from the bounds the caller sets.
 */
@Composable
fun MyChip(
    text: String,
    colors: ButtonColors,
    modifier : Modifier = Modifier,
){
    ElevatedButton(
        onClick = {},
        modifier = modifier.padding(
            horizontal = 10.dp
        ),
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 20.dp,
            pressedElevation = 25.dp
        ),
        contentPadding = PaddingValues(1.dp)
    ) {
        Text(
            text = text,
            modifier =
                Modifier
                    .padding(horizontal = 12.dp),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Fixed 35dp-high label with lower elevation (5dp, pressed 7dp) than the other chips. The text is
 * start-aligned and keeps 90dp of empty space after it on the trailing side.
 */
@Composable
fun MyChipVipBottom(
    text: String,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
) {
    ElevatedButton(
        onClick = {},
        modifier = modifier
            .height(35.dp)
            .padding(horizontal = 10.dp),
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 5.dp,
            pressedElevation = 7.dp
        ),
        contentPadding = PaddingValues(1.dp)
    ) {
        Text(
            text = text,
            modifier =
                Modifier
                    .padding(start = 12.dp)
                    .padding(end = 90.dp)
            ,
            fontSize = 16.sp,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Compact chip variant: 30dp high, 3dp side spacing, 12sp text and 4dp text padding. It is inert
 * like the other label chips.
 */
@Composable
fun MyLittleChip(
    text: String,
    colors: ButtonColors,
    modifier : Modifier = Modifier,
){
    ElevatedButton(
        onClick = {},
        modifier = modifier
            .height(30.dp)
            .padding(horizontal = 3.dp),
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 20.dp,
            pressedElevation = 25.dp
        ),
        contentPadding = PaddingValues(1.dp)
    ) {
        Text(
            text = text,
            modifier =
                Modifier
                    .padding(start = 4.dp)
                    .padding(end = 4.dp)
            ,
            fontSize = 12.sp
        )
    }
}


/**
 * Taller (50dp) selectable chip, and the only plain chip whose click is forwarded, through
 * onSelect.
 */
@Composable
fun MyChipLevelAndTheme(
    text: String,
    colors: ButtonColors,
    modifier : Modifier = Modifier,
    onSelect: () -> Unit,
) {
 ElevatedButton(
     onClick = { onSelect() },
     modifier = modifier.height(50.dp),
     colors = colors,
     elevation = ButtonDefaults.buttonElevation(
         defaultElevation = 20.dp,
         pressedElevation = 25.dp
     ),
     contentPadding = PaddingValues(1.dp)
 ){
     Text(
         text = text,
         modifier =
            Modifier
                .padding(start = 12.dp)
                .padding(end = 12.dp)
         ,
         fontSize = 16.sp
     )
 }
}


/**
 * Category tile used in carousels. A tap gives feedback and raises a flag, and the next
 * recomposition turns that flag into either a dialog or an immediate "play-option" callback.
 */
@Composable
fun CarouselCard(
    category: Category,
    isVip: Boolean,
    isFromMyCategories: Boolean,
    onPlayOrEdit: (String) -> Unit
) {
    val context = LocalContext.current
    // Set only by the card's click handler. It is cleared again by every path below, so each tap
    // triggers one action.
    var onCardClicked by remember { mutableStateOf(false) }

    // From the user's own categories, the dialog lets them choose, and both dismissing and
    // choosing clear the flag. Otherwise "play-option" is sent and the flag is cleared in the same
    // composition pass, so no dialog appears.
    if(onCardClicked) {
        if (isFromMyCategories) {
            AddCategoriesPlayOrEditDialog(
                category = category,
                onDismiss = { onCardClicked = false },
                onOptionSelected = { playOrEdit ->
                    onPlayOrEdit(playOrEdit)
                    onCardClicked = false
                }
            )
        }
        else {
            onPlayOrEdit("play-option")
            onCardClicked = false
        }
    }


    // The outer Box lets the lock badge be laid over the card's top-end corner. The badge is
    // declared after the card, so it draws above it.
    Box(contentAlignment = Alignment.TopStart) {
    Card(
        modifier = Modifier
            .padding(8.dp)
            .width(110.dp)
            .height(130.dp)
            .clickable {
                vibrate(context)
                playClickSound(context)
                onCardClicked = true
            },
        shape = RoundedCornerShape(20.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 20.dp, pressedElevation = 25.dp)
    ) {
        Box {


            // The card's whole background comes from the category's color string through
            // parseColor. SpaceBetween spreads the spacers, the icon and the name strip over the
            // 130dp height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(parseColor(category.color))),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                // A remote icon URL takes priority and is loaded by Coil. Only when it is null is
                // the bundled resource id used.
                if(category.iconUrl != null) {
                    AsyncImage(
                        model = category.iconUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(65.dp)
                            .padding(top = 15.dp)
                    )
                }
                else {
                    val iconResource = category.icon

                    // Falls back to a default icon when the resource can't be loaded
                    val painterSafe = painterResource(id = runCatching {
                        // getResourceName throws for an id the app's resources don't contain, and
                        // runCatching then swaps in the default person icon. `also` passes the
                        // original id through unchanged when the lookup succeeds.
                        iconResource.also { context.resources.getResourceName(it) }
                    }.getOrElse {
                        R.drawable.ic_one_person_50
                    })
                    Icon(
                        painter = painterSafe,
                        contentDescription = null,
                        modifier = Modifier
                            .size(65.dp)
                            .padding(top = 15.dp),
                        tint = Color.White
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ){
                    // The name is capped at two lines, and a line height equal to the 15sp font
                    // size keeps two lines compact inside the white strip.
                    Text(
                        text = category.name,
                        modifier = Modifier
                            .padding(vertical= 4.dp)
                            .padding(horizontal= 5.dp),
                        color = AppColors.darkGrey,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 15.sp,
                        maxLines = 2,
                    )
                }
            }
        }
    }
    // Non-VIP users see a 32dp green circle with a white lock on every card. VIP users get the
    // plain card.
    if(!isVip) {
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp)
                .size(32.dp)
                .background(AppColors.greenPro, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Lock,
                contentDescription = null,
                modifier = Modifier.size(21.dp),
                tint = Color.White
            )
        }
    }
    }
}
