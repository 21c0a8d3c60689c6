/*
 * Holds a URL together with its start and end positions.
 */
package org.zenmetix.mobile.ui.utils

data class LinkInfos(val url: String, val start: Int, val end: Int)
