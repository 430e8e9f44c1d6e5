package com.valtario.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

public class StringCompressUtil {

	// gzip of the UTF-8 bytes, then URL-safe Base64 without padding (safe in a form body)
	public static String compressString(String text) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		gzip.write(text.getBytes(StandardCharsets.UTF_8));
		// close() must come before toByteArray(), because it writes the gzip trailer; without it
		// the output is truncated.
		gzip.close();
		return Base64.getUrlEncoder().withoutPadding().encodeToString(out.toByteArray());
	}
}
