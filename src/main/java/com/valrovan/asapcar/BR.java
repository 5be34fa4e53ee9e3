/*
 * Integer constants named _all, empty, emptyLeft and item, numbered zero to three.
 */
package com.valrovan.asapcar;

public class BR {
  public static final int _all = 0;

  public static final int empty = 1;

  public static final int emptyLeft = 2;

  public static final int item = 3;
}
