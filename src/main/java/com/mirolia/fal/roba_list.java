/*
 * Shared handoff between screens: written by the list, read by roba, and 0 until set.
 */
package com.mirolia.fal;

/**
 * Holds the 1-based number of the roba'i chosen in qazal_list, which roba reads when it starts.
 */
public class roba_list {

	public static int piece;
}
