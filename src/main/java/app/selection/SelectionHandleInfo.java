/*
 * Immutable description of one selection handle: its kind, packed position, anchor code and
 * visibility, with equality over all four fields, a matching hash and a readable text form.
 */
package app.selection;

/**
 * Metadane o selekcji
 */
public final class SelectionHandleInfo {

    public final U.Q_2 handle;
    public final long position;
    public final int anchor;
    public final boolean visible;

    /**
     * Metadane o uchwycie selekcji.
     *
     * @param handle rodzaj uchwytu
     * @param position pozycja wyrażona jako offset
     * @param anchor pozycja, w której powinien być handle
     * @param visible stan widoczności
     */
    public SelectionHandleInfo(U.Q_2 handle, long position, int anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SelectionHandleInfo)) {
            return false;
        } else {
            SelectionHandleInfo other = (SelectionHandleInfo) object;
            // Handle kinds are compared by reference, while positions go through z0.c_2.c instead
            // of raw long equality.
            if (this.handle != other.handle) {
                return false;
            } else if (!z0.c_2.c(this.position, other.position)) {
                return false;
            } else if (this.anchor != other.anchor) {
                return false;
            } else {
                return this.visible == other.visible;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds handle, position, anchor and visibility in that order with multiplier 31. The
        // anchor passes through C.l_2.c first, consistent with equals comparing the same four
        // fields.
        int result = this.handle.hashCode() * 31;
        result = y3.a_2.g(this.position, result, 31);
        result = (C.l_2.c(this.anchor) + result) * 31;
        return Boolean.hashCode(this.visible) + result;
    }

    @Override
    public final String toString() {
        String anchorString = null;
        // Anchor codes 1, 2 and 3 print as Left, Middle and Right; any other code leaves
        // anchorString null, and concatenation prints it as null.
        switch (this.anchor) {
            case 1:
                anchorString = "Left";
                break;
            case 2:
                anchorString = "Middle";
                break;
            case 3:
                anchorString = "Right";
        }

        // The position is printed through z0.c_2.k rather than as the raw packed long.
        return "SelectionHandleInfo(handle=" + this.handle + ", position=" + z0.c_2.k(this.position) + ", anchor=" + anchorString + ", visible=" + this.visible + ")";
    }
}
