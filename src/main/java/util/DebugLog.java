package util;

/**
 * Starts the text of a log line.
 */
public class DebugLog {

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
