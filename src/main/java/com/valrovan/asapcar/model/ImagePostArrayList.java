/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.valrovan.asapcar.model;

public class ImagePostArrayList {

}
