/*
 * Builders gather key parameters one setter at a time and turn them into immutable spec objects.
 * Every builder field starts null. build() passes each field through required in argument order,
 * so the first unset value stops it with a GeneralSecurityException that names that value. build()
 * does not clear the fields, so a builder can make several specs, and each setter call changes
 * only the specs built after it.
 */
package unnamed

import java.security.GeneralSecurityException

// Parameters of the MAC, cipher and AEAD key types, and their builders. build() throws when a
// required value is not set.

/** How a key's output is prefixed. */
enum class SpecKind { PRIMARY, SECONDARY, TERTIARY }

enum class MacVariant { DEFAULT }

enum class AeadVariant { DEFAULT }

enum class AeadHash { DEFAULT }

/**
 * Returns value unchanged when it is non-null; a null tagSize, for example, throws with the
 * message "tag size is not set".
 */
private fun <T> required(value: T?, name: String): T = value ?: throw GeneralSecurityException("$name is not set")

class MacSpec(@JvmField val keySize: Int, @JvmField val tagSize: Int, @JvmField val hash: AeadHash, @JvmField val variant: MacVariant)

class MacSpecBuilder(@JvmField val type: Int) {
    @JvmField var keySize: Int? = null
    @JvmField var tagSize: Int? = null
    @JvmField var hash: AeadHash? = null
    @JvmField var variant: MacVariant? = null

    // The last write wins: a later assignment to keySize replaces the default of 32.
    fun useDefaultKeySize() {
        keySize = DEFAULT_KEY_SIZE
    }

    fun setTagSize(size: Int) {
        tagSize = size
    }

    fun useDefaultHash() {
        hash = AeadHash.DEFAULT
    }

    fun build() = MacSpec(required(keySize, "key size"), required(tagSize, "tag size"), required(hash, "hash"), required(variant, "variant"))

    companion object {
        /** Bytes. */
        const val DEFAULT_KEY_SIZE = 32
    }
}

class CipherSpec(@JvmField val keySize: Int, @JvmField val tagSize: Int, @JvmField val ivSize: Int, @JvmField val hashKind: SpecKind)

class CipherSpecBuilder(@JvmField val type: Int) {
    @JvmField var keySize: Int? = null
    @JvmField var tagSize: Int? = null
    @JvmField var ivSize: Int? = null
    @JvmField var hashKind: SpecKind? = null

    fun setKeySize(size: Int) {
        keySize = size
    }

    fun setTagSize(size: Int) {
        tagSize = size
    }

    fun useDefaultIvSize() {
        // This is the only preset CipherSpecBuilder offers; it sets ivSize to 12.
        ivSize = DEFAULT_IV_SIZE
    }

    fun build() = CipherSpec(required(keySize, "key size"), required(tagSize, "tag size"), required(ivSize, "IV size"), required(hashKind, "hash kind"))

    companion object {
        /** Bytes. */
        const val DEFAULT_IV_SIZE = 12
    }
}

class AeadSpec(
    @JvmField val aesKeySize: Int,
    @JvmField val hmacKeySize: Int,
    @JvmField val tagSize: Int,
    @JvmField val ivSize: Int,
    @JvmField val hash: AeadHash,
    @JvmField val variant: AeadVariant,
)

class AeadSpecBuilder(@JvmField val type: Int) {
    @JvmField var aesKeySize: Int? = null
    @JvmField var hmacKeySize: Int? = null
    @JvmField var tagSize: Int? = null
    @JvmField var ivSize: Int? = null
    @JvmField var hash: AeadHash? = null
    @JvmField var variant: AeadVariant? = null

    fun setAesKeySize(size: Int) {
        aesKeySize = size
    }

    fun setHmacKeySize(size: Int) {
        hmacKeySize = size
    }

    fun setTagSize(size: Int) {
        tagSize = size
    }

    fun setIvSize(size: Int) {
        ivSize = size
    }

    /**
     * Six checks run in declaration order, so when several values are unset, the AES key size is
     * the one reported.
     */
    fun build() = AeadSpec(
        required(aesKeySize, "AES key size"), required(hmacKeySize, "HMAC key size"), required(tagSize, "tag size"),
        required(ivSize, "IV size"), required(hash, "hash"), required(variant, "variant"),
    )
}

/** Parameters given by a kind and one size. */
class HashedSpec(@JvmField val kind: SpecKind, @JvmField val size: Int) {
    companion object {
        /**
         * Equal to calling the constructor; JvmStatic makes it reachable from Java as
         * HashedSpec.create.
         */
        @JvmStatic
        fun create(kind: SpecKind, size: Int) = HashedSpec(kind, size)
    }
}
