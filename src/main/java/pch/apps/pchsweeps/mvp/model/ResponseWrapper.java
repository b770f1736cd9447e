package pch.apps.pchsweeps.mvp.model;

/**
 * Simple wrapper, containing the body object
 */

public class ResponseWrapper<T> {
  /**
   * Public mutable field; it stays null until something assigns it.
   */
  public T body;
}
