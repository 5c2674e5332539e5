package com.obdavo.start_game_follow_clues.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.obdavo.start_game.domain.model.EndGameResult
import com.obdavo.start_game_follow_clues.domain.model.WordClues

/**
 * The rules of a Mike's clues match. A wrong guess costs a life and keeps the word; a right guess
 * or a change of word moves on to the next word, from its first clue. The match is over when the
 * time or the lives run out or no word is left; the word on screen then counts as missed, as in
 * the traditional game.
 */
class StartGameFollowCluesMatchState(
    private val cluesList: List<WordClues>,
    matchTime: Int,
    lives: Int = 3,
) {
    var timeRemaining by mutableIntStateOf(matchTime)
        private set
    var lives by mutableIntStateOf(lives)
        private set
    var wordIndex by mutableIntStateOf(0)
        private set
    var clueIndex by mutableIntStateOf(0)
        private set
    var results by mutableStateOf(emptyList<EndGameResult>())
        private set

    val currentWord: WordClues? get() = cluesList.getOrNull(wordIndex)
    val corrects: Int get() = results.count { it.state == "correct-answer" }
    val isOver: Boolean get() = currentWord == null || lives <= 0 || timeRemaining <= 0

    fun tick() {
        if (isOver) return
        timeRemaining -= 1
        if (timeRemaining <= 0) addResult("incorrect-answer")
    }

    /**
     * The clues come round again after the last one.
     */
    fun nextClue() {
        val clues = currentWord?.clues ?: return
        if (clues.isNotEmpty()) clueIndex = (clueIndex + 1) % clues.size
    }

    fun correct() {
        if (isOver) return
        addResult("correct-answer")
        moveToNextWord()
    }

    fun changeWord() {
        if (isOver) return
        addResult("incorrect-answer")
        moveToNextWord()
    }

    fun loseLife() {
        if (isOver) return
        lives -= 1
        if (lives <= 0) addResult("incorrect-answer")
    }

    private fun addResult(state: String) {
        results = results + EndGameResult(currentWord!!.topic, state)
    }

    private fun moveToNextWord() {
        wordIndex += 1
        clueIndex = 0
    }
}
