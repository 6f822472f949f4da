/*
 * Exception that only passes a caller-supplied message on to BaseException.
 */
package app.dependency;

import common.BaseException;

public class MessageException extends BaseException {
  public MessageException(String message) {
    super(message);
  }
}
