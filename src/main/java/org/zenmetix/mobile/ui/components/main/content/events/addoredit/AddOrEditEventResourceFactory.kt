/*
 * Holds an Android Context, exposed as a public read-only property.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import android.content.Context

class AddOrEditEventResourceFactory(val context: Context)
