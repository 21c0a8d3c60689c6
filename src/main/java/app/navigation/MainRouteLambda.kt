/*
 * Maps an integer chosen at construction to one screen of the event creation flow, periodic
 * sign-up and sign-off, contact, regulations, menu, settings, consent, new-feature submission,
 * update prompt or psychological consultation sections, and renders it with the captured
 * navigator. The four call arguments are never read, so every invocation of one instance renders
 * the same screen. Indices 0 through 28 each select one view, and every other value, negative ones
 * included, falls through to the consultation meeting view.
 */
package app.navigation

import kotlin.jvm.internal.Lambda
import org.zenmetix.mobile.ui.common.tutorial.TutorialAddEvent
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.address.EventAddressView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories.EventCategoriesView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.date.EventDateView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.funding.EventFundingConditionsView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.EventParticipantsGroupsView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.guide.AddEventGuideView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.participants.EventParticipantsView
import org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff.SignOffPeriodicEventView
import org.zenmetix.mobile.ui.components.main.content.events.periodic.signup.SignUpPeriodicEventView
import org.zenmetix.mobile.ui.components.main.content.events.reasonforcancellation.EventsReasonForCancellationView
import org.zenmetix.mobile.ui.components.main.content.home.menu.MenuView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.PsychologicalConsultationView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options.PsychologicalConsultationAboutTheMeetingView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options.PsychologicalConsultationDoYouKnowThatView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options.PsychologicalConsultationHowToMakeAnAppointmentView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options.PsychologicalConsultationWhatCanYouContactUsAboutView
import org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures.SendNewFeaturesSuccessView
import org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures.SendNewFeaturesView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.SettingsView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.ConsentView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.ParentConsentsView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.information.InformationView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.SettingsTypeNotificationView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form.ContactWithUsView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.success.ContactWithUsSuccessView
import org.zenmetix.mobile.ui.components.main.content.home.update.NormalUpdateScreen
import org.zenmetix.mobile.ui.components.push.PushAskView
import org.zenmetix.mobile.ui.components.regulations.acceptance.RegulationAcceptanceView
import org.zenmetix.mobile.ui.components.regulations.information.RegulationInformationView
import t3.B_2

/**
 * Route content for the event, menu, settings and consultation screens, chosen by [index].
 */
class MainRouteLambda(val navigator: B_2, val index: Int) : Lambda<Unit>(4), Function4<Any, Any?, Any, Any, Unit> {
    /**
     * The when is an expression body whose branches all yield Unit, and with its else branch it
     * covers every Int, so an out-of-range index never throws; a new screen needs its own case
     * placed before else, otherwise its index lands on the meeting view.
     */
    override fun invoke(p1: Any, p2: Any?, p3: Any, p4: Any): Unit = when (index) {
        // Indices 0 through 7 cover the event creation guide, funding, tutorial, categories, date,
        // participants, groups and address screens.
        0 -> AddEventGuideView(navigator = navigator)
        1 -> EventFundingConditionsView(navigator = navigator)
        2 -> TutorialAddEvent(navigator = navigator)
        3 -> EventCategoriesView(navigator = navigator)
        // eventModel is a constant null, so this route never hands the date view a model.
        4 -> EventDateView(
            navigator = navigator,
            eventModel = null
        )
        5 -> EventParticipantsView(navigator = navigator)
        6 -> EventParticipantsGroupsView(navigator = navigator)
        7 -> EventAddressView(navigator = navigator)
        // The periodic sign-up and sign-off routes at 8 and 9 likewise pass null for their event
        // argument.
        8 -> SignUpPeriodicEventView(
            navigator = navigator,
            periodicEvent = null
        )
        9 -> SignOffPeriodicEventView(
            navigator = navigator,
            event = null
        )
        10 -> EventsReasonForCancellationView(navigator = navigator)
        11 -> PushAskView(navigator = navigator)
        // contactData is null on this route; index 15 is the matching success screen.
        12 -> ContactWithUsView(
            navigator = navigator,
            contactData = null
        )
        // Both regulation routes, 13 and 14, pass a null regulationsModel.
        13 -> RegulationAcceptanceView(
            navigator = navigator,
            regulationsModel = null
        )
        14 -> RegulationInformationView(
            navigator = navigator,
            regulationsModel = null
        )
        15 -> ContactWithUsSuccessView(navigator = navigator)
        // The menu receives null for both notificationsCount and baseUrl, and settings at 17 also
        // gets a null baseUrl.
        16 -> MenuView(
            navigator = navigator,
            notificationsCount = null,
            baseUrl = null
        )
        17 -> SettingsView(
            navigator = navigator,
            baseUrl = null
        )
        // The consent routes from 18 through 20 each pass null for their consent or profile
        // argument.
        18 -> ConsentView(
            navigator = navigator,
            receiveEmailConsent = null
        )
        19 -> ParentConsentsView(
            navigator = navigator,
            profile = null
        )
        20 -> InformationView(
            navigator = navigator,
            profile = null
        )
        21 -> SettingsTypeNotificationView(navigator = navigator)
        // newFeaturesModel is null here; index 23 is the matching success screen.
        22 -> SendNewFeaturesView(
            navigator = navigator,
            newFeaturesModel = null
        )
        23 -> SendNewFeaturesSuccessView(navigator = navigator)
        24 -> NormalUpdateScreen(navigator = navigator)
        // Indices 25 through 28 cover the consultation home and three of its option screens, and
        // the fourth option is the else branch.
        25 -> PsychologicalConsultationView(navigator = navigator)
        26 -> PsychologicalConsultationHowToMakeAnAppointmentView(navigator = navigator)
        27 -> PsychologicalConsultationDoYouKnowThatView(navigator = navigator)
        // Index 28 is the last explicit case; the else that follows catches 29, -1 and every other
        // value and renders the meeting view.
        28 -> PsychologicalConsultationWhatCanYouContactUsAboutView(navigator = navigator)
        else -> PsychologicalConsultationAboutTheMeetingView(navigator = navigator)
    }
}
