/*
 * Loads a raw resource fully into memory and decodes it as UTF-8; the readers and the favourites
 * list get every piece's text this way.
 */
package com.mirolia.fal;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the texts kept as raw resources.
 */
public class input_text {

	/** Returns the whole raw resource as UTF-8 text, line breaks kept. */
	public static String readTextFile(Context context, int resId) {
		try (InputStream in = context.getResources().openRawResource(resId)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// A read failure surfaces as an unchecked exception, so callers need no try block.
			throw new IllegalStateException(e);
		}
	}
}
