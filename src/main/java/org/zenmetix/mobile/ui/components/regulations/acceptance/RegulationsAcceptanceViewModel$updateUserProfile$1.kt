package org.zenmetix.mobile.ui.components.regulations.acceptance;

import B8.d_2;

import C8.a_2;

import result.ErrorResource;
import result.Loading;
import result.AvatarResult;
import result.AvatarState;

import D8.e_2;
import D8.j_2;

import Y8.z0_2;

import app.profile.UserProfileModel;

import x8.A_2;

import analytics.Analytics;

@e_2(
    c = "org.zenmetix.mobile.ui.components.regulations.acceptance.RegulationsAcceptanceViewModel$updateUserProfile$1",
    f = "RegulationsAcceptanceViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
final class RegulationsAcceptanceViewModel$updateUserProfile$1 extends j_2 implements L8.e_2 {
  public Object item;

  public final RegulationsAcceptanceViewModel viewModel;

  public RegulationsAcceptanceViewModel$updateUserProfile$1(RegulationsAcceptanceViewModel instance,
      d_2 continuation) {
    super(2, continuation);
    this.viewModel = instance;
  }

  @Override
  public final d_2 create(Object item, d_2 continuation) {
    // Each emission gets a fresh instance. item carries the AvatarState to handle, and the view
    // model is shared.
    RegulationsAcceptanceViewModel$updateUserProfile$1 result = new RegulationsAcceptanceViewModel$updateUserProfile$1(this.viewModel,continuation);
    result.item = item;
    return result;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((RegulationsAcceptanceViewModel$updateUserProfile$1)create((AvatarState)obj,(d_2)obj2)).invokeSuspend(A_2.a);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    a_2 result = a_2.COROUTINE_SUSPENDED;
    M3.A_2.t(object);
    AvatarState it = (AvatarState)item;
    // Only ErrorResource, Loading and AvatarResult are handled. Any other type falls through and
    // changes nothing.
    if(it instanceof ErrorResource){
      // An error leaves the state unchanged.
    } else{
      if(it instanceof Loading){
        // Loading sets isLoading and keeps the checkbox and sent flag from the current state (mask
        // 6).
        z0_2 flow = viewModel.uiStateFlow;
        Object value;
        // Retry until the compare-and-set succeeds.
        while (!flow.k(value = flow.getValue(),
            RegulationsAcceptanceUiState.copy((RegulationsAcceptanceUiState) value, true, false, false, 6))) {
        }
      } else{
        if(it instanceof AvatarResult){
          // The profile is stored before the state reports success. The update then clears
          // loading, sets isSuccessSend and keeps the checkbox (mask 2).
          Analytics.userProfile = (UserProfileModel) ((AvatarResult) it).profile;
          z0_2 flow = viewModel.uiStateFlow;
          Object value;
          // Same retry as for Loading: the current value is read again on every pass.
          while (!flow.k(value = flow.getValue(),
              RegulationsAcceptanceUiState.copy((RegulationsAcceptanceUiState) value, false, false, true, 2))) {
          }
        }
      }
    }
    return ((Object)A_2.a);
  }
}
