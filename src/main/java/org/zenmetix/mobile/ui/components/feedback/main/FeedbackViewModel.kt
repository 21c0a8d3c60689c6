/*
 * Drives the feedback screen. It asks Google Play for the in-app review flow, maps the outcome to
 * a feedback status and submits that status through the use case. The response then becomes flags
 * on FeedbackUiState. Both launchReviewFlow and onSkipReview end in sendFeedback, the only place
 * the state changes, and the screen reacts to whichever flag turns true.
 */
package org.zenmetix.mobile.ui.components.feedback.main

import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import app.feedback.model.FeedbackStatus
import app.usecase.FeedbackParams
import app.usecase.FeedbackUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.feedback.main.data.FeedbackHandler
import org.zenmetix.mobile.ui.components.feedback.main.data.ReviewResult

class FeedbackViewModel(
    private val handler: FeedbackHandler,
    private val feedbackUseCase: FeedbackUseCase
) : ViewModel() {

    /**
     * Starts with all flags false and a no-op retry; every change goes through update on this
     * flow, which swaps in a modified copy.
     */
    private val _uiState = MutableStateFlow(FeedbackUiState())
    val uiState: MutableStateFlow<FeedbackUiState> get() = _uiState

    fun launchReviewFlow() {
        // Maps the review outcome to a status: Canceled becomes SKIPPED, while Success and every
        // other result become OK. The raw result is passed along so sendFeedback can tell a
        // completed review from a failed one.
        val onReviewResult: (ReviewResult) -> Unit = { reviewResult: ReviewResult ->
            when (reviewResult) {
                ReviewResult.Success.INSTANCE -> {
                    sendFeedback(
                        feedbackStatus = FeedbackStatus.OK,
                        reviewResult = reviewResult,
                    )
                }

                ReviewResult.Canceled.INSTANCE -> {
                    sendFeedback(
                        feedbackStatus = FeedbackStatus.SKIPPED,
                        reviewResult = reviewResult,
                    )
                }

                else -> {
                    // Error, LaunchError and Unknown land here as OK; after a successful submit,
                    // sendFeedback turns them into the startGooglePlayReviewIntent flag rather
                    // than isAddReviewSuccess.
                    sendFeedback(
                        feedbackStatus = FeedbackStatus.OK,
                        reviewResult = reviewResult,
                    )
                }
            }
        }
        // Requests the in-app review info from Google Play
        val reviewManager = ReviewManagerFactory.create(handler.context)
        // The request finishes asynchronously; the finished task, the manager and onReviewResult
        // are all handed to handleReviewRequest once it completes.
        val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            handler.handleReviewRequest(reviewManager, task, onReviewResult)
        }
    }

    /** Skipping the rating sends SKIPPED; once it is stored the screen closes. */
    fun onSkipReview() {
        // Pairing SKIPPED with Canceled matches what the Canceled branch of launchReviewFlow
        // sends, so both routes end in the same state.
        sendFeedback(
            feedbackStatus = FeedbackStatus.SKIPPED,
            reviewResult = ReviewResult.Canceled.INSTANCE,
        )
    }

    /**
     * Each call starts a new collection in viewModelScope, so it is cancelled along with the
     * ViewModel; the feedback text is always sent empty.
     */
    fun sendFeedback(
        feedbackStatus: FeedbackStatus,
        reviewResult: ReviewResult,
    ) {
        feedbackUseCase
            .submitFeedback(FeedbackParams(status = feedbackStatus, feedback = ""))
            .onEach { data ->
                if (data is ErrorResource) {
                    // The retry lambda captures this call's status and result, so invoking
                    // lastSendToApi repeats the exact same submission, for example SKIPPED with
                    // Canceled.
                    _uiState.update {
                        it.copy(
                            isGeneralError = true,
                            lastSendToApi = {
                                sendFeedback(
                                    feedbackStatus = feedbackStatus,
                                    reviewResult = reviewResult
                                )
                            }
                        )
                    }
                } else if (data !is Loading && data is AvatarResult<*>) {
                    // Only non-Loading AvatarResult emissions reach here. For example, OK with
                    // Error sets startGooglePlayReviewIntent, while OK with Success sets
                    // isAddReviewSuccess.
                    when (feedbackStatus) {
                        FeedbackStatus.OK -> {
                            when (reviewResult) {
                                ReviewResult.LaunchError.INSTANCE,
                                ReviewResult.Error.INSTANCE,
                                ReviewResult.Unknown.INSTANCE,
                                -> {
                                    _uiState.update {
                                        it.copy(
                                            startGooglePlayReviewIntent = true,
                                        )
                                    }
                                }

                                else -> {
                                    _uiState.update {
                                        it.copy(isAddReviewSuccess = true)
                                    }
                                }
                            }
                        }

                        // Reached from onSkipReview or a canceled review, so the outcome is
                        // recorded as a cancel rather than a success.
                        FeedbackStatus.SKIPPED -> {
                            _uiState.update {
                                it.copy(isAddingReviewCanceled = true)
                            }
                        }

                        else -> {
                            // Any other status counts as a success. This class only ever sets
                            // flags to true and never clears them.
                            _uiState.update {
                                it.copy(isAddReviewSuccess = true)
                            }
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

}
