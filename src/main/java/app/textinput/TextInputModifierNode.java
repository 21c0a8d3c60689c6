/*
 * While attached, the node fills the adapter's single textInputModifierNode slot, and on detach it
 * asks the adapter to release that slot. Every coordinates callback overwrites a state holder, so
 * readers see the most recent placement. The session, text field state and input session fields
 * can be reassigned after construction.
 */
package app.textinput;

import U.e0_2;

import Y.l0_2;

import h0.Q_2;
import h0.g0_2;

/**
 * A modifier node that registers itself with its adapter while attached and keeps the latest
 * reported layout coordinates in a state.
 */
public final class TextInputModifierNode extends t0.p implements R0.l_2, R0.p, R0.m_2 {
    public TextInputServiceAdapter session;
    public l0_2 textFieldState;
    public e0_2 inputSession;
    public final g0_2 layoutCoordinates;

    public TextInputModifierNode(TextInputServiceAdapter stylusHandwritingTrigger,
                                 e0_2 inputSession,
                                 l0_2 textFieldState) {
        this.session = stylusHandwritingTrigger;
        this.inputSession = inputSession;
        this.textFieldState = textFieldState;
        // The coordinates holder starts at null and stays null until the first B callback.
        this.layoutCoordinates = h0.d_2.P(null, Q_2.y);
    }

    @Override
    public final void B(R0.e0_2 coordinates) {
        this.layoutCoordinates.setValue(coordinates);
    }

    @Override
    public final void E0() {
        boolean unset = true;
        if (this.session.textInputModifierNode != null) {
            unset = false;
        }
        // Only one node may be registered per adapter at a time. Attaching a second node while the
        // slot is still set throws instead of replacing the first.
        if (!unset) {
            throw new IllegalStateException("Expected textInputModifierNode to be null");
        }
        this.session.textInputModifierNode = this;
    }

    @Override
    public final void F0() {
        // Releasing the slot is delegated to the adapter's detachNode.
        this.session.detachNode(this);
    }
}
