package app.update;

/**
 * Receives the two failure outcomes from ResponseChecker: code 401, or any other non-zero code
 * together with its message.
 */
public interface ResultCallback {

    void onTokenInvalid();
    void onError(String message);
}
