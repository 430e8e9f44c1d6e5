/*
 * Encrypts and decrypts strings with a key given as text. On the way out the plaintext becomes
 * UTF-8 bytes, then ciphertext, then Base64 text; decrypt runs the reverse. Each call builds a
 * fresh Cipher, and any failure is wrapped in IllegalStateException.
 */
package com.valtario.component;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// AES/CBC/PKCS5Padding, key = UTF-8 bytes of the 32-character key, IV = its first 16 bytes, standard Base64
public class AES256Cipher {

	public static String encrypt(String text, String key) {
		try {
			byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(bytes);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String decrypt(String text, String key) {
		try {
			// A wrong key or changed text usually fails the padding check and ends in
			// IllegalStateException.
			byte[] bytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(text));
			return new String(bytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		// The UTF-8 key must be 16, 24 or 32 bytes, or init throws. The 32-character ASCII keys in
		// the tests select AES-256.
		byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes, 0, 16));
		return cipher;
	}
}
