package org.zenmetix.mobile.ui.components.first.login;

import flow.MutableStateFlow;
import flow.MutableStateFlowFactory;
import flow.ReadonlyStateFlow;

import app.profile.UserProfileModel;

import androidx.lifecycle.ViewModel;

import org.zenmetix.mobile.ui.components.first.login.state.FirstLoginStartUiState;

import analytics.Analytics;

public final class FirstLoginStartViewModel extends ViewModel {

    /**
     * Read-only view of the state flow, so outside code cannot change the state.
     */
    public final ReadonlyStateFlow uiState;

    /**
     * Starts with a placeholder state, then swaps in the cached first name.
     */
    public FirstLoginStartViewModel() {
        MutableStateFlow mutableUiState = MutableStateFlowFactory.create(new FirstLoginStartUiState(0));
        this.uiState = new ReadonlyStateFlow(mutableUiState);
        // Put the first name from the cached user profile into the state, retrying until the swap succeeds
        Object current;
        String firstName;
        // The profile is reread on every attempt, so a retry uses the latest cached value.
        do {
            current = mutableUiState.getValue();
            UserProfileModel userProfile = Analytics.userProfile;
            if (userProfile != null) {
                firstName = userProfile.dashboardData.firstName;
            } else {
                firstName = null;
            }
            // A missing profile or a missing name both become an empty string, so the state never
            // holds null.
            if (firstName == null) {
                firstName = "";
            }
        } while (!mutableUiState.compareAndSet(current, new FirstLoginStartUiState(firstName)));
    }
}
