/*
 * Declares an empty abstract base type with no state or behavior.
 */
package app.base;

public abstract class BaseModel {
}
