/*
 * Holds a fixed web address kept as an app-wide constant.
 */
package com.oblenor.kingweather.utils;

public class GlobalConsts {

    public static final String Earth_URL="http://earth.nullschool.net/#current/chem/surface/level/overlay=so2smass/orthographic=-256.16,34.43,289";

}
