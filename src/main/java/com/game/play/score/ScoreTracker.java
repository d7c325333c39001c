package com.game.play.score;

/**
 * Tracks the current score and bonus state.
 */
public final class ScoreTracker {

    /** Score threshold that makes the bonus ready. */
    private static final int BONUS_THRESHOLD = 9900;

    /** Current score. */
    private int score;

    /** Whether the bonus has been claimed. */
    private boolean bonusClaimed;

    /** Whether the bonus is ready to be awarded. */
    private boolean bonusReady;

    /**
     * Sets the current score and checks bonus eligibility.
     */
    public final void setScore(int newScore) {
        // Once the bonus is claimed, a later score above 9900 no longer makes it ready again, and
        // a score dropping below the threshold never clears a ready flag.
        score = newScore;
        if (score >= BONUS_THRESHOLD && !bonusClaimed) {
            bonusReady = true;
        }
    }
}
