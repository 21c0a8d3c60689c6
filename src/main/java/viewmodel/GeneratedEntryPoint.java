/*
 * Package-private empty interface that ViewModelFactoryDelegate looks up through EntryPoints.
 */
package viewmodel;

interface GeneratedEntryPoint {
}
