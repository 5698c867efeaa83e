/*
 * Links a frame to the frame that called it, forming a chain of frames.
 */
package coroutines2;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}
