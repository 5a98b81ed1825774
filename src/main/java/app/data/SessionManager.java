/*
 * Keeps session values in preferences. getOptionalObject turns a value into Gson JSON, passes it
 * through encrypt and stores it; reading runs decrypt and then Gson. Both directions share the
 * encrypted flag and the key set in the constructor, so stored data reads back correctly only with
 * the same flag and secret.
 */
package app.data;

import android.util.Base64;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.di.Optional;

/**
 * Session values (token, profile) kept as JSON in preferences, encrypted with a key derived from
 * the secret when encryption is on. A missing or empty entry reads as an empty Optional.
 */
public class SessionManager {

    private final RxSharedPreferences preferences;
    private final Gson gson;
    private final SecretKeySpec key;
    private final boolean encrypted;

    public SessionManager(final RxSharedPreferences preferences, final Gson gson, final String secret,
                          final boolean encrypted) {
        this.preferences = preferences;
        this.gson = gson;
        this.encrypted = encrypted;
        try {
            // The key is the first 16 bytes of the SHA-256 hash of the secret, which makes an
            // AES-128 key. It is derived even when encryption is off, and a null secret ends in
            // IllegalStateException.
            final byte[] hash = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
            this.key = new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A stored string, such as the token.
     */
    public Preference<Optional<String>> getOptionalString(final String key) {
        return getOptionalObject(key, String.class);
    }

    /**
     * A stored object of the given type, read and written as JSON.
     */
    public <T> Preference<Optional<T>> getOptionalObject(final String key, final Class<T> type) {
        return preferences.getObject(key, Optional.<T>empty(), new Preference.Converter<Optional<T>>() {
            @Override
            public Optional<T> deserialize(final String serialized) {
                // An empty string is the stored form of an empty Optional, so it is tested before
                // decrypt, which cannot handle it.
                return serialized.isEmpty() ? Optional.<T>empty() : Optional.of(gson.fromJson(decrypt(serialized), type));
            }

            @Override
            public String serialize(final Optional<T> value) {
                // An empty Optional is written as an empty string, which deserialize maps back to
                // empty.
                return value.isPresent() ? encrypt(gson.toJson(value.get())) : "";
            }
        });
    }

    private String encrypt(final String plain) {
        if (!encrypted) {
            return plain;
        }
        try {
            // Each write uses a fresh random 16-byte IV, so the same value encrypts differently
            // each time, and the IV is stored in front of the ciphertext. Example: 20 bytes of
            // JSON pad to 32 bytes of ciphertext, which makes 48 bytes with the IV and 64 Base64
            // characters.
            final byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            final byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            final byte[] result = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, result, iv.length, body.length);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(final String stored) {
        if (!encrypted) {
            return stored;
        }
        try {
            final byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first 16 bytes are the IV and the rest is deciphered. Text that is not Base64 or
            // shorter than 16 bytes ends in IllegalStateException, and so does a wrong key
            // whenever the padding check fails.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, 16));
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
