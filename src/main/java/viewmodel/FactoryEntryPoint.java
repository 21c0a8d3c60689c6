/*
 * Empty interface that extends GeneratedEntryPoint and adds no members.
 */
package viewmodel;

public interface FactoryEntryPoint extends GeneratedEntryPoint {
}
