/*
 * Creates the notification center view model from five providers: a saved state handle, a
 * dashboard repository, a notification manage use case, a remote data source and a session role
 * use case. The constructor only stores them, and get() asks each for a value and passes the five
 * values positionally.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;
import app.consent.RemoteDataSource;
import app.dashboard.DashboardRepository;
import app.usecase.NotificationManageUseCase;
import app.usecase.SessionRoleUseCase;

/**
 * Builds a new NotificationCenterViewModel on every get(), from the providers of its dependencies.
 */
public final class NotificationCenterViewModel_Factory implements Provider {
  private final Provider<SavedStateHandle> savedStateHandleProvider;
  /**
   * Supplies the DashboardRepository, passed as the second view model argument.
   */
  private final Provider<DashboardRepository> notificationRepositoryProvider;
  /**
   * Supplies the NotificationManageUseCase, passed as the third argument.
   */
  private final Provider<NotificationManageUseCase> messagesRepositoryProvider;
  /**
   * Supplies the RemoteDataSource, passed as the fourth argument.
   */
  private final Provider<RemoteDataSource> dependencyProvider;
  private final Provider<SessionRoleUseCase> sessionRoleUseCaseProvider;

  public NotificationCenterViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<DashboardRepository> notificationRepositoryProvider, Provider<NotificationManageUseCase> messagesRepositoryProvider, Provider<RemoteDataSource> dependencyProvider, Provider<SessionRoleUseCase> sessionRoleUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
    this.sessionRoleUseCaseProvider = sessionRoleUseCaseProvider;
  }

  @Override
  public final Object get() {
    // The five get() calls run left to right, so if a provider throws, the later providers are
    // never asked and no view model is built.
    return new NotificationCenterViewModel(savedStateHandleProvider.get(), notificationRepositoryProvider.get(), messagesRepositoryProvider.get(), dependencyProvider.get(), sessionRoleUseCaseProvider.get());
  }
}
