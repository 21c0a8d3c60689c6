/*
 * Empty component returned for services; it carries no injected members.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

import entrypoints.ServiceEntryPoint;

public final class NoOpInjector implements GeneratedComponent, ServiceEntryPoint {
}
