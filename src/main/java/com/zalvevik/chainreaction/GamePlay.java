/*
 * An empty class with no fields or methods.
 */
package com.zalvevik.chainreaction;

public class GamePlay {

}
