/*
 * Holds the Android Context the factory uses for string resources.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.factory

import android.content.Context

class NewsContentTypeResource(val context: Context)
