/*
 * Provides SHA-256 hex hashing and a Twofish-CBC encrypt/decrypt pair that mirror each other. Both
 * derive the cipher key the same way: the hex text of the MD5 of KEY. encrypt prepends a fresh
 * 16-byte IV to the ciphertext and Base64-encodes the result twice. decrypt undoes both Base64
 * layers, then splits off the IV. The init block must register the SpongyCastle provider before
 * any cipher lookup. Each method logs failures and returns an empty string instead of throwing.
 */
package pch.apps.pchsweeps.utils

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.Security
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.spongycastle.util.encoders.HexEncoder
import timber.log.Timber

@Suppress("UNUSED")
object EncryptionUtils {

    init {
        // Runs once, on first access to the object, and puts the provider at position 1, ahead of
        // platform providers, so the TWOFISH transformation requested below can be found.
        Security.insertProviderAt(org.spongycastle.jce.provider.BouncyCastleProvider(), 1)
    }

    /**
     * Feeds the key derivation in both encrypt and decrypt. Changing it makes every previously
     * encrypted string undecryptable.
     */
    private const val KEY = "CRYPT_KEY_PLACEHOLDER"

    class UserCredentialsHolder {
        var username: String = ""
        var password: String = ""
    }

    const val DEFAULT_MODE = 0

    fun sha256(clearText: String) : String {
        var messageDigest: MessageDigest
        try {
            messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(clearText.toByteArray(StandardCharsets.UTF_8))
            val digest = messageDigest.digest()
            // BigInteger(1, …) treats the digest as positive, and %064x left-pads with zeros. The
            // result is always 64 lowercase hex characters, even when the digest starts with 0x00
            // bytes.
            return String.format("%064x", BigInteger(1, digest))
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e, "SHA-256 encoding failed! Algorithm is missing, check dependencies")
        }

        // Reached only when the SHA-256 algorithm is unavailable.
        return ""
    }

    fun encrypt(clearText: String): String {
        val hexEncoder = HexEncoder()
        val out = ByteArrayOutputStream()
        try {
            // Generate MD5 hash of string
            var md5 = MessageDigest
                    .getInstance("MD5")
            md5.update(KEY.toByteArray())
            var hashedCryptKey = md5.digest()

            out.reset()
            // The key becomes the 32-character hex text of the 16-byte MD5 digest, not the digest
            // itself. SecretKeySpec therefore receives 32 ASCII bytes, a 256-bit key. decrypt must
            // repeat exactly this step.
            hexEncoder.encode(hashedCryptKey, 0, hashedCryptKey.size, out)
            hashedCryptKey = out.toByteArray()
            val hashStringHexKey = String(hashedCryptKey)

            // We alloc a 16 bytes array for the IV and
            // fill it with random data using a SecureRandom generator
            val iv = ByteArray(16)
            val rand = SecureRandom()
            // A new random IV per call means the same clearText produces different output on every
            // call.
            rand.nextBytes(iv)

            out.reset()
            hexEncoder.encode(iv, 0, 16, out)
            Timber.d("%s | Initialize Vector (IV): %s", "Encryption", String(out.toByteArray(), charset("UTF-8")) + " (HEX)")

            /* Create Cipher */
            Timber.d("%s | Cipher creation (Twofish Algorithm) ...", "Encryption")

            // Now that we have the hash of the key, create a SecretKeySpec out of it.
            val secretKey = SecretKeySpec(hashStringHexKey.toByteArray(), "Twofish")

            // Initialize Twofish-CBC cipher
            val cipher = Cipher
                    .getInstance("TWOFISH/CBC/ZeroBytePadding")

            // The IV must be 16 bytes to match the Twofish block size required by CBC mode.
            cipher.init(
                    Cipher.ENCRYPT_MODE,
                    secretKey,
                    IvParameterSpec(iv))

            Timber.d("%s | Cipher creation completed!!!", "Encryption")

            /* Encrypt text */
            Timber.d("%s | Encrypting plain text...", "Encryption")
            val plainText = clearText.toByteArray()
            // ZeroBytePadding fills up to a multiple of 16 bytes; for example, a 5-byte plaintext
            // gives 16 bytes of ciphertext.
            var cipherText = cipher.doFinal(plainText)

            out.reset()
            hexEncoder.encode(cipherText, 0, cipherText.size, out)
            Timber.d("%s | Text encrypted: %s", "Encryption", String(out.toByteArray(), charset("UTF-8")) + " (HEX)")

            out.reset()
            // The layout is IV followed by ciphertext, and decrypt relies on the IV occupying
            // exactly the first 16 bytes.
            out.write(iv)
            out.write(cipherText)

            var result = out.toByteArray()
            out.reset()
            hexEncoder.encode(result, 0, result.size, out)
            Timber.d("%s | [IV, Text encrypted]: %s", "Encryption", String(out.toByteArray(), charset("UTF-8")) + " (HEX)")

            // The first of two Base64 passes. For example, 32 bytes (IV plus one block) become 44
            // characters here, and 60 after the second pass.
            result = Base64.encode(result, Base64.NO_WRAP)
            Timber.d("%s | Result after FIRST (base 64) encoding: %s", "Encryption", String(result, Charset.forName("UTF-8")))

            val resultAsBase64String = Base64.encodeToString(result, Base64.NO_WRAP)
            Timber.d("%s | Result after SECOND (base 64) encoding: %s", "Encryption", resultAsBase64String)
            return resultAsBase64String

        } catch (e: Exception) {
            // Any failure in the steps above ends here, and the method falls through to return an
            // empty string.
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Reverses encrypt: two Base64 decodes, IV split, same MD5-hex key derivation, Twofish-CBC
     * decryption, and a UTF-8 decode of the result.
     */
    fun decrypt(encryptedText: String): String {
        Timber.d("%s | Text to decrypt: %s", "Decryption", encryptedText)

        val out = ByteArrayOutputStream()
        val hex = HexEncoder()

        try {
            var textToDecrypt = encryptedText.toByteArray(charset("UTF-8"))

            // Decoding happens in the reverse order of encrypt's two encodes, so this first decode
            // yields the inner Base64 text.
            textToDecrypt = Base64.decode(textToDecrypt, Base64.NO_WRAP)
            Timber.d("%s | Result after FIRST (base 64) decoding: %s", "Decryption", String(textToDecrypt, Charset.forName("UTF-8")))

            textToDecrypt = Base64.decode(textToDecrypt, Base64.NO_WRAP)
            out.reset()
            hex.encode(textToDecrypt, 0, textToDecrypt.size, out)
            Timber.d("%s | Result after SECOND (base 64) decoding: %s", "Decryption", String(out.toByteArray(), charset("UTF-8")) + " (HEX)")

            // Extract IV
            out.reset()
            // If the decoded input is shorter than 16 bytes, this write throws. The exception is
            // caught below and an empty string is returned.
            out.write(textToDecrypt, 0, 16) // 16 bytes of IV
            val iv = out.toByteArray()
            out.reset()
            hex.encode(iv, 0, iv.size, out)
            Timber.d("%s | Initialize Vector (IV): %s", "Decryption", String(out.toByteArray(), charset("UTF-8")) + " (HEX)")

            // Extract encrypted part.
            out.reset()
            // Everything after the 16-byte IV is treated as ciphertext.
            out.write(textToDecrypt, 16, textToDecrypt.size - 16)
            val encryptedBodySection = out.toByteArray()
            out.reset()
            hex.encode(encryptedBodySection, 0, encryptedBodySection.size, out)
            Timber.d("%s | Text encrypted: %s", "Decryption", String(out.toByteArray(), charset("UTF-8")) + " (HEX)")

            // Hash key
            val md5 = MessageDigest.getInstance("MD5")

            // This must produce the same key bytes as encrypt. Kotlin's toByteArray() there also
            // defaults to UTF-8.
            md5.update(KEY.toByteArray(charset("UTF-8")))
            val hashedCryptKey = md5.digest()
            out.reset()
            hex.encode(hashedCryptKey, 0, hashedCryptKey.size, out)
            val secretKeyHexKey = String(out.toByteArray(), charset("UTF-8"))

            // Prepare decipher
            Timber.d("%s | Cipher creation (Twofish Algorithm) ...", "Decryption")
            val secretKey = SecretKeySpec(secretKeyHexKey.toByteArray(), "Twofish")

            val cipher = Cipher
                    .getInstance("TWOFISH/CBC/ZeroBytePadding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
            Timber.d("%s | Cipher creation completed!!!", "Decryption")

            // Decrypt the message
            val decryptedBody = cipher.doFinal(encryptedBodySection)
            // Matches encrypt, which turned clearText into bytes with Kotlin's default UTF-8.
            val resultOfDecryption = String(decryptedBody, Charset.forName("UTF-8"))
            return resultOfDecryption
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }
}
