package org.zenmetix.mobile.ui.components.main.content.home;

import app.event.model.EventCarouselItemModel;
import app.event.model.EventIconInfo;
import app.event.model.EventKind;
import app.event.model.EventStatus;
import app.event.model.EventTabItemModel;

import app.news.NewsDetailsItemModel;
import app.news.NewsShortItemModel;

import db.UserRole;
import y8.t_2;

/**
 * Sample models built once, when the class first loads; the fields are final, so every reader
 * shares the same objects.
 */
public final class MockDataKt {
    public static final EventCarouselItemModel mockEvent;
    public static final NewsShortItemModel mockArticle;
    public static final NewsDetailsItemModel mockLink;
    public static final EventTabItemModel mockPeriodicEvent;

    static {
        // eventKind goes only to mockEvent, since mockPeriodicEvent uses MEETING_CENTER;
        // eventStatus feeds only mockPeriodicEvent.
        EventKind eventKind = EventKind.ROBOTICS_CENTER;
        EventStatus eventStatus = EventStatus.PUBLISHED;

        // One list object is passed to both mockEvent and mockPeriodicEvent, so they share it.
        t_2 list = t_2.t;
        Boolean bool = Boolean.TRUE;
        // Dates are passed as ISO-8601 text with offsets and are not parsed here.
        mockEvent = new EventCarouselItemModel(1L, null, "https://cdn.example/assets/mobile-title-img.png", "2023-06-30T10:50:00+02:00", "2023-06-31T10:50:00+02:00", bool, eventKind, "Konsultacje psychologiczne to kr\u00f3tki Konsultacje psychologiczne to kr\u00f3tki", "", 0, 1000, Boolean.FALSE, list, null);
        mockArticle = new NewsShortItemModel(1L, "https://cdn.example/assets/mobile-title-img.png", "2023-11-23T14:46:12.553770+01:00", "Konsultacje psychologiczne to kr\u00f3tki tytu\u0142 - ale przecie\u017c mo\u017ce bardzo d\u0142ugi ale przecie\u017c mo\u017ce bardzo d\u0142u ale przecie\u017c mo\u017ce bardzo d\u0142u asdfasdasd");
        mockLink = new NewsDetailsItemModel("https://cdn.example/assets/mobile-title-img.png", "2023-11-23T14:46:12.553770+01:00", 1L, "Konsultacje psychologiczne to kr\u00f3tki tytu\u0142 - ale przecie\u017c mo\u017ce bardzo d\u0142ugi ale przecie\u017c mo\u017ce bardzo d\u0142u ale przecie\u017c mo\u017ce bardzo d\u0142u asdfasdasd", "Konsultacje psychologiczne to tre\u015b\u0107 - ale przecie\u017c mo\u017ce bardzo d\u0142ugi ale przecie\u017c mo\u017ce bardzo d\u0142u ale przecie\u017c mo\u017ce bardzo d\u0142u asdfasdasd", "www.onet.pl");
        // resource ids
        mockPeriodicEvent = new EventTabItemModel(1L, new EventIconInfo(2131231141, 2131953383), "https://cdn.example/assets/mobile-title-img.png", "2023-04-19T11:47:25.989923+02:00", "2023-04-19T11:47:25.989923+02:00", "Konsultacje psychologiczne to kr\u00f3tki tytu\u0142 - ale przecie\u017c mo\u017ce bardzo d\u0142u...", "Konsultacje psychologiczne to kr\u00f3tki tytu\u0142 - ale przecie\u017c mo\u017ce bardzo d\u0142u...", EventKind.MEETING_CENTER, "Testowo, ul. Przyk\u0142adowa 1", "Testowo, ul. Przyk\u0142adowa 1", bool, 0, 1000, eventStatus, true, false, "SP", UserRole.student, "", "", "", Boolean.FALSE, list, null, 1);
    }
}
