/*
 * Computes a position from the rectangle's a and b, combined through m1.h_2.d with the latest
 * offset that passes M6.b_2.G and with a value from the t0.d_2.
 */
package app.selection;

import Y.n_2;

/**
 * Wylicza pozycję względem prostokąta kotwicy, przesuniętą o ostatnie poprawne przesunięcie z [n_2].
 */
public final class ScrollSelectionCalculator implements q1.u_2 {

    public final t0.d_2 decayAnimation;
    public final n_2 velocityTracker;
    /**
     * Keeps the last offset that passed the check, starting at 0, so a rejected reading falls back
     * to it.
     */
    public long lastVelocity;

    public ScrollSelectionCalculator(t0.d_2 decayAnimation, n_2 velocityTracker) {
        this.decayAnimation = decayAnimation;
        this.velocityTracker = velocityTracker;
        this.lastVelocity = 0L;
    }

    @Override
    public final long a(m1.i_2 layoutCoordinates, long swipeInfo, m1.k velocity, long selectionMap) {

        long offset = this.velocityTracker.a();
        // When M6.b_2.G rejects the new offset, the previously accepted one is used and stored
        // again.
        long currentVel = M6.b_2.G(offset) ? offset : this.lastVelocity;
        this.lastVelocity = currentVel;
        long aligned = this.decayAnimation.a(selectionMap, 0L, velocity);
        long msg = m1.h_2.d(m1.h_2.d(S3.s_2.d(layoutCoordinates.a, layoutCoordinates.b), S3.s_2.B(currentVel)), aligned);

        return msg;
    }
}
