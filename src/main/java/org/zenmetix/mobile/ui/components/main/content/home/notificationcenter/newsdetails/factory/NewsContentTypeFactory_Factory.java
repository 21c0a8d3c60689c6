/*
 * Adapts the NewsContentTypeFactory constructor to javax.inject.Provider. Three providers, for the
 * content type resource, the session role use case and the session info, are stored once, and each
 * is asked for a value on every get().
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.factory;

import javax.inject.Provider;
import app.session.SessionInfoProvider;
import app.usecase.SessionRoleUseCase;
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.factory.NewsContentTypeResource;

/**
 * Builds a new NewsContentTypeFactory on every get(), from the providers of its dependencies.
 */
public final class NewsContentTypeFactory_Factory implements Provider {
  private final Provider<NewsContentTypeResource> resourceProvider;
  private final Provider<SessionRoleUseCase> sessionRoleUseCaseProvider;
  private final Provider<SessionInfoProvider> configProvider;

  public NewsContentTypeFactory_Factory(Provider<NewsContentTypeResource> resourceProvider, Provider<SessionRoleUseCase> sessionRoleUseCaseProvider, Provider<SessionInfoProvider> configProvider) {
    this.resourceProvider = resourceProvider;
    this.sessionRoleUseCaseProvider = sessionRoleUseCaseProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    // Each call draws new values from all three providers and passes them in constructor order:
    // resource, role use case, session info.
    return new NewsContentTypeFactory(resourceProvider.get(), sessionRoleUseCaseProvider.get(), configProvider.get());
  }
}
