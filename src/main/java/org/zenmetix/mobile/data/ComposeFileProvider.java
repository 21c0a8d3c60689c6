/*
 * Subclass of BaseFileProvider whose constructor passes one fixed integer to the superclass.
 */
package org.zenmetix.mobile.data;

import content.BaseFileProvider;

public final class ComposeFileProvider extends BaseFileProvider {
    public static final int DEFAULT_VALUE = 0;

    public ComposeFileProvider() {
        super(2132148230);
    }
}
