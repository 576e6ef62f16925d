/*
 * A plain pair of public centre coordinates with no behaviour.
 */
package com.zalvevik.chainreaction;

public class Coin {
public int centerX,centerY;

}
