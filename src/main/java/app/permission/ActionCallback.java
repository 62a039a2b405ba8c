/*
 * A single callback that tells the caller an action has finished.
 */
package app.permission;

public interface ActionCallback {

    void onFinished();
}
