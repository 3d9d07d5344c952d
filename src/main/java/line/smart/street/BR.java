/*
 * Holds the data-binding variable id _all, fixed at 0.
 */
package line.smart.street;

/**
 * databing需要用此作为动态变量的判断
 */

public class BR {
  public static final int _all = 0;
}
