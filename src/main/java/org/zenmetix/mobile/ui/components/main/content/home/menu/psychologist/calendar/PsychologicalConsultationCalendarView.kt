package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.psychologist.HourWithSchedulingUrlConsultation
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.loading.LoadingView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.state.PsychologicalConsultationCalendarUiState
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color33
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.shapeTopRounded

/**
 * The consultation calendar of one psychologist: the view model's state drawn by
 * [PsychologicalConsultationCalendarViewContent], the registration sheet of the chosen hour, and,
 * when the user comes back from the registration form, the page about the meeting.
 */
@Composable
fun calendarView(
    navigator: NavHostController,
    model: PsychologicalConsultationCalendarViewModel = hiltViewModel(),
) {
    val state = model.uiState.collectAsState()
    val uriHandler = LocalUriHandler.current
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val onEvent = CalendarViewLifecycleObserver(navigator, model, state)
        val observer = LifecycleEventObserver { owner, event -> onEvent(owner, event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    if (state.value.isOpenBottomSheet) {
        calendarBottomSheet(state.value, SetOpenHowToMakeAppointmentView(model), UriCallback(uriHandler))
    }
    val openSheet = CalendarViewOpenBottomSheet(model)
    val closeSheet = SetOpenHowToMakeAppointmentView(model)
    CalendarViewContentLambda(
        state.value,
        CalendarViewOpenProfile(navigator),
        CalendarViewNavigateBack(navigator),
        { visible -> if (visible) openSheet() else closeSheet(false) },
        SelectDateFunction(model),
        SelectTimestampFunction(model),
        SelectHourFunction(model),
        CalendarViewClearError(model, state)
    ).invoke()
}

/**
 * The calendar screen drawn from [state]: the psychologist (a tap opens the profile through
 * [onDayChange]), the month picker whose shown month goes to [onDateChange] and chosen day to
 * [onDateSelected], the free hours of that day ([onHourClick]) and the button that asks for the
 * registration sheet ([onVisibilityChange] with true). A failed request shows the error dialog,
 * whose buttons are [onRetry] and [onBackClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PsychologicalConsultationCalendarViewContent(
    state: PsychologicalConsultationCalendarUiState,
    onDayChange: (Int) -> Unit,
    onBackClick: () -> Unit,
    onVisibilityChange: (Boolean) -> Unit,
    onDateChange: (Long) -> Unit,
    onDateSelected: (Long?) -> Unit,
    onHourClick: (HourWithSchedulingUrlConsultation) -> Unit,
    onRetry: () -> Unit,
) {
    if (state.isGeneralError) {
        GeneralErrorView(onClickTryAgain = onRetry, onClickBackButton = onBackClick)
    }
    // The picker remembers each day's answer until it is given another SelectableDates, so a new
    // one is made from each new state: the days are redrawn when the month's free hours arrive.
    val selectableDates = remember(state) { StateDateSelectable(state) }
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = state.firstConsultationInMonthDay,
        initialDisplayedMonthMillis = state.firstConsultationInMonthDay,
        selectableDates = selectableDates,
    )
    LaunchedEffect(datePickerState.displayedMonthMillis, block = DateStateEffect(onDateChange, datePickerState))
    LaunchedEffect(datePickerState.selectedDateMillis, block = DatePickedEffect(onDateSelected, datePickerState))
    // A newly loaded month opens on its first free day and lists that day's hours (the request
    // lists those of the day it starts from, and an unchanged choice is not reported again).
    LaunchedEffect(state.firstConsultationInMonthDay, state.dayWithHour) {
        datePickerState.selectedDateMillis = state.firstConsultationInMonthDay
        onDateSelected(datePickerState.selectedDateMillis)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color09)
            .verticalScroll(rememberScrollState())
    ) {
        val psychologist = state.psychologist
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .background(color01, shapeLarge)
                .clickable(onClick = SelectPsychologistIdAction(state, onDayChange))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalPlatformContext.current)
                    .data(psychologist?.avatar)
                    .placeholder(R.drawable.user_pict)
                    .error(R.drawable.user_pict)
                    .build(),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .background(color10)
            )
            Column(modifier = Modifier.padding(start = 16.dp)) {
                Text(text = psychologist?.displayName ?: "", style = heading2Style)
                Text(
                    text = psychologist?.specialization ?: "",
                    modifier = Modifier.padding(top = 4.dp),
                    style = caption1Style.copy(color = color34)
                )
            }
        }
        DatePicker(
            state = datePickerState,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .background(color01, shapeLarge),
            title = null,
            headline = null,
            showModeToggle = false,
        )
        if (state.isLoading) {
            LoadingView()
        } else {
            LazyRow(
                contentPadding = PaddingValues(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = CalendarHoursBuilder(state, onHourClick)
            )
        }
        Button(
            onClick = WrappedNoArgActionFirst { onVisibilityChange(true) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
            enabled = state.chooseHour != null,
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16,
            )
        ) {
            // The compiled label runs in this button's composer.
            ComposableSingletonsPsychologicalConsultationCalendarViewKt.firstButtonContent.invoke(this, currentComposer, 0)
        }
    }
}

/**
 * The registration sheet of the chosen hour. Going to the form opens its address through
 * [onUriSelected]; [onResult] closes the sheet, with true when the user went to the form.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun calendarBottomSheet(
    state: PsychologicalConsultationCalendarUiState,
    onResult: (Boolean) -> Unit,
    onUriSelected: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = CalendarBottomSheetLoad(scope, sheetState, onResult),
        sheetState = sheetState,
        shape = shapeTopRounded,
        containerColor = color01,
        scrimColor = color33,
        dragHandle = null
    ) {
        CalendarBottomSheetContent(state, onUriSelected, onResult, scope, sheetState).invoke()
    }
}

@Preview
@Composable
fun PsychologicalConsultationCalendarViewPreview() {
    CalendarViewPreviewContent().invoke()
}
