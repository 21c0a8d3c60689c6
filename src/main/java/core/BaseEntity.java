/*
 * Abstract class adding no members to Base; BaseEntityImpl extends it.
 */
package core;

public abstract class BaseEntity extends Base {
}
