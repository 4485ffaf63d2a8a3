/*
 * Holds one list title, set only in the constructor and read through gettitle.
 */
package com.mirolia.fal;

/**
 * One row of the piece lists: the title that folderViewAdapter shows and filters on.
 */
public class WorldPopulation {

	private String title;

	public WorldPopulation(String title) {
		this.title = title;
	}

	public String gettitle() {
		return title;
	}
}
