package org.zenmetix.mobile.ui.components.main.content.home

import app.event.model.EventCarouselItemModel
import app.event.model.EventIconInfo
import app.event.model.EventKind

import app.news.NewsDetailsItemModel
import app.news.NewsShortItemModel

import db.UserRole

/*
 * Sample models for the previews, built once when the file's class first loads; the values are
 * read-only, so every reader shares the same objects.
 */

// eventKind goes only to mockEvent, since mockPeriodicEvent (MockPeriodicEvent.kt) uses
// MEETING_CENTER. The empty date list is shared with mockPeriodicEvent. Dates are passed as
// ISO-8601 text with offsets and are not parsed here.
private val eventKind = EventKind.ROBOTICS_CENTER
internal val mockEmptyDates = emptyList<app.event.model.EventDateItem>()

val mockEvent = EventCarouselItemModel(1L, null, "https://cdn.example/assets/mobile-title-img.png", "2023-06-30T10:50:00+02:00", "2023-06-31T10:50:00+02:00", true, eventKind, "Konsultacje psychologiczne to kr\u00f3tki Konsultacje psychologiczne to kr\u00f3tki", "", 0, 1000, false, mockEmptyDates, null)

val mockArticle = NewsShortItemModel(1L, "https://cdn.example/assets/mobile-title-img.png", "2023-11-23T14:46:12.553770+01:00", "Konsultacje psychologiczne to kr\u00f3tki tytu\u0142 - ale przecie\u017c mo\u017ce bardzo d\u0142ugi ale przecie\u017c mo\u017ce bardzo d\u0142u ale przecie\u017c mo\u017ce bardzo d\u0142u asdfasdasd")

val mockLink = NewsDetailsItemModel(imageUrl = "https://cdn.example/assets/mobile-title-img.png", date = "2023-11-23T14:46:12.553770+01:00", id = 1L, title = "Konsultacje psychologiczne to kr\u00f3tki tytu\u0142 - ale przecie\u017c mo\u017ce bardzo d\u0142ugi ale przecie\u017c mo\u017ce bardzo d\u0142u ale przecie\u017c mo\u017ce bardzo d\u0142u asdfasdasd", content = "Konsultacje psychologiczne to tre\u015b\u0107 - ale przecie\u017c mo\u017ce bardzo d\u0142ugi ale przecie\u017c mo\u017ce bardzo d\u0142u ale przecie\u017c mo\u017ce bardzo d\u0142u asdfasdasd", buttonUrl = "www.onet.pl")
