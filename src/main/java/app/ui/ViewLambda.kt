/*
 * Holds up to nine untyped captured values and a mode number, and when invoked with one argument
 * it casts that argument and the captured values to the types the chosen mode expects. Mode 0 adds
 * a block of month items to a lazy list builder. Mode 1 runs one recomposer frame over eight
 * shared collections, and on any failure it hands all of them to a restore helper and returns
 * early. Every other mode registers the events destinations on a navigation graph builder. Each
 * mode reads the fields in its own fixed order, so the values given at construction must match the
 * mode or a cast throws.
 */
package app.ui

import android.os.Trace
import app.arguments.PainterResources
import app.calendar.DayStates
import app.calendar.MonthState
import app.calendar.SelectionState
import app.collection.ObjectSet
import app.composable.ComposableLambda
import app.deeplinks.StringResources
import app.navigation.ComposableDestinations
import app.navigation.EventsRouteLambda
import app.navigation.MainRouteLambda
import app.navigation.NavArgumentConfigurator
import app.functions.OneArgAction
import app.lazy.LazyListBuilder
import app.navgraph.argumentList
import app.navgraph.composable
import app.navigation.AppNavigator
import app.navigation.NavGraphBuilder
import app.ranges.MonthRange
import app.runtime.MutableLiveDataRef
import app.runtime.RecomposeScope
import app.runtime.Recomposer
import app.runtime.RecomposerHelpers
import app.snapshots.Snapshots
import app.snapshots.ThreadSnapshot
import kotlin.jvm.internal.Lambda

/**
 * One-argument function whose work is chosen by [module]: month list content (0),
 * a recomposer frame (1), or the events navigation graph (any other value).
 */
class ViewLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?,
    val ninth: Any?,
    val module: Int
) : Lambda<Any?>(1), OneArgAction {

    /**
     * Dispatches on module. obj is the lazy list builder in mode 0, a frame time in mode 1, and a
     * navigation graph builder otherwise. The result is Unit in every branch, including the early
     * exits after an error in mode 1.
     */
    override fun invoke(obj: Any?): Any? {
        when (module) {
            0 -> {
                val lazyListBuilder = obj as LazyListBuilder
                // For a range whose end is two past its start, the count is (2 + 1) * 12 = 36
                // items. An end equal to the start gives 12.
                val monthCount = (first as MonthRange).let { range ->
                    (range.end - range.start + 1) * 12 // Total months for the range
                }
                // Gathers the captured values second to ninth, in field order, into one content
                // object. sixth may be null because it is cast to a nullable Long. The other casts
                // fail on null.
                val monthContent = MonthContent(
                    days = second as DayStates,
                    dayStates = third as MonthState,
                    dateOffset = fourth as OneArgAction,
                    onItemInViewPort = fifth as SelectionState,
                    today = sixth as Long?,
                    formatter = seventh as Formatter,
                    colors = eighth as DatePickerColors,
                    calendarLocale = ninth as CalendarLocale,
                )
                // Registers monthCount items that all share the single composable wrapper around
                // monthContent.
                lazyListBuilder.addMonths(
                    monthCount, ComposableLambda(1137566309, monthContent, true)
                )
                return Unit
            }

            1 -> {
                // The frame time can arrive as any Number and is narrowed with toLong, so a
                // fractional value loses its fraction.
                val frameTime = (obj as Number).toLong()
                val recomposer = first as Recomposer
                // Dispatch the frame on the clock and apply pending global snapshot changes
                if (synchronized(recomposer.lock) { recomposer.hasAnimationWork() }) {
                    // The animation trace section opens only when the recomposer reports animation
                    // work under its lock. The finally block closes it even if sendFrame or the
                    // snapshot check throws.
                    Trace.beginSection("Recomposer:animation")
                    try {
                        recomposer.clock.sendFrame(frameTime)
                        // The global snapshot's modified set is read under Snapshots.lock. A null
                        // or empty set means nothing changed, so the global snapshot is not
                        // advanced.
                        val hasGlobalChanges = synchronized(Snapshots.lock) {
                            val modified = (Snapshots.globalSnapshot.get() as ThreadSnapshot).modified
                            modified != null && modified.isNotEmpty()
                        }
                        if (hasGlobalChanges) {
                            Snapshots.advanceGlobalSnapshot()
                        }
                    } finally {
                        Trace.endSection()
                    }
                }
                // These eight collections are reused by every step of the frame and are emptied at
                // fixed points rather than reallocated. The same references go to every restore
                // call.
                val scopesToChange = second as ObjectSet
                val scopesToUpdateProperties = third as ObjectSet
                val composedScopes = fourth as MutableList<RecomposeScope>
                val dirtyScopes = fifth as MutableList<Any?>
                val modifiedScopes = sixth as ObjectSet
                val affectedScopes = seventh as MutableList<RecomposeScope>
                val allModifiedScopes = eighth as ObjectSet
                // This set is only passed to isAffectedBy below. It comes from the ninth field,
                // not from recomposer.pendingScopes.
                val pendingScopes = ninth as Set<*>
                Trace.beginSection("Recomposer:recompose")
                try {
                    recomposer.performInitialPendingWork()
                    // Move all pending scopes into the list to recompose
                    synchronized(recomposer.lock) {
                        val pending = recomposer.pendingScopes
                        val size = pending.size
                        // The size check guards the do-while, which runs its body once before
                        // testing and would otherwise read content[0] of an empty buffer. With
                        // size 3 it copies content[0], content[1] and content[2] in that order.
                        if (size > 0) {
                            val content = pending.content
                            var index = 0
                            do {
                                composedScopes.add(content[index] as RecomposeScope)
                            } while (++index < size)
                        }
                        // Clearing inside the same lock as the copy means no scope can be added
                        // between the copy and the clear and then be dropped.
                        recomposer.pendingScopes.clear()
                    }
                    // Both sets are emptied first, so entries from an earlier frame cannot mark
                    // scopes as already composed or changed.
                    scopesToChange.clear()
                    scopesToUpdateProperties.clear()

                    // Repeats while either list holds work. Each pass composes the current batch
                    // and gathers newly affected and pending scopes. Only when a pass leaves
                    // nothing to compose does it apply dirty changes, which can queue more work
                    // for the next pass.
                    while (composedScopes.isNotEmpty() || dirtyScopes.isNotEmpty()) {
                        try {
                            // Each composed scope is added to scopesToUpdateProperties, which
                            // keeps it from being queued again in this frame. A non-null result
                            // from compose is kept for the affected-scope pass after the loop.
                            for (index in 0 until composedScopes.size) {
                                val composition = composedScopes[index]
                                val rescheduledInvalidScopes: RecomposeScope? =
                                    recomposer.compose(
                                        composition,
                                        scopesToChange
                                    )
                                if (rescheduledInvalidScopes != null) {
                                    affectedScopes.add(rescheduledInvalidScopes)
                                }
                                scopesToUpdateProperties.add(composition)
                            }
                        } catch (e: Exception) {
                            // A compose failure is reported with failed = true and the restore
                            // helper receives all eight collections. The finally below still
                            // clears composedScopes before the return completes.
                            recomposer.processError(e, failed = true)
                            RecomposerHelpers.restore(
                                recomposer,
                                composedScopes,
                                dirtyScopes,
                                affectedScopes,
                                modifiedScopes,
                                allModifiedScopes,
                                scopesToChange,
                                scopesToUpdateProperties
                            )
                            return Unit
                        } finally {
                            // Emptied on success and on failure, so the next pass refills the list
                            // from scratch.
                            composedScopes.clear()
                        }

                        // Pick up scopes affected by the changed values and the pending scopes
                        if (
                            scopesToChange.isNotEmpty() ||
                            recomposer.pendingScopes.isNotEmpty()
                        ) {
                            // A known scope is queued when it was not composed this frame and
                            // isAffectedBy reports a match against the ninth-field set.
                            synchronized(recomposer.lock) {
                                val knownScopes = recomposer.knownScopes()
                                for (i in knownScopes.indices) {
                                    val scope = knownScopes[i]
                                    if (
                                        !scopesToUpdateProperties.contains(scope) &&
                                        scope.isAffectedBy(pendingScopes)
                                    ) {
                                        composedScopes.add(scope)
                                    }
                                }
                                // Take pending scopes not yet composed and compact the rest
                                val pending = recomposer.pendingScopes
                                val size = pending.size
                                var removed = 0
                                // Compacts the pending buffer in place. For pending [A, B, C]
                                // where A and C are taken and B was already composed: A sets
                                // removed to 1, B moves to index 0, and C sets removed to 2.
                                // newSize is then 1 and indices 1 and 2 are nulled, leaving [B].
                                for (index in 0 until size) {
                                    val scope = pending.content[index] as RecomposeScope
                                    if (
                                        !scopesToUpdateProperties.contains(scope) &&
                                        !composedScopes.contains(scope)
                                    ) {
                                        composedScopes.add(scope)
                                        removed++
                                    } else if (removed > 0) {
                                        val content = pending.content
                                        content[index - removed] = content[index]
                                    }
                                }
                                val newSize = size - removed
                                // Nulling the vacated tail drops the buffer's references to the
                                // taken scopes before the size shrinks.
                                pending.content.fill(null, newSize, size)
                                pending.size = newSize
                            }
                        }

                        // Changes are applied only when this pass left nothing to compose.
                        // Otherwise the outer loop composes the new batch first.
                        if (composedScopes.isEmpty()) {
                            try {
                                // drainInvalidations refills dirtyScopes from the recomposer. The
                                // inner loop keeps applying and draining until a drain leaves the
                                // list empty.
                                RecomposerHelpers.drainInvalidations(dirtyScopes, recomposer)

                                while (dirtyScopes.isNotEmpty()) {
                                    val changed = recomposer.applyChanges(dirtyScopes, scopesToChange)
                                    for (element in changed) {
                                        // Each changed element is stored at the slot that
                                        // findInsertIndex returns, so modifiedScopes collects the
                                        // changes from every iteration for the late-change pass.
                                        val index = modifiedScopes.findInsertIndex(element)
                                        modifiedScopes.elements[index] = element
                                    }
                                    RecomposerHelpers.drainInvalidations(dirtyScopes, recomposer)
                                }
                            } catch (e: Exception) {
                                // This failure is also reported with failed = true. Unlike the
                                // compose catch, there is no finally here, and restore receives
                                // the lists as they stand.
                                recomposer.processError(e, failed = true)
                                RecomposerHelpers.restore(
                                    recomposer,
                                    composedScopes,
                                    dirtyScopes,
                                    affectedScopes,
                                    modifiedScopes,
                                    allModifiedScopes,
                                    scopesToChange,
                                    scopesToUpdateProperties
                                )
                                return Unit
                            }
                        }
                    }

                    // Every affected scope is first added to allModifiedScopes so it is notified
                    // at the end. Then each applies its changes in list order.
                    if (affectedScopes.isNotEmpty()) {
                        try {
                            for (index in 0 until affectedScopes.size) {
                                allModifiedScopes.add(affectedScopes[index])
                            }

                            for (index in 0 until affectedScopes.size) {
                                affectedScopes[index].applyChanges()
                            }
                        } catch (e: Exception) {
                            // From this point on, failures call processError without the failed
                            // flag. The finally still empties affectedScopes after restore.
                            recomposer.processError(e)
                            RecomposerHelpers.restore(
                                recomposer,
                                composedScopes,
                                dirtyScopes,
                                affectedScopes,
                                modifiedScopes,
                                allModifiedScopes,
                                scopesToChange,
                                scopesToUpdateProperties
                            )
                            return Unit
                        } finally {
                            affectedScopes.clear()
                        }
                    }

                    if (modifiedScopes.isNotEmpty()) {
                        try {
                            // modifiedScopes is copied into allModifiedScopes before its late
                            // changes run, so those scopes are also notified in the final pass.
                            allModifiedScopes.addAll(modifiedScopes)
                            val elements = modifiedScopes.elements
                            val metadata = modifiedScopes.metadata
                            // The metadata holds one long per group of eight slots. lastIndex is
                            // two below its length, so a metadata array of length 1 gives -1 and
                            // the scan is skipped.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var groupIndex = 0
                                while (true) {
                                    var slot = metadata[groupIndex]
                                    // A group is skipped when none of its eight slots is full
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // slotCount is 8 for every group before lastIndex, because
                                        // groupIndex - lastIndex is negative and its inversion has
                                        // a clear sign bit. At lastIndex the difference is 0, the
                                        // inversion is -1, and the unsigned shift yields 1, giving
                                        // 7 slots.
                                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                        for (slotIndex in 0 until slotCount) {
                                            // The low byte describes the current slot, and a value
                                            // under 0x80 marks it as occupied. The element index
                                            // is the group times eight plus the slot, so group 2,
                                            // slot 5 reads elements[21].
                                            if ((slot and 0xFFL) < 0x80L) {
                                                (elements[(groupIndex shl 3) + slotIndex] as RecomposeScope).applyLateChanges()
                                            }
                                            // Shifting by eight bits brings the next slot's byte
                                            // into the low position.
                                            slot = slot shr 8
                                        }
                                        // Only the last group scans fewer than eight slots, so the
                                        // scan stops after it.
                                        if (slotCount != 8) break
                                    }
                                    if (groupIndex == lastIndex) break
                                    groupIndex++
                                }
                            }
                        } catch (e: Exception) {
                            recomposer.processError(e)
                            RecomposerHelpers.restore(
                                recomposer,
                                composedScopes,
                                dirtyScopes,
                                affectedScopes,
                                modifiedScopes,
                                allModifiedScopes,
                                scopesToChange,
                                scopesToUpdateProperties
                            )
                            return Unit
                        } finally {
                            // modifiedScopes is emptied after this pass whether the late changes
                            // finished or threw.
                            modifiedScopes.clear()
                        }
                    }

                    if (allModifiedScopes.isNotEmpty()) {
                        try {
                            // Uses the same group and slot scan as above, now calling
                            // onChangesApplied on every scope gathered by the affected and
                            // modified passes.
                            val elements = allModifiedScopes.elements
                            val metadata = allModifiedScopes.metadata
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var groupIndex = 0
                                while (true) {
                                    var slot = metadata[groupIndex]
                                    // A group is skipped when none of its eight slots is full
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                        for (slotIndex in 0 until slotCount) {
                                            if ((slot and 0xFFL) < 0x80L) {
                                                (elements[(groupIndex shl 3) + slotIndex] as RecomposeScope).onChangesApplied()
                                            }
                                            slot = slot shr 8
                                        }
                                        if (slotCount != 8) break
                                    }
                                    if (groupIndex == lastIndex) break
                                    groupIndex++
                                }
                            }
                        } catch (e: Exception) {
                            recomposer.processError(e)
                            RecomposerHelpers.restore(
                                recomposer,
                                composedScopes,
                                dirtyScopes,
                                affectedScopes,
                                modifiedScopes,
                                allModifiedScopes,
                                scopesToChange,
                                scopesToUpdateProperties
                            )
                            return Unit
                        } finally {
                            // Emptied in every case, so no scope is notified twice in a later
                            // frame.
                            allModifiedScopes.clear()
                        }
                    }

                    // The recomposer state is recomputed under its lock only after all changes and
                    // notifications are done.
                    synchronized(recomposer.lock) {
                        recomposer.updateState()
                    }
                    // The current snapshot is told its objects are initialized. Then the two
                    // per-frame sets are emptied and frameState is set to null, which ends the
                    // frame.
                    Snapshots.currentSnapshot().notifyObjectsInitialized()
                    scopesToUpdateProperties.clear()
                    scopesToChange.clear()
                    recomposer.frameState = null
                } finally {
                    // Closes the recompose section on every exit, including the early returns
                    // after restore.
                    Trace.endSection()
                }
                return Unit
            }

            else -> {
                // Each route below pairs a path template with argument descriptors named after its
                // braced placeholders. Its composable wrapper is built from the shared navigator
                // and, for some routes, one or two captured state references.
                val navGraphBuilder = obj as NavGraphBuilder
                // isMyEvent appears only after the question mark, as a query parameter of
                // eventsView.
                val boolNavTypeEvents = argumentList(
                    PainterResources.argument(NavArgumentConfigurator.IS_MY_EVENT_ARGUMENT, "isMyEvent")
                )
                val navController = second as MutableLiveDataRef
                val navigator = first as AppNavigator
                val eventsView =
                    ComposableDestinations(navigator, navController, 1)
                navGraphBuilder.composable(
                    "eventsView?isMyEvent={isMyEvent}",
                    boolNavTypeEvents,
                    content = ComposableLambda(-2125358920, eventsView, true)
                )

                // The filter and filter-categories routes share the third and fourth captured
                // states and differ only in the mode passed to EventsRouteLambda.
                val filterState = third as MutableLiveDataRef
                val filterExtraState = fourth as MutableLiveDataRef
                val eventsFilterView =
                    EventsRouteLambda(navigator, filterState, filterExtraState, 2)
                navGraphBuilder.composable(
                    "eventsFilterView",
                    content = ComposableLambda(934767663, eventsFilterView, true)
                )

                val eventsFilterCategoriesView =
                    EventsRouteLambda(navigator, filterState, filterExtraState, 3)
                navGraphBuilder.composable(
                    "eventsFilterCategoriesView",
                    content = ComposableLambda(2032085552, eventsFilterCategoriesView, true)
                )

                val longNavTypeC = argumentList(
                    PainterResources.argument(NavArgumentConfigurator.LONG_ARGUMENT_C_EVENT, "eventId")
                )
                // MainRouteLambda takes only the navigator. Its modes 0 to 10 are spread across
                // the routes in this branch.
                val eventsReasonForCancellationView =
                    MainRouteLambda(navigator, 10)
                navGraphBuilder.composable(
                    "eventsReasonForCancellationView/{eventId}",
                    longNavTypeC,
                    content = ComposableLambda(-1165563855, eventsReasonForCancellationView, true)
                )
                val longNavTypeD = argumentList(
                    PainterResources.argument(NavArgumentConfigurator.LONG_ARGUMENT_D_EVENT, "eventId")
                )
                // The add route and the edit route further down both receive the fifth and sixth
                // captured states, so they work on the same state objects.
                val formState = fifth as MutableLiveDataRef
                val formExtraState = sixth as MutableLiveDataRef
                val eventsAddView =
                    EventsRouteLambda(navigator, formState, formExtraState, 4)
                navGraphBuilder.composable(
                    "eventsAddView/{eventId}",
                    longNavTypeD,
                    content = ComposableLambda(-68245966, eventsAddView, true)
                )

                // completeProfileType is a path segment, so this route is matched only with a
                // value in that position.
                val stringNavType = argumentList(
                    PainterResources.argument(NavArgumentConfigurator.STRING_ARGUMENT_B_PROFILE, "completeProfileType")
                )
                val profileState = seventh as MutableLiveDataRef
                val profileExtraState = eighth as MutableLiveDataRef
                val eventsUpdateProfileView =
                    EventsRouteLambda(navigator, profileState, profileExtraState, 0)
                navGraphBuilder.composable(
                    "eventsUpdateProfileView/{completeProfileType}",
                    stringNavType,
                    content = ComposableLambda(1029071923, eventsUpdateProfileView, true)
                )

                val eventsGuideView =
                    MainRouteLambda(navigator, 0)
                navGraphBuilder.composable(
                    "eventsGuideView",
                    content = ComposableLambda(2126389812, eventsGuideView, true)
                )

                val eventsFundingConditions =
                    MainRouteLambda(navigator, 1)
                navGraphBuilder.composable(
                    "eventsFundingConditions",
                    content = ComposableLambda(-1071259595, eventsFundingConditions, true)
                )

                val eventsAddTutorialView =
                    MainRouteLambda(navigator, 2)
                navGraphBuilder.composable(
                    "eventsAddTutorialView",
                    content = ComposableLambda(26058294, eventsAddTutorialView, true)
                )

                val eventsEditViewArguments = argumentList(
                    PainterResources.argument(NavArgumentConfigurator.LONG_ARGUMENT, "eventId")
                )
                val eventsEditView =
                    EventsRouteLambda(navigator, formState, formExtraState, 1)
                navGraphBuilder.composable(
                    "eventsEditView/{eventId}",
                    eventsEditViewArguments,
                    content = ComposableLambda(1123376183, eventsEditView, true)
                )

                // The five descriptors follow the order of the placeholders in the route: eventId
                // sits in the path and the other four are query parameters.
                val composableArguments = listOf(
                    PainterResources.argument(
                        NavArgumentConfigurator.STRING_ARGUMENT,
                        "eventId"
                    ),
                    PainterResources.argument(
                        NavArgumentConfigurator.FALSE_BOOL_ARGUMENT_A,
                        "onlyView"
                    ),
                    PainterResources.argument(
                        NavArgumentConfigurator.FALSE_BOOL_ARGUMENT_B,
                        "showComments"
                    ),
                    PainterResources.argument(
                        NavArgumentConfigurator.FALSE_BOOL_ARGUMENT_C,
                        "showAcceptanceEventButtons"
                    ),
                    PainterResources.argument(
                        NavArgumentConfigurator.ALL_STRING_ARGUMENT_A,
                        "filterSource"
                    ),
                )
                // Four deep link patterns are built here. eventDetailsView is the only destination
                // in this graph that is given deep links.
                val deepLinks = listOf(
                    StringResources.deepLink(
                        NavArgumentConfigurator.PROD_DEEP_LINK
                    ),
                    StringResources.deepLink(
                        NavArgumentConfigurator.APP_DEEP_LINK
                    ),
                    StringResources.deepLink(
                        NavArgumentConfigurator.BETA_DEEP_LINK
                    ),
                    StringResources.deepLink(
                        NavArgumentConfigurator.STG_BETA_DEEP_LINK
                    ),
                )
                val detailsState = ninth as MutableLiveDataRef
                val eventDetailsView = ComposableDestinations(
                    navigator,
                    detailsState,
                    0,
                )
                navGraphBuilder.composable(
                    "eventDetailsView/{eventId}?onlyView={onlyView}&showComments={showComments}&showAcceptanceEventButtons={showAcceptanceEventButtons}&filterSource={filterSource}",
                    composableArguments,
                    deepLinks,
                    content = ComposableLambda(-1984879581, eventDetailsView, true)
                )

                // Here showAcceptanceEventButtons is a path segment, while in eventDetailsView it
                // is a query parameter.
                val eventDetailsOnlyViewArguments = listOf(
                    PainterResources.argument(
                        NavArgumentConfigurator.LONG_ARGUMENT_B,
                        "eventId"
                    ),
                    PainterResources.argument(
                        NavArgumentConfigurator.TRUE_BOOL_ARGUMENT,
                        "onlyView"
                    ),
                    PainterResources.argument(
                        NavArgumentConfigurator.FALSE_BOOL_ARGUMENT_E,
                        "showComments"
                    ),
                    PainterResources.argument(
                        NavArgumentConfigurator.BOOL_ARGUMENT,
                        "showAcceptanceEventButtons"
                    ),
                    PainterResources.argument(
                        NavArgumentConfigurator.ALL_STRING_ARGUMENT_B,
                        "filterSource"
                    ),
                )
                // Shares detailsState with eventDetailsView, so both details routes read the ninth
                // captured state.
                val eventDetailsOnlyView =
                    ComposableDestinations(navigator, detailsState, 2)
                navGraphBuilder.composable(
                    "eventDetailsOnlyView/{eventId}/{showAcceptanceEventButtons}?onlyView={onlyView}&showComments={showComments}",
                    eventDetailsOnlyViewArguments,
                    content = ComposableLambda(-887561692, eventDetailsOnlyView, true)
                )

                val eventsCategoriesView =
                    MainRouteLambda(navigator, 3)
                navGraphBuilder.composable(
                    "eventsCategoriesView",
                    content = ComposableLambda(209756197, eventsCategoriesView, true)
                )

                val boolNavTypeB = argumentList(
                    PainterResources.argument(NavArgumentConfigurator.BOOL_ARGUMENT_B, "isStartDate")
                )
                // isStartDate is a path segment, so this one destination and its single
                // MainRouteLambda serve every value of that flag.
                val eventsDateView =
                    MainRouteLambda(navigator, 4)
                navGraphBuilder.composable(
                    "eventsDateView/{isStartDate}",
                    boolNavTypeB,
                    content = ComposableLambda(1307074086, eventsDateView, true)
                )

                val eventsParticipantsView =
                    MainRouteLambda(navigator, 5)
                navGraphBuilder.composable(
                    "eventsParticipantsView",
                    content = ComposableLambda(-1890575321, eventsParticipantsView, true)
                )

                val eventsParticipantsGroupsView =
                    MainRouteLambda(navigator, 6)
                navGraphBuilder.composable(
                    "eventsParticipantsGroupsView",
                    content = ComposableLambda(-793257432, eventsParticipantsGroupsView, true)
                )

                val eventsAddressView =
                    MainRouteLambda(navigator, 7)
                navGraphBuilder.composable(
                    "eventsAddressView",
                    content = ComposableLambda(304060457, eventsAddressView, true)
                )

                val eventsSignUpForPeriodicEventView =
                    MainRouteLambda(navigator, 8)
                // The sign-up and sign-off routes take no arguments and differ only in the
                // MainRouteLambda mode, 8 and 9.
                navGraphBuilder.composable(
                    "eventsSignUpForPeriodicEventView",
                    content = ComposableLambda(1401378346, eventsSignUpForPeriodicEventView, true)
                )

                val eventsSignOffForPeriodicEventView =
                    MainRouteLambda(navigator, 9)
                navGraphBuilder.composable(
                    "eventsSignOffForPeriodicEventView",
                    content = ComposableLambda(-1796271061, eventsSignOffForPeriodicEventView, true)
                )

                return Unit
            }
        }
    }
}
