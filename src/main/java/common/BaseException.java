package common;

/**
 * Base of the app's unchecked exceptions; carries only a message.
 */
public class BaseException extends RuntimeException {
    public BaseException(String message) {
        super(message);
    }
}
