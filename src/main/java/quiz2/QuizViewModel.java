package quiz2;

import ai.zalvevan.data.api.KiScoreQuestionDto;
import ai.zalvevan.data.api.KiScoreTierDto;
import ai.zalvevan.data.db.AppDatabase;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.learning.ProgressRepository;
import app.learning.ProgressStore;
import app.tracking.DomainTracker;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

/**
 * Holds the quiz state in a StateFlow and moves it through loading, playing and result. timerJob
 * holds the one running CountdownContinuation and is cancelled before each question change or answer.
 */
public final class QuizViewModel extends ViewModel {
    public Job timerJob;
    public int completedLessonCount;
    public final ProgressRepository repository;
    public final AppDatabase database;
    public final ProgressStore progressStore;
    public final DomainTracker domainTracker;
    public final MutableStateFlow<QuizState> _state;
    public final StateFlow<QuizState> state;

    public QuizViewModel(ProgressRepository repository, AppDatabase database, ProgressStore progressStore,
            DomainTracker domainTracker) {
        this.repository = repository;
        this.database = database;
        this.progressStore = progressStore;
        this.domainTracker = domainTracker;
        _state = StateFlowKt.MutableStateFlow(new QuizState());
        state = _state;
        // Questions start loading before CompletedLessonCountLoader is launched, so the state is already
        // LOADING by then.
        loadQuestions();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompletedLessonCountLoader(this));
    }

    public final void loadQuestions() {
        MutableStateFlow<QuizState> stateFlow = this._state;
        QuizState loading = QuizState.copyWith(stateFlow.getValue(), QuizPhase.LOADING, 0, null, null, 0, 0, 0, 0, 0, 0, 16254);
        stateFlow.setValue(loading);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadQuizContinuation(this));
    }

    /** Leaves the intro: the first question is shown and its timer starts at 20. */
    public final void start() {
        MutableStateFlow<QuizState> stateFlow = this._state;
        stateFlow.setValue(QuizState.copyWith(stateFlow.getValue(), QuizPhase.PLAYING, 0, null, null, 0, 0, 0, 20, 0, 0, 14334));
        timerJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new CountdownContinuation(this));
    }

    /** The screen's name for submitAnswer. */
    public final void selectOption(int index) {
        submitAnswer(index);
    }

    /** The screen's name for advance. */
    public final void next() {
        advance();
    }

    /** Plays again: the questions are drawn anew. */
    public final void restart() {
        loadQuestions();
    }

    /**
     * Goes to the next question or, after the last one, to the result. Does nothing outside
     * PLAYING or until an answer is selected, so the result is reached and saved once.
     */
    public final void advance() {
        MutableStateFlow<QuizState> stateFlow = this._state;
        QuizState value = stateFlow.getValue();
        if (value.phase != QuizPhase.PLAYING || value.selectedAnswer == null) {
            return;
        }
        // Stops the running timer so it cannot act on the question being left.
        Job job = timerJob;
        if (job != null) {
            job.cancel(null);
        }
        timerJob = null;
        int lastIndex = value.questions.size() - 1;
        int currentIndex = value.currentIndex;
        // With an empty question list lastIndex is -1, so this goes straight to the result, as it
        // does once no lives are left.
        if (currentIndex < lastIndex && value.lives > 0) {
            // Next question: the timer starts again at 20
            QuizState next = QuizState.copyWith(value, null, currentIndex + 1, null, null, 0, 0, 0, 20, 0, 0, 14255);
            stateFlow.setValue(next);
            Job previousJob = timerJob;
            if (previousJob != null) {
                previousJob.cancel(null);
            }
            timerJob = null;
            CoroutineScope scope = ViewModelKt.getViewModelScope(this);
            // Stored in timerJob so the next answer or advance can cancel it. It runs on the
            // main dispatcher.
            timerJob = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CountdownContinuation(this));
            return;
        }
        QuizState finished = stateFlow.getValue();
        // The tier comes from the last playing state. SaveQuizResultAction gets it, together with
        // that snapshot, after the phase has switched. The quiz belongs to no lesson: lesson id 0.
        KiScoreTierDto tier = finished.getTier();
        stateFlow.setValue(QuizState.copyWith(finished, QuizPhase.RESULT, 0, null, null, 0, 0, 0, 0, 0, 0, 16382));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SaveQuizResultAction(this, 0, tier, finished));
    }

    /**
     * Records an answer for the current question. Ignored outside PLAYING or once an answer is
     * selected, so repeated taps count once.
     */
    public final void submitAnswer(int index) {
        MutableStateFlow<QuizState> stateFlow = this._state;
        QuizState value = stateFlow.getValue();
        if (value.phase == QuizPhase.PLAYING && value.selectedAnswer == null) {
            List questions = value.questions;
            // An index outside the list gives null, and the tap is dropped.
            KiScoreQuestionDto question = (KiScoreQuestionDto) CollectionsKt.getOrNull(questions, value.currentIndex);
            if (question != null) {
                int correct = question.getCorrect();
                boolean isCorrect;
                if (index == correct) {
                    isCorrect = true;
                } else {
                    isCorrect = false;
                }
                // Questions with an empty domain are not tracked. domainTracker may be null.
                if (question.getDomain().length() > 0) {
                    DomainTracker tracker = domainTracker;
                    if (tracker != null) {
                        tracker.recordAnswer(question.getDomain(), isCorrect);
                    }
                }
                // Cancels the timer so it cannot run out on an answered question.
                Job job = timerJob;
                if (job != null) {
                    job.cancel(null);
                }
                timerJob = null;
                int streak = value.streak;
                // Points grow with the time left; a streak of 2 gives x1.5, a streak of 4 gives x2
                int points = isCorrect ? (int) ((value.timeLeft * 10 + 100) * (streak >= 4 ? 2.0 : streak >= 2 ? 1.5 : 1.0)) : 0;
                int newStreak;
                if (isCorrect) {
                    newStreak = streak + 1;
                } else {
                    newStreak = 0;
                }
                int lives = value.lives;
                int newLives;
                if (!isCorrect) {
                    newLives = lives - 1;
                } else {
                    newLives = lives;
                }
                Boolean answered = isCorrect;
                // One entry per answered question, in answer order.
                List<Boolean> answers = CollectionsKt.plus(value.answers, answered);
                int bestStreak = Math.max(value.bestStreak, newStreak);
                // Lives never go below zero.
                int remainingLives = newLives >= 0 ? newLives : 0;
                int score = value.score + points;
                QuizState answeredState = QuizState.copyWith(value, null, 0, answers, index, remainingLives, newStreak, bestStreak, 0, score, 0, 10399);
                stateFlow.setValue(answeredState);
                // Uses lives from before this answer: a wrong answer with 1 or fewer lives left
                // ends the game.
                if (lives <= 1 && !isCorrect) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayContinuation(this));
                }
            }
        }
    }
}
