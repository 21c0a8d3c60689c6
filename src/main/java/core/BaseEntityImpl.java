/*
 * Empty abstract subclass of BaseEntity, adding no fields or methods.
 */
package core;

public abstract class BaseEntityImpl extends BaseEntity {
}
