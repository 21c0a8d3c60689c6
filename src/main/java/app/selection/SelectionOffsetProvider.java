/*
 * Contract mapping an info entry and an integer offset to a long selection offset.
 */
package app.selection;

import Y.o_2;

public interface SelectionOffsetProvider {

    long selectionOffsetOf(o_2 info, int offset);
}
