/*
 * Declares an empty abstract class that carries no members or behavior.
 */
package app.di;

public abstract class WorkerModule {
}
