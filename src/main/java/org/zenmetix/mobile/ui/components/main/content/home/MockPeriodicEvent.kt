package org.zenmetix.mobile.ui.components.main.content.home

import app.event.model.EventIconInfo
import app.event.model.EventKind
import app.event.model.EventStatus
import app.event.model.EventTabItemModel

import db.UserRole

// The periodic-event sample of MockData.kt, apart because its model class builds with the event
// mappers. eventStatus feeds only this sample.
private val eventStatus = EventStatus.PUBLISHED

// resource ids
val mockPeriodicEvent = EventTabItemModel(1L, EventIconInfo(2131231141, 2131953383), "https://cdn.example/assets/mobile-title-img.png", "2023-04-19T11:47:25.989923+02:00", "2023-04-19T11:47:25.989923+02:00", "Konsultacje psychologiczne to kr\u00f3tki tytu\u0142 - ale przecie\u017c mo\u017ce bardzo d\u0142u...", "Konsultacje psychologiczne to kr\u00f3tki tytu\u0142 - ale przecie\u017c mo\u017ce bardzo d\u0142u...", EventKind.MEETING_CENTER, "Testowo, ul. Przyk\u0142adowa 1", "Testowo, ul. Przyk\u0142adowa 1", true, 0, 1000, eventStatus, true, false, "SP", UserRole.student, "", "", "", false, mockEmptyDates, null, 1)
