/*
 * Keeps eleven dependency providers and turns them into HomeViewModel instances when asked. The
 * constructor only stores them; nothing is resolved until get() runs. Then each provider is
 * queried in field order and its result is passed by position to the HomeViewModel constructor.
 */
package org.zenmetix.mobile.ui.components.main.content.home;

import javax.inject.Provider;
import app.dashboard.DashboardRepository;
import app.device.DeviceInfoProvider;
import app.eventfilter.IdleState;
import app.preferences.SessionRepository;
import app.preferences.SettingsRepository;
import app.usecase.NotificationManageUseCase;
import app.usecase.ProfileUseCase;
import app.usecase.SessionRoleUseCase;
import app.usecase.SettingsWriteUseCase;
import configuration.ConfigurationRepository;
import org.zenmetix.mobile.ui.common.errors.connection.NoInternetErrorDataSource;

/**
 * Builds a new HomeViewModel on every get(), from the providers of its dependencies.
 */
public final class HomeViewModel_Factory implements Provider {
  /**
   * The field names do not match their provider types; this one, for example, supplies a
   * ConfigurationRepository. When editing, go by the declared type and position, not the name.
   */
  private final Provider<ConfigurationRepository> updateApiRepositoryProvider;
  private final Provider<DashboardRepository> dashboardRepositoryProvider;
  private final Provider<NotificationManageUseCase> notificationRepositoryProvider;
  private final Provider<SettingsWriteUseCase> accountRepositoryProvider;
  private final Provider<ProfileUseCase> userProfileRepositoryProvider;
  private final Provider<SessionRoleUseCase> roleRepositoryProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;
  private final Provider<NoInternetErrorDataSource> noInternetErrorDataSourceProvider;
  private final Provider<IdleState> userInactiveDataSourceProvider;
  private final Provider<SessionRepository> sessionRepositoryProvider;
  private final Provider<DeviceInfoProvider> hasNotificationPermissionProvider;

  /**
   * Stores each provider exactly as given, with no null check. A null argument shows up only
   * later, as a NullPointerException when get() calls it.
   */
  public HomeViewModel_Factory(Provider<ConfigurationRepository> updateApiRepositoryProvider, Provider<DashboardRepository> dashboardRepositoryProvider, Provider<NotificationManageUseCase> notificationRepositoryProvider, Provider<SettingsWriteUseCase> accountRepositoryProvider, Provider<ProfileUseCase> userProfileRepositoryProvider, Provider<SessionRoleUseCase> roleRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<NoInternetErrorDataSource> noInternetErrorDataSourceProvider, Provider<IdleState> userInactiveDataSourceProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<DeviceInfoProvider> hasNotificationPermissionProvider) {
    this.updateApiRepositoryProvider = updateApiRepositoryProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.roleRepositoryProvider = roleRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.noInternetErrorDataSourceProvider = noInternetErrorDataSourceProvider;
    this.userInactiveDataSourceProvider = userInactiveDataSourceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.hasNotificationPermissionProvider = hasNotificationPermissionProvider;
  }

  @Override
  public final Object get() {
    // Every provider is asked again on each call, so whether dependencies are shared or fresh
    // depends on those providers. Java evaluates the arguments left to right, so an exception from
    // one provider stops construction before the later providers are asked. The argument order
    // must match the HomeViewModel constructor's parameter order.
    return new HomeViewModel(updateApiRepositoryProvider.get(), dashboardRepositoryProvider.get(), notificationRepositoryProvider.get(), accountRepositoryProvider.get(), userProfileRepositoryProvider.get(), roleRepositoryProvider.get(), settingsRepositoryProvider.get(), noInternetErrorDataSourceProvider.get(), userInactiveDataSourceProvider.get(), sessionRepositoryProvider.get(), hasNotificationPermissionProvider.get());
  }
}
