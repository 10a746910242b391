/*
 * Declares a class with no members; its instances carry no state.
 */
package com.quadalin.smartphoneClient.icici.model.eligbility;

public class ResidenceCity_ {

}
