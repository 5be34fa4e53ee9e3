/*
 * Declares an empty public class with no fields or methods, so nothing in it runs.
 */
package com.valrovan.asapcar;

public class DataBindingTriggerClass {
}
