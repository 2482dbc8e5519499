/*
 * Holds the signing and encryption state shared by requests. init stores copies of a kit id and
 * two keys, and isReady reports whether a kit id is present. createSignedParams adds nonce,
 * timestamp and key-type fields to a parameter map, signs the sorted key=value pairs with
 * HMAC-SHA256 and writes the hex digest into the X-Snail-Sign header. createEncryptParams turns
 * request parameters into an AES-CBC encrypted form and signs that form, and decryptData undoes
 * AES-CBC on a reply, optionally gunzipping the result. The key fields are volatile and each
 * method reads them into locals once per call.
 */
package cn.wandersnail.internal.api;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs and encrypts requests and decrypts replies with the security kit (README, "API protocol"):
 * the kit's public-key slot holds the AES data key, its sign key the HMAC key.
 */
public class ApiSecurityProcessor {
    static final String SIGN_HEADER = "X-Snail-Sign";
    /**
     * CBC with PKCS5 padding needs a 16-byte IV, which each encryption draws fresh from random.
     */
    private static final String AES = "AES/CBC/PKCS5Padding";
    private static final String HMAC = "HmacSHA256";
    private final SecureRandom random = new SecureRandom();
    private final API api;
    /**
     * Every key field is volatile and init writes kitsId last, so a thread that sees a non-null
     * kitsId through isReady also sees the keys written before it.
     */
    private volatile String kitsId;
    private volatile byte[] dataKey;
    private volatile byte[] signKey;
    /**
     * Not volatile; set through the setter and read only when no kit key is used.
     */
    private DynamicSignKeyProvider dynamicSignKeyProvider;

    public interface DynamicSignKeyProvider {
        /**
         * createSignedParams calls this with its freshly generated nonce and timestamp and
         * dataType 0.
         */
        byte[] getKey(String nonce, String timestamp, int dataType);
    }

    ApiSecurityProcessor(API api) {
        this.api = api;
    }

    public DynamicSignKeyProvider getDynamicSignKeyProvider() {
        return dynamicSignKeyProvider;
    }

    public void setDynamicSignKeyProvider(DynamicSignKeyProvider dynamicSignKeyProvider) {
        this.dynamicSignKeyProvider = dynamicSignKeyProvider;
    }

    public synchronized boolean init(String kitsId, byte[] publicKey, byte[] signKey) {
        // publicKey must be exactly 32 bytes, an AES-256 key; any failed check returns false and
        // leaves the previous kit in place.
        if (kitsId == null || kitsId.isEmpty() || publicKey == null || publicKey.length != 32 || signKey == null || signKey.length == 0) {
            return false;
        }
        // The arrays are cloned, so later changes to the caller's arrays do not reach the stored
        // keys.
        this.dataKey = publicKey.clone();
        this.signKey = signKey.clone();
        this.kitsId = kitsId;
        return true;
    }

    public boolean isReady() {
        return kitsId != null;
    }

    public void createSignedParams(Map<String, String> headers, Map<String, Object> params) {
        createSignedParams(headers, params, true);
    }

    /**
     * Adds nonce, timestamp, signKeyType (and kitsId) to params and puts the signature of all params into
     * the headers. useKitsKey false, or no kit yet, signs with the dynamic key.
     */
    public void createSignedParams(Map<String, String> headers, Map<String, Object> params, boolean useKitsKey) {
        // 16 random bytes give a 32-character hex nonce.
        byte[] nonceBytes = new byte[16];
        random.nextBytes(nonceBytes);
        String nonce = hex(nonceBytes);
        String timestamp = String.valueOf(System.currentTimeMillis());
        byte[] key;
        String id = kitsId;
        byte[] kitKey = signKey;
        // The kit key is used only when the caller asks for it and a kit is loaded; otherwise the
        // dynamic key is used, and signKeyType records which one was chosen.
        if (useKitsKey && id != null) {
            params.put("signKeyType", "1");
            params.put("kitsId", id);
            key = kitKey;
        } else {
            // With no kit in use and no provider set, signing is impossible, so the request fails
            // here with an exception.
            if (dynamicSignKeyProvider == null) {
                throw new IllegalStateException("no sign key");
            }
            params.put("signKeyType", "0");
            key = dynamicSignKeyProvider.getKey(nonce, timestamp, 0);
        }
        // nonce and timestamp are added before the string is built, so the signature covers them
        // along with signKeyType and kitsId.
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);
        StringBuilder sb = new StringBuilder();
        // A TreeMap orders the fields by key; example: {timestamp=5, data=x} is signed as
        // "data=x&timestamp=5". Values go through their string form, and null keys are not
        // allowed.
        for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            Mac mac = Mac.getInstance(HMAC);
            mac.init(new SecretKeySpec(key, HMAC));
            headers.put(SIGN_HEADER, hex(mac.doFinal(sb.toString().getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            // A missing HMAC algorithm or an unusable key surfaces as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The form for an encrypted request: params as JSON, AES-encrypted into data, with iv, signed with the kit.
     */
    public synchronized Map<String, Object> createEncryptParams(Map<String, String> headers, Object params) throws GeneralSecurityException {
        // The key is read into a local before the readiness check; the check still throws before
        // the key is used if no kit is loaded.
        byte[] key = dataKey;
        if (!isReady()) {
            throw new IllegalStateException("security kits not ready");
        }
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        // null params are encrypted as an empty JSON object, {}.
        String json = api.getGson().toJson(params == null ? new HashMap<String, Object>() : params);
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        Map<String, Object> form = new HashMap<>();
        form.put("data", Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8))));
        form.put("iv", Base64.getEncoder().encodeToString(iv));
        // The form is signed after encryption, so the signature covers the Base64 ciphertext and
        // IV, not the plain parameters.
        createSignedParams(headers, form, true);
        return form;
    }

    public String decryptData(String encryptedData, String iv, boolean compressed) throws GeneralSecurityException, IOException {
        if (!isReady()) {
            throw new IllegalStateException("security kits not ready");
        }
        byte[] key = dataKey;
        Cipher cipher = Cipher.getInstance(AES);
        // The IV arrives Base64-encoded beside the ciphertext; a wrong key or IV makes doFinal
        // throw a GeneralSecurityException.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Base64.getDecoder().decode(iv)));
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(encryptedData));
        if (compressed) {
            // With compressed true the decrypted bytes must be GZIP data; anything else throws an
            // IOException.
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(plain))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                // read returns -1 at the end of the stream; the loop copies 4096-byte chunks until
                // then.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                plain = out.toByteArray();
            }
        }
        return new String(plain, StandardCharsets.UTF_8);
    }

    /**
     * Lowercase hex, two characters per byte; example: the byte 0xAB becomes "ab".
     */
    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
