/*
 * Models each screen's toolbar as one subtype of a sealed class, turning the screen's inputs (a
 * Context, a navigation controller, callbacks, counts and visibility flags) into a fixed set of
 * nullable slots on the base class. Each subtype passes its values to the base constructor, so
 * titles are looked up through Context.getString once, when the item is built. Back and navigation
 * actions come from the imported action factories, which take either the navigation controller or
 * a caller-supplied callback. Optional buttons are turned off by passing null for their action
 * slot. Code that holds a ToolbarNavigationItem reads those slots, not the subtype's own
 * properties.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import android.content.Context
import androidx.navigation.NavHostController as AppNavigator
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.components.main.toolbar.ContactWithUsAction as contactWithUsAction
import org.zenmetix.mobile.ui.components.main.toolbar.DashboardAddEventsAction as dashboardAddEventsAction
import org.zenmetix.mobile.ui.components.main.toolbar.DashboardEditEventsAction as dashboardEditEventsAction
import org.zenmetix.mobile.ui.components.main.toolbar.DashboardEventDetailsAction as dashboardEventDetailsAction
import org.zenmetix.mobile.ui.components.main.toolbar.DashboardEventsAction as dashboardEventsAction
import org.zenmetix.mobile.ui.components.main.toolbar.DashboardHomeAction1 as dashboardHomeAction
import org.zenmetix.mobile.ui.components.main.toolbar.DashboardHomeAction2 as dashboardHomeSettingsAction
import org.zenmetix.mobile.ui.components.main.toolbar.DashboardMapCommunityListAction as dashboardMapCommunityListAction
import org.zenmetix.mobile.ui.components.main.toolbar.DashboardMapEventListAction1 as dashboardMapEventListAction
import org.zenmetix.mobile.ui.components.main.toolbar.DashboardMapEventListAction2 as dashboardMapEventListSecondaryAction
import org.zenmetix.mobile.ui.components.main.toolbar.DashboardNewsDetailsAction1 as dashboardNewsDetailsAction
import org.zenmetix.mobile.ui.components.main.toolbar.DashboardNewsDetailsAction2 as dashboardNewsDetailsSecondaryAction
import org.zenmetix.mobile.ui.components.main.toolbar.DashboardNotificationsAction as dashboardNotificationsAction
import org.zenmetix.mobile.ui.components.main.toolbar.DashboardNotificationsNewsDetailsAction as dashboardNotificationsNewsDetailsAction
import org.zenmetix.mobile.ui.components.main.toolbar.DashboardPageOnlyViewEventsAction as dashboardPageOnlyViewEventsAction
import org.zenmetix.mobile.ui.components.main.toolbar.EditProfileAction as editProfileAction
import org.zenmetix.mobile.ui.components.main.toolbar.EventsAddressAction as eventsAddressAction
import org.zenmetix.mobile.ui.components.main.toolbar.EventsEditCategoriesAction as eventsEditCategoriesAction
import org.zenmetix.mobile.ui.components.main.toolbar.EventsEditDateAction as eventsEditDateAction
import org.zenmetix.mobile.ui.components.main.toolbar.EventsFundingConditionsAction as eventsFundingConditionsAction
import org.zenmetix.mobile.ui.components.main.toolbar.EventsParticipantsAction as eventsParticipantsAction
import org.zenmetix.mobile.ui.components.main.toolbar.EventsParticipantsGroupsAction as eventsParticipantsGroupsAction
import org.zenmetix.mobile.ui.components.main.toolbar.EventsUpdateProfileAction as eventsUpdateProfileAction
import org.zenmetix.mobile.ui.components.main.toolbar.GuideAddEventAction as guideAddEventAction
import org.zenmetix.mobile.ui.components.main.toolbar.LearningProgressAction as learningProgressAction
import org.zenmetix.mobile.ui.components.main.toolbar.LearningProgressGradeDetailsAction as learningProgressGradeDetailsAction
import org.zenmetix.mobile.ui.components.main.toolbar.MainMapAction as mainMapAction
import org.zenmetix.mobile.ui.components.main.toolbar.MapGuideAction as mapGuideAction
import org.zenmetix.mobile.ui.components.main.toolbar.MapGuideCommunityAction as mapGuideCommunityAction
import org.zenmetix.mobile.ui.components.main.toolbar.MapGuideEventAction as mapGuideEventAction
import org.zenmetix.mobile.ui.components.main.toolbar.MapParticipantsGroupsAction as mapParticipantsGroupsAction
import org.zenmetix.mobile.ui.components.main.toolbar.MenuAction as menuAction
import org.zenmetix.mobile.ui.components.main.toolbar.ProfileEditingAboutMeAction as profileEditingAboutMeAction
import org.zenmetix.mobile.ui.components.main.toolbar.ProfileEditingAddressAction as profileEditingAddressAction
import org.zenmetix.mobile.ui.components.main.toolbar.ProfileEditingInterestAction as profileEditingInterestAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemProfileEditingSocialDefinition1 as profileEditingSocialDefinitionAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemProfilePublic1 as profilePublicAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemProfilePublicSchool1 as profilePublicSchoolAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemPsychologicalConsultation1 as psychologicalConsultationAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemPsychologicalConsultationCalendar1 as psychologicalConsultationCalendarAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemPsychologicalConsultationInformation1 as psychologicalConsultationInformationAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemPsychologistProfile1 as psychologistProfileAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemReportProfile1 as reportProfileAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemScheduleYear1 as scheduleYearAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemSettings1 as settingsAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemSettingsApplicationNotification1 as settingsApplicationNotificationAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemSettingsConsent1 as settingsConsentAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemSettingsInformation1 as settingsInformationAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemSettingsNotificationPreferences1 as settingsNotificationPreferencesAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemSettingsNotificationPush1 as settingsNotificationPushAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemSettingsSendNewFeatures1 as settingsSendNewFeaturesAction
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarNavigationItemStatute1 as statuteAction

/**
 * Each slot defaults to null, and a subtype sets only the ones its screen needs, so a null action
 * means that button has no handler. iconRes with clickAction form the leading back button, set to
 * either ic_toolbar_back or ic_xxxhdpi_arrow. subIconRes carries the logo, used only by
 * DashboardHome and Default. badgeCount and indicatorCount take caller counts as given, null
 * included. indicatorValue holds a drawable resource ID, not a number: a calendar-plus icon, a
 * read-checkmark icon or a kebab icon. Among the numbered actions, quaternary takes a menu
 * callback, quinary a filter callback, senary share, octonary clear-filter, nonary cancel-event,
 * denary guide and undenary skip.
 */
sealed class ToolbarNavigationItem(
    val iconRes: Int? = null,
    val clickAction: NoArgAction? = null,
    val unusedIconRes2: Int? = null,
    val unusedAction2: NoArgAction? = null,
    val subIconRes: Int? = null,
    val titleText: String? = null,
    val badgeCount: Int? = null,
    val secondaryClickAction: NoArgAction? = null,
    val tertiaryClickAction: NoArgAction? = null,
    val quaternaryClickAction: NoArgAction? = null,
    val quinaryClickAction: NoArgAction? = null,
    val senaryClickAction: NoArgAction? = null,
    val indicatorCount: Int? = null,
    val septenaryClickAction: NoArgAction? = null,
    val indicatorValue: Int? = null,
    val unusedTertiary: NoArgAction? = null,
    val unusedSecondary: NoArgAction? = null,
    val octonaryClickAction: NoArgAction? = null,
    val nonaryClickAction: NoArgAction? = null,
    val denaryClickAction: NoArgAction? = null,
    val undenaryClickAction: NoArgAction? = null,
    val accessibilityText: String? = null,
) {

    /**
     * The home toolbar has no back button and no title. It shows the logo through subIconRes and
     * passes notificationsCount straight to badgeCount, so null means no count is given. The
     * secondary action navigates through navController, and the tertiary action wraps
     * showSettingsDashboard. Both actions are built once, at construction.
     */
    data class DashboardHome(
        val navController: AppNavigator,
        val showSettingsDashboard: NoArgAction,
        val notificationsCount: Int?,
    ) : ToolbarNavigationItem(
        subIconRes = R.drawable.ic_main_logo_white,
        badgeCount = notificationsCount,
        secondaryClickAction = dashboardHomeAction(navController),
        tertiaryClickAction = dashboardHomeSettingsAction(showSettingsDashboard),
    )

    /**
     * Both optional buttons depend on flags read at construction. If showFilterButton_ is false,
     * quinaryClickAction is null, and it is also null when the flag is true but onClickFilterIcon_
     * is null. mainMapAction is invoked only when showAddButton_ is true, so with the flag false
     * no add action exists at all. indicatorCount takes filtersSize_ whether or not the filter
     * button shows. equals is still the generated one over all six constructor properties, and it
     * compares the same properties that hashCode mixes, so equal items keep equal hashes.
     */
    data class MainMap(
        val onClickFilterIcon_: NoArgAction?,
        val context: Context,
        val filtersSize_: Int?,
        val navController: AppNavigator,
        val showAddButton_: Boolean,
        val showFilterButton_: Boolean,
    ) : ToolbarNavigationItem(
        titleText = context.getString(R.string.title_main_map),
        quinaryClickAction = if (showFilterButton_) onClickFilterIcon_ else null,
        indicatorCount = filtersSize_,
        septenaryClickAction = if (showAddButton_) mainMapAction(navController) else null,
    ) {
        // Hashed and printed in this property order, not in the constructor order.
        override fun hashCode(): Int {
            // The hash begins with the context's hash. Each later step multiplies the running
            // value by 31 and adds the next property's hash, and Int arithmetic wraps on overflow
            // without failing.
            var result = context.hashCode()
            // Reordering these steps changes every resulting hash, but equal objects still hash
            // alike, because the same properties go in.
            result = result * 31 + navController.hashCode()
            // A null filter count adds 0. For example, with context hash c and navController hash
            // n, the value after this step is (c*31+n)*31.
            result = result * 31 + (filtersSize_?.hashCode() ?: 0)
            // The callback is nullable, so a missing filter handler adds 0 here, just as a null
            // count does.
            result = result * 31 + (onClickFilterIcon_?.hashCode() ?: 0)
            // Boolean.hashCode gives 1231 for true and 1237 for false. With showAddButton_ true,
            // this step adds 1231 to the running value times 31.
            result = result * 31 + showAddButton_.hashCode()
            // With showFilterButton_ false, the final value is the previous result times 31 plus
            // 1237.
            result = result * 31 + showFilterButton_.hashCode()
            // The result can be negative once the multiplications wrap, which is valid for a hash.
            return result
        }

        /**
         * The text is built from the current property values each time it is called. Only
         * constructor properties appear in it; the base-class slots do not.
         */
        override fun toString(): String =
            "MainMap(context=$context, navController=$navController, filtersSize_=$filtersSize_, " +
                "onClickFilterIcon_=$onClickFilterIcon_, showAddButton_=$showAddButton_, " +
                "showFilterButton_=$showFilterButton_)"
    }

    /**
     * This works like MainMap, except that onClickFilterIcon_ is non-null, so showFilterButton_
     * alone decides whether quinaryClickAction is set. The add action comes from
     * dashboardEventsAction, built only when showAddButton_ is true. indicatorValue always carries
     * the calendar-plus drawable ID, even when the add button is hidden.
     */
    data class DashboardEvents(
        val onClickFilterIcon_: NoArgAction,
        val context: Context,
        val filtersSize_: Int?,
        val navController: AppNavigator,
        val showAddButton_: Boolean,
        val showFilterButton_: Boolean,
    ) : ToolbarNavigationItem(
        titleText = context.getString(R.string.title_dashboard_events),
        quinaryClickAction = if (showFilterButton_) onClickFilterIcon_ else null,
        indicatorCount = filtersSize_,
        septenaryClickAction = if (showAddButton_) dashboardEventsAction(navController) else null,
        indicatorValue = R.drawable.ic_xxxhdpi_calendar_plus,
    ) {
        // Hashed and printed in this property order, not in the constructor order.
        override fun hashCode(): Int {
            // Same scheme as MainMap, seeded with the context's hash and multiplied by 31 at each
            // step. Here, though, the filter callback is mixed in last rather than fourth.
            var result = context.hashCode()
            result = result * 31 + navController.hashCode()
            // A null filtersSize_ adds 0, so a null count and a count whose hash is 0 reach this
            // point with the same value.
            result = result * 31 + (filtersSize_?.hashCode() ?: 0)
            // Each Boolean adds 1231 for true or 1237 for false after the running value is
            // multiplied by 31.
            result = result * 31 + showAddButton_.hashCode()
            result = result * 31 + showFilterButton_.hashCode()
            // No null check is needed here, because onClickFilterIcon_ is non-null in this
            // subtype.
            result = result * 31 + onClickFilterIcon_.hashCode()
            // With context hash c, navController hash n, a null count and both flags false, the
            // result is ((((c*31+n)*31)*31+1237)*31+1237)*31 plus the callback's hash, wrapping on
            // overflow.
            return result
        }

        /**
         * The property order in the text matches the hash order above, not the constructor order.
         */
        override fun toString(): String =
            "DashboardEvents(context=$context, navController=$navController, filtersSize_=$filtersSize_, " +
                "showAddButton_=$showAddButton_, showFilterButton_=$showFilterButton_, " +
                "onClickFilterIcon_=$onClickFilterIcon_)"
    }

    /**
     * The back button runs the action built by dashboardPageOnlyViewEventsAction from
     * navController. The share slot holds clickShare only when showClickShare_ is true; otherwise
     * it is null.
     */
    data class DashboardPageOnlyViewEvents(
        val context: Context,
        val navController: AppNavigator,
        val clickShare: NoArgAction,
        val showClickShare_: Boolean,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = dashboardPageOnlyViewEventsAction(navController),
        titleText = context.getString(R.string.title_dashboard_page_events),
        senaryClickAction = if (showClickShare_) clickShare else null,
    )

    /**
     * This has the same shape as DashboardPageOnlyViewEvents, with a different back action factory
     * and a different title resource. Share appears only when showClickShare_ is true.
     */
    data class DashboardEventDetails(
        val context: Context,
        val navController: AppNavigator,
        val clickShare: NoArgAction,
        val showClickShare_: Boolean,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = dashboardEventDetailsAction(navController),
        titleText = context.getString(R.string.title_dashboard_event_details),
        senaryClickAction = if (showClickShare_) clickShare else null,
    )

    /**
     * This uses the arrow icon for back and always fills three more slots: menu (quaternary),
     * cancel-event (nonary) and guide (denary). None of them depends on a flag.
     */
    data class DashboardAddEvents(
        val context: Context,
        val navController: AppNavigator,
        val onClickMenu: NoArgAction,
        val clickCancelEvent_: NoArgAction,
        val onClickGuideIcon_: NoArgAction,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_xxxhdpi_arrow,
        clickAction = dashboardAddEventsAction(navController),
        titleText = context.getString(R.string.title_dashboard_add_events),
        quaternaryClickAction = onClickMenu,
        nonaryClickAction = clickCancelEvent_,
        denaryClickAction = onClickGuideIcon_,
    )

    /**
     * This matches DashboardAddEvents without the guide slot, so denaryClickAction stays null on
     * the edit screen.
     */
    data class DashboardEditEvents(
        val context: Context,
        val navController: AppNavigator,
        val onClickMenu: NoArgAction,
        val clickCancelEvent_: NoArgAction,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_xxxhdpi_arrow,
        clickAction = dashboardEditEventsAction(navController),
        titleText = context.getString(R.string.title_dashboard_edit_events),
        quaternaryClickAction = onClickMenu,
        nonaryClickAction = clickCancelEvent_,
    )

    /**
     * This toolbar has only a back arrow and a title, and the back action comes from
     * navController.
     */
    data class EventsAddress(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_xxxhdpi_arrow,
        clickAction = eventsAddressAction(navController),
        titleText = context.getString(R.string.title_events_address),
    )

    /**
     * The back arrow goes through eventsEditCategoriesAction, and the menu callback always fills
     * the quaternary slot.
     */
    data class EventsEditCategories(
        val context: Context,
        val navController: AppNavigator,
        val onClickMenu: NoArgAction,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_xxxhdpi_arrow,
        clickAction = eventsEditCategoriesAction(navController),
        titleText = context.getString(R.string.title_events_edit_categories),
        quaternaryClickAction = onClickMenu,
    )

    /**
     * This uses the same title resource as EventsParticipants. The two differ only in which
     * factory builds the back action.
     */
    data class EventsParticipantsGroups(
        val context: Context,
        val navController: AppNavigator,
        val onClickMenu: NoArgAction,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_xxxhdpi_arrow,
        clickAction = eventsParticipantsGroupsAction(navController),
        titleText = context.getString(R.string.title_events_participants),
        quaternaryClickAction = onClickMenu,
    )

    /**
     * The back action comes from eventsParticipantsAction, and the title and menu slot are set
     * just as in EventsParticipantsGroups.
     */
    data class EventsParticipants(
        val context: Context,
        val navController: AppNavigator,
        val onClickMenu: NoArgAction,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_xxxhdpi_arrow,
        clickAction = eventsParticipantsAction(navController),
        titleText = context.getString(R.string.title_events_participants),
        quaternaryClickAction = onClickMenu,
    )

    /**
     * This is a back arrow, a title from R.string.title_date and an always-present menu callback.
     */
    data class EventsEditDate(
        val context: Context,
        val navController: AppNavigator,
        val onClickMenu: NoArgAction,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_xxxhdpi_arrow,
        clickAction = eventsEditDateAction(navController),
        titleText = context.getString(R.string.title_date),
        quaternaryClickAction = onClickMenu,
    )

    /**
     * Back here runs clickCancelFilter_ directly rather than an action built from navController.
     * Clear-filter goes in the octonary slot only when showClearFilter_ is true. The same pattern
     * repeats in the other filter subtypes below.
     */
    data class DashboardEventsFilter(
        val context: Context,
        val navController: AppNavigator,
        val clickClearFilter_: NoArgAction,
        val clickCancelFilter_: NoArgAction,
        val showClearFilter_: Boolean,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_xxxhdpi_arrow,
        clickAction = clickCancelFilter_,
        titleText = context.getString(R.string.title_events_filter),
        octonaryClickAction = if (showClearFilter_) clickClearFilter_ else null,
    )

    /**
     * Unlike MainMap, the secondary action in the septenary slot is always built, because there is
     * no flag. The filter button still depends on showFilterButton_ and on onClickFilterIcon_
     * being non-null. The title reuses the main map string.
     */
    data class DashboardMapEventList(
        val context: Context,
        val navController: AppNavigator,
        val filtersSize_: Int?,
        val onClickFilterIcon_: NoArgAction?,
        val showFilterButton_: Boolean,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = dashboardMapEventListAction(navController),
        titleText = context.getString(R.string.title_main_map),
        quinaryClickAction = if (showFilterButton_) onClickFilterIcon_ else null,
        indicatorCount = filtersSize_,
        septenaryClickAction = dashboardMapEventListSecondaryAction(navController),
    )

    /**
     * This is DashboardMapEventList without the septenary action, so the community list shows
     * back, title and the optional filter button only.
     */
    data class DashboardMapCommunityList(
        val context: Context,
        val navController: AppNavigator,
        val filtersSize_: Int?,
        val onClickFilterIcon_: NoArgAction?,
        val showFilterButton_: Boolean,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = dashboardMapCommunityListAction(navController),
        titleText = context.getString(R.string.title_main_map),
        quinaryClickAction = if (showFilterButton_) onClickFilterIcon_ else null,
        indicatorCount = filtersSize_,
    )

    /**
     * This is the only subtype that also sets accessibilityText, using the back-button description
     * the caller passes in. It also carries a badge count and a secondary action built from
     * navController, so it fills both the back-button slots and the badge slots.
     */
    data class DashboardNewsDetails(
        val context: Context,
        val navController: AppNavigator,
        val notificationsCount: Int?,
        val backButtonAccessibility: String,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = dashboardNewsDetailsAction(navController),
        titleText = context.getString(R.string.title_community_details),
        badgeCount = notificationsCount,
        secondaryClickAction = dashboardNewsDetailsSecondaryAction(navController),
        accessibilityText = backButtonAccessibility,
    )

    /**
     * The back action is built from the caller's onBackClick rather than from navController.
     * navController is still a constructor property, so it takes part in equals and toString.
     */
    data class DashboardNotificationsNewsDetails(
        val context: Context,
        val navController: AppNavigator,
        val onBackClick: NoArgAction,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = dashboardNotificationsNewsDetailsAction(onBackClick),
        titleText = context.getString(R.string.notification_notification),
    )

    /**
     * Back goes through navController, and the menu callback fills the quaternary slot.
     * indicatorValue always carries the read-notification checkmark drawable ID.
     */
    data class DashboardNotifications(
        val context: Context,
        val navController: AppNavigator,
        val onClickMenu: NoArgAction,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = dashboardNotificationsAction(navController),
        titleText = context.getString(R.string.notification_notification),
        quaternaryClickAction = onClickMenu,
        indicatorValue = R.drawable.ic_xxxhdpi_checkmark_read_notification,
    )

    /**
     * Back runs clickCancelFilter_ directly, and clear-filter appears only while showClearFilter_
     * is true. This shares the arrow icon and title with DashboardEventsFilter and
     * DashboardMapCommunityFilter.
     */
    data class DashboardMapEventsFilter(
        val context: Context,
        val navController: AppNavigator,
        val clickClearFilter_: NoArgAction,
        val clickCancelFilter_: NoArgAction,
        val showClearFilter_: Boolean,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_xxxhdpi_arrow,
        clickAction = clickCancelFilter_,
        titleText = context.getString(R.string.title_events_filter),
        octonaryClickAction = if (showClearFilter_) clickClearFilter_ else null,
    )

    /**
     * This is the same filter pattern, using the event categories title. The clear action is
     * present only when showClearFilter_ is true.
     */
    data class DashboardMapEventsFilterCategories(
        val context: Context,
        val navController: AppNavigator,
        val clickClearFilter_: NoArgAction,
        val clickCancelFilter_: NoArgAction,
        val showClearFilter_: Boolean,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_xxxhdpi_arrow,
        clickAction = clickCancelFilter_,
        titleText = context.getString(R.string.title_event_categories),
        octonaryClickAction = if (showClearFilter_) clickClearFilter_ else null,
    )

    /**
     * This is the filter pattern with the events-filter title and arrow icon. Only the subtype's
     * identity sets it apart from DashboardMapEventsFilter, since both build the same slot values.
     */
    data class DashboardMapCommunityFilter(
        val context: Context,
        val navController: AppNavigator,
        val clickClearFilter_: NoArgAction,
        val clickCancelFilter_: NoArgAction,
        val showClearFilter_: Boolean,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_xxxhdpi_arrow,
        clickAction = clickCancelFilter_,
        titleText = context.getString(R.string.title_events_filter),
        octonaryClickAction = if (showClearFilter_) clickClearFilter_ else null,
    )

    /**
     * This is the filter pattern with the event categories title, and it builds the same slots as
     * DashboardMapEventsFilterCategories.
     */
    data class DashboardEventsFilterCategories(
        val context: Context,
        val navController: AppNavigator,
        val clickClearFilter_: NoArgAction,
        val clickCancelFilter_: NoArgAction,
        val showClearFilter_: Boolean,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_xxxhdpi_arrow,
        clickAction = clickCancelFilter_,
        titleText = context.getString(R.string.title_event_categories),
        octonaryClickAction = if (showClearFilter_) clickClearFilter_ else null,
    )

    /**
     * This is the filter pattern with the classes title. Unlike the arrow-based filter subtypes
     * above, it uses the ic_toolbar_back icon.
     */
    data class DashboardMapCommunityFilterClasses(
        val context: Context,
        val navController: AppNavigator,
        val clickClearFilter_: NoArgAction,
        val clickCancelFilter_: NoArgAction,
        val showClearFilter_: Boolean,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = clickCancelFilter_,
        titleText = context.getString(R.string.title_address_map_filter_classes),
        octonaryClickAction = if (showClearFilter_) clickClearFilter_ else null,
    )

    /**
     * This is the filter pattern using the ic_toolbar_back icon and the profile interests title
     * string.
     */
    data class DashboardMapCommunityFilterCategories(
        val context: Context,
        val navController: AppNavigator,
        val clickClearFilter_: NoArgAction,
        val clickCancelFilter_: NoArgAction,
        val showClearFilter_: Boolean,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = clickCancelFilter_,
        titleText = context.getString(R.string.title_profile_interests),
        octonaryClickAction = if (showClearFilter_) clickClearFilter_ else null,
    )

    /**
     * This is a plain back-and-title toolbar, with back built from navController.
     */
    data class EventsFundingConditions(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = eventsFundingConditionsAction(navController),
        titleText = context.getString(R.string.title_funding_conditions),
    )

    /**
     * There is no back button or action, only a title. isNullOrEmpty sends both null and an empty
     * customToolbarName to the default profile title; any other string, including whitespace, is
     * shown as given.
     */
    data class Profile(
        private val context: Context,
        private val customToolbarName: String?,
    ) : ToolbarNavigationItem(
        titleText = if (customToolbarName.isNullOrEmpty()) context.getString(R.string.title_profile) else customToolbarName,
    )

    /**
     * This uses the same default profile title as Profile, but adds a back button built from
     * navController.
     */
    data class PsychologistProfile(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = psychologistProfileAction(navController),
        titleText = context.getString(R.string.title_profile),
    )

    /**
     * The title follows the same null-or-empty fallback as Profile. The menu callback always fills
     * the quaternary slot, and indicatorValue always carries the kebab drawable ID.
     */
    data class ProfilePublic(
        val context: Context,
        val navController: AppNavigator,
        val onClickMenu: NoArgAction,
        private val customToolbarName: String?,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = profilePublicAction(navController),
        titleText = if (customToolbarName.isNullOrEmpty()) context.getString(R.string.title_profile) else customToolbarName,
        quaternaryClickAction = onClickMenu,
        indicatorValue = R.drawable.ic_xxxhdpi_kebab,
    )

    /**
     * This is a back button and title, with back built by profileEditingAboutMeAction.
     */
    data class ProfileEditingAboutMe(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = profileEditingAboutMeAction(navController),
        titleText = context.getString(R.string.title_profile_about_me),
    )

    /**
     * This is a back button and title using the R.string.profile_address resource, which
     * EventsUpdateProfile also uses as its fallback title.
     */
    data class ProfileEditingAddress(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = profileEditingAddressAction(navController),
        titleText = context.getString(R.string.profile_address),
    )

    /**
     * The title falls back with the elvis operator, so only null picks the default string, and an
     * empty customToolbarName is kept as the title. Profile and ProfilePublic work differently,
     * since they also replace an empty name.
     */
    data class ProfileEditingSocialDefinition(
        val context: Context,
        val navController: AppNavigator,
        private val customToolbarName: String?,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = profileEditingSocialDefinitionAction(navController),
        titleText = customToolbarName ?: context.getString(R.string.profile_social_definition),
    )

    /**
     * This is a back button and title, with the same title resource as
     * DashboardMapCommunityFilterCategories.
     */
    data class ProfileEditingInterest(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = profileEditingInterestAction(navController),
        titleText = context.getString(R.string.title_profile_interests),
    )

    /**
     * This uses the arrow icon rather than ic_toolbar_back, with back built from navController.
     */
    data class ReportProfile(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_xxxhdpi_arrow,
        clickAction = reportProfileAction(navController),
        titleText = context.getString(R.string.title_profile_report),
    )

    /**
     * This is a back button and title, with back built by settingsAction.
     */
    data class Settings(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = settingsAction(navController),
        titleText = context.getString(R.string.title_settings),
    )

    /**
     * This shares its title resource with PsychologicalConsultationInformation, and only the back
     * action factory differs.
     */
    data class SettingsInformation(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = settingsInformationAction(navController),
        titleText = context.getString(R.string.information),
    )

    /**
     * This is a back button and title. The title comes from
     * R.string.personalization_of_content_description.
     */
    data class SettingsConsent(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = settingsConsentAction(navController),
        titleText = context.getString(R.string.personalization_of_content_description),
    )

    /**
     * This is a back button and title, with back built by settingsNotificationPushAction.
     */
    data class SettingsNotificationPush(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = settingsNotificationPushAction(navController),
        titleText = context.getString(R.string.settings_notifications_push),
    )

    /**
     * This is a back button and title, with back built by settingsNotificationPreferencesAction.
     */
    data class SettingsNotificationPreferences(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = settingsNotificationPreferencesAction(navController),
        titleText = context.getString(R.string.settings_notifications_preferences),
    )

    /**
     * This is a back button and title, with back built by settingsSendNewFeaturesAction.
     */
    data class SettingsSendNewFeatures(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = settingsSendNewFeaturesAction(navController),
        titleText = context.getString(R.string.settings_send_new_features),
    )

    /**
     * This is a back button and title, with back built by settingsApplicationNotificationAction.
     */
    data class SettingsApplicationNotification(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = settingsApplicationNotificationAction(navController),
        titleText = context.getString(R.string.settings_notification_of_application_or_news),
    )

    /**
     * This single instance sets only the logo slot, so it has no title, back button or actions.
     * Being a data object, it prints as its name and is equal only to itself.
     */
    data object Default : ToolbarNavigationItem(
        subIconRes = R.drawable.ic_main_logo_white,
    )

    /**
     * The properties are private, yet as constructor properties of a data class they still take
     * part in equals, hashCode and toString.
     */
    data class Menu(
        private val context: Context,
        private val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = menuAction(navController),
        titleText = context.getString(R.string.title_menu),
    )

    /**
     * This is a back button and title, with back built by mapGuideAction.
     */
    data class MapGuide(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = mapGuideAction(navController),
        titleText = context.getString(R.string.title_main_map_guide),
    )

    /**
     * This is a back button and title, with back built by mapGuideEventAction.
     */
    data class MapGuideEvent(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = mapGuideEventAction(navController),
        titleText = context.getString(R.string.title_add_date_main_map_guide),
    )

    /**
     * This is a back button and title, with back built by mapGuideCommunityAction.
     */
    data class MapGuideCommunity(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = mapGuideCommunityAction(navController),
        titleText = context.getString(R.string.title_create_address_main_map_guide),
    )

    /**
     * This uses the same title resource as MapGuide, with back built by guideAddEventAction
     * instead.
     */
    data class GuideAddEvent(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = guideAddEventAction(navController),
        titleText = context.getString(R.string.title_main_map_guide),
    )

    /**
     * This is a back button and title using the R.string.my_data resource, with back built from
     * navController.
     */
    data class EditProfile(
        private val context: Context,
        private val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = editProfileAction(navController),
        titleText = context.getString(R.string.my_data),
    )

    /**
     * This is a back button and title, with back built by statuteAction.
     */
    data class Statute(
        private val context: Context,
        private val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = statuteAction(navController),
        titleText = context.getString(R.string.title_application_statue),
    )

    /**
     * Every base slot keeps its null default, so this toolbar has no icon, title or action, unlike
     * Default, which keeps the logo. Two instances are equal only when their context and
     * navController are equal.
     */
    data class ConsentChildren(
        private val context: Context,
        private val navController: AppNavigator,
    ) : ToolbarNavigationItem()

    /**
     * This is a back button and title, with back built by learningProgressAction.
     */
    data class LearningProgress(
        private val context: Context,
        private val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = learningProgressAction(navController),
        titleText = context.getString(R.string.learning_progress),
    )

    /**
     * Like ConsentChildren, this leaves every base slot null. The two differ only in subtype, so
     * they are never equal to each other.
     */
    data class ConsentChildrenList(
        private val context: Context,
        private val navController: AppNavigator,
    ) : ToolbarNavigationItem()

    /**
     * This is a back button and title, with back built by learningProgressGradeDetailsAction.
     */
    data class LearningProgressGradeDetails(
        private val context: Context,
        private val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = learningProgressGradeDetailsAction(navController),
        titleText = context.getString(R.string.grade_details_screen_name),
    )

    /**
     * This is a back button and title, with back built by profilePublicSchoolAction.
     */
    data class ProfilePublicSchool(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = profilePublicSchoolAction(navController),
        titleText = context.getString(R.string.profile_school_screen_name),
    )

    /**
     * This is a back button and title, with back built by psychologicalConsultationAction.
     */
    data class PsychologicalConsultation(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = psychologicalConsultationAction(navController),
        titleText = context.getString(R.string.psychologicalConsultations_title),
    )

    /**
     * This uses the arrow icon rather than ic_toolbar_back, and its title comes from
     * R.string.guardian.
     */
    data class PsychologicalConsultationCalendar(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_xxxhdpi_arrow,
        clickAction = psychologicalConsultationCalendarAction(navController),
        titleText = context.getString(R.string.guardian),
    )

    /**
     * This is a back button and title, with the same title resource as SettingsInformation.
     */
    data class PsychologicalConsultationInformation(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = psychologicalConsultationInformationAction(navController),
        titleText = context.getString(R.string.information),
    )

    /**
     * This is a back button and title, with back built by scheduleYearAction.
     */
    data class ScheduleYear(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = scheduleYearAction(navController),
        titleText = context.getString(R.string.school_year),
    )

    /**
     * This is a back button and title using the R.string.my_organizations resource.
     */
    data class MapParticipantsGroups(
        val context: Context,
        val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = mapParticipantsGroupsAction(navController),
        titleText = context.getString(R.string.my_organizations),
    )

    /**
     * This is a back button and title. Its private properties still count toward equals and
     * toString.
     */
    data class ContactWithUs(
        private val context: Context,
        private val navController: AppNavigator,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = contactWithUsAction(navController),
        titleText = context.getString(R.string.contact_with_us),
    )

    /**
     * Back is built from the caller's onBackClick rather than from navController, and onClickSkip
     * always fills the undenary slot, which no other subtype sets. The title falls back only when
     * customToolbarName is null, so an empty name is kept.
     */
    data class EventsUpdateProfile(
        private val context: Context,
        private val navController: AppNavigator,
        private val customToolbarName: String?,
        private val onBackClick: NoArgAction,
        private val onClickSkip: NoArgAction,
    ) : ToolbarNavigationItem(
        iconRes = R.drawable.ic_toolbar_back,
        clickAction = eventsUpdateProfileAction(onBackClick),
        titleText = customToolbarName ?: context.getString(R.string.profile_address),
        undenaryClickAction = onClickSkip
    )

}
