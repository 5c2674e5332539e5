/*
 * Draws one collapsible card per word level and lets the user add and remove that level's words.
 * The word list is not stored here: the caller passes `words` in, and every edit sends a whole new
 * list back through `onWordsChange`, so the chips only change once the caller recomposes with the
 * updated list. Local state covers just the open flag, the draft text and focus handling. Both the
 * keyboard Done action and the + button pass the draft to `addWord`, which trims it, drops blank
 * or duplicate entries and clears the draft only when a word was actually added.
 */
package com.obdavo.my_categories.presentation.my_categories_component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdavo.R
import kotlinx.coroutines.delay

/**
 * The accordion for one level. Header + body.
 */
@Composable
fun LevelAccordion(
    level: CreatorWordLevel,
    words: List<String>,
    openByDefault: Boolean = false,
    onWordsChange: (List<String>) -> Unit
) {
    // Open state
    var isOpen by remember { mutableStateOf(openByDefault) }

    // New-word input state
    var newWord by remember { mutableStateOf("") }

    // Focus requester for the word input
    val inputFocusRequester = remember { FocusRequester() }
    // Used only by the Done action, which clears focus after adding a word; the + button instead
    // keeps focus in the field.
    val focusMgr = LocalFocusManager.current

    // Auto-focus the input whenever the panel opens
    LaunchedEffect(isOpen) {
        // The effect restarts on every change of `isOpen`, but only the opening transition does
        // anything; closing just cancels any pending focus request.
        if (isOpen) {
            // The field sits inside `AnimatedVisibility` and exists only while the body is shown.
            // The wait outlasts the 300 ms expand animation before focus is requested, and if the
            // panel closes during the wait the coroutine is cancelled and no focus is requested.
            delay(350)
            // `requestFocus` throws when the requester is not attached to a composed node, for
            // example if the body is not on screen. The catch swallows that case and leaves focus
            // unchanged.
            try { inputFocusRequester.requestFocus() } catch (_: Exception) {}
        }
    }

    // Interaction source for the header click (no ripple)
    val chevronInteraction = remember { MutableInteractionSource() }

    // Chevron rotation animation
    val chevronRotation by animateFloatAsState(
        targetValue = if (isOpen) 180f else 0f,
        animationSpec = tween(durationMillis = 250),
        label = "chevron"
    )

    // The outer card is clipped and bordered with the same 18dp shape. The clip comes before the
    // background so the fill follows the rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(CreatorColors.cardBg)
            .border(1.5.dp, CreatorColors.purpleBorder, RoundedCornerShape(18.dp))
    ) {

        // ── ACCORDION HEADER ───────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = chevronInteraction,
                    indication = null
                ) { isOpen = !isOpen }
                .padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color dot
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .clip(CircleShape)
                    .background(level.color)
            )

            // Level name
            Text(
                text = stringResource(level.labelResId),
                fontSize = 15.sp,
                fontWeight = FontWeight.ExtraBold,
                color = CreatorColors.purpleDark,
                modifier = Modifier.weight(1f)
            )

            // Word count badge
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(CreatorColors.previewBg)
                    .padding(horizontal = 10.dp, vertical = 3.dp)
            ) {
                // The badge fills a formatted string with the count and a singular or plural word
                // picked by `words.size == 1`. A size of 1 gives singular; 0 and 2 both give
                // plural.
                Text(
                    text = stringResource(
                        R.string.category_creator_words_total,
                        words.size,
                        stringResource(
                            if (words.size == 1) R.string.category_creator_word_singular
                            else R.string.category_creator_word_plural
                        )
                    ),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.ExtraBold,
                    color = CreatorColors.purple
                )
            }

            // Chevron
            Text(
                text = "\u25be",
                fontSize = 11.sp,
                color = CreatorColors.purpleMid,
                modifier = Modifier.graphicsLayer { rotationZ = chevronRotation }
            )
        }

        // ── ACCORDION BODY ─────────────────────────
        AnimatedVisibility(
            visible = isOpen,
            enter = expandVertically(animationSpec = tween(300)) +
                    fadeIn(animationSpec = tween(200)),
            exit = shrinkVertically(animationSpec = tween(300)) +
                    fadeOut(animationSpec = tween(150))
        ) {
            // Only the bottom corners are rounded, at 17dp, just inside the card's 18dp corners.
            // The top stays square because it meets the header.
            Column(
                modifier = Modifier
                    .background(colorResource(R.color.creator_accordion_body_bg))
                    .border(
                        border = BorderStroke(1.dp, CreatorColors.purpleLight),
                        shape = RoundedCornerShape(
                            topStart = 0.dp, topEnd = 0.dp,
                            bottomEnd = 17.dp, bottomStart = 17.dp
                        )
                    )
            ) {
                // Divider line
                HorizontalDivider(
                    thickness = 1.dp,
                    color = CreatorColors.purpleLight
                )

                // Input row
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 14.dp, end = 14.dp,
                            top = 12.dp, bottom = 8.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Any edit that would make the draft longer than 30 characters is dropped
                    // whole. Pasting 40 characters therefore leaves the previous text unchanged
                    // rather than cutting it to 30.
                    OutlinedTextField(
                        value = newWord,
                        onValueChange = { if (it.length <= 30) newWord = it },
                        placeholder = {
                            Text(
                                text = stringResource(R.string.category_creator_words_input_placeholder),
                                color = CreatorColors.textMuted,
                                fontSize = 14.sp
                            )
                        },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                addWord(words, onWordsChange, newWord) { newWord = it }
                                focusMgr.clearFocus()
                            }
                        ),
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = CreatorColors.purpleDark,
                            unfocusedTextColor = CreatorColors.purpleDark,
                            focusedContainerColor = CreatorColors.inputBg,
                            unfocusedContainerColor = CreatorColors.inputBg,
                            cursorColor = CreatorColors.purple,
                            focusedBorderColor = CreatorColors.purple,
                            unfocusedBorderColor = CreatorColors.purpleBorder
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .focusRequester(inputFocusRequester),
                        textStyle = LocalTextStyle.current.copy(
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )

                    // +  Add button
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(CreatorColors.purple)
                            .clickable {
                                // The button uses the same add path as the Done key. A blank or
                                // duplicate draft is ignored and stays in the field.
                                addWord(words, onWordsChange, newWord) { newWord = it }
                                // Requesting focus again keeps the keyboard up for the next word,
                                // unlike Done, which clears focus. A failed request is swallowed
                                // as in the open effect.
                                try { inputFocusRequester.requestFocus() } catch (_: Exception) {}
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Only a label: the click handler belongs to the surrounding 40dp box, so
                        // the whole square is the hit target.
                        Text(
                            text = "+",
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.White
                        )
                    }
                }

                // Chips flow
                if (words.isNotEmpty()) {
                    // The chips wrap onto new lines when the row is full, with 7dp gaps both
                    // across and between lines.
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 14.dp, end = 14.dp, bottom = 14.dp),
                        horizontalArrangement = Arrangement.spacedBy(7.dp),
                        verticalArrangement = Arrangement.spacedBy(7.dp)
                    ) {
                        // Chips are drawn in the order of `words`, so newly added words show last.
                        // Deleting builds `words - word`, which drops only the first element equal
                        // to `word`, and passes that new list to the caller.
                        words.forEach { word ->
                            CreatorWordChip(
                                word          = word,
                                textColor     = level.color,
                                bgColor       = level.bgColor,
                                borderColor   = level.borderColor,
                                onDeleteClick = { onWordsChange(words - word) }
                            )
                        }
                    }
                } else {
                    // With no chips, this small gap plus the input row's 8dp bottom padding sets
                    // the body's bottom spacing. With chips, that spacing comes from the chip
                    // row's 14dp bottom padding.
                    Spacer(modifier = Modifier.height(6.dp))
                }
            }
        }
    }
}

/**
 * Works on the list snapshot passed in and never changes it. A new list goes to `onWordsChange`
 * and the draft is reset through `clearInput`, and both happen only when the word is accepted.
 */
private fun addWord(
    words: List<String>,
    onWordsChange: (List<String>) -> Unit,
    newWord: String,
    clearInput: (String) -> Unit
) {
    // Surrounding whitespace is removed before checking and storing, so "  cat " is stored as
    // "cat". Inner spaces are kept.
    val word = newWord.trim()
    // A blank or whitespace-only draft is rejected, and so is an exact duplicate. The comparison
    // is case-sensitive, so "Cat" is accepted even when "cat" is already present.
    if (word.isNotEmpty() && !words.contains(word)) {
        // `words + word` appends at the end and yields a new list. The caller decides whether to
        // store it.
        onWordsChange(words + word)
        // The draft resets only after a successful add, so rejected text stays visible for the
        // user to correct.
        clearInput("")
    }
}

/**
 * One word of a level as a chip in that level's colours; the × removes it.
 */
@Composable
fun CreatorWordChip(
    word: String,
    textColor: Color,
    bgColor: Color,
    borderColor: Color,
    onDeleteClick: () -> Unit
) {
    // The 999dp radius turns the chip into a pill whatever its width. Clip, background and border
    // all use that shape so they line up.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(bgColor)
            .border(1.dp, borderColor, RoundedCornerShape(999.dp))
            .padding(start = 12.dp, end = 8.dp, top = 5.dp, bottom = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text and the × both use the level's `color`, so each chip matches its level's dot in
        // the header.
        Text(
            text = word,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = textColor
        )
        // Only the × glyph is clickable, with the default click indication. Tapping the word text
        // does nothing.
        Text(
            text = "\u00d7",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = textColor,
            modifier = Modifier.clickable { onDeleteClick() }
        )
    }
}
