/*
 * Builds ten shared spec constants once at class load: two MAC specs, two cipher specs, two AEAD
 * specs and three hashed specs, plus defaultSpec, which points at the size-8 hashed spec. Each
 * spec is built inside its own try block, by a builder or by HashedSpec.create. A failure is
 * passed to Failures.createFailure and leaves the labeled block. Results are kept in locals and
 * copied to the final fields only at the end, so every final field is assigned exactly once
 * whether or not a build failed.
 */
package unnamed;

public abstract class SpecConstants {

    /**
     * Same object as fixed8Spec, so it is null whenever fixed8Spec is.
     */
    public static final HashedSpec defaultSpec;

    public static final AeadSpec packed16Spec;

    public static final HashedSpec fixed12AltSpec;

    public static final CipherSpec int16ArraySpec;

    public static final CipherSpec int32ArraySpec;

    public static final AeadSpec packed32Spec;

    public static final MacSpec int16Spec;

    public static final HashedSpec fixed12Spec;

    public static final HashedSpec fixed8Spec;

    public static final MacSpec int32Spec;

    static {
        SpecKind defaultKind = SpecKind.PRIMARY;
        AeadVariant alternateByteOrder = AeadVariant.DEFAULT;
        AeadHash MANY = AeadHash.DEFAULT;
        SpecKind defaultKind2 = SpecKind.SECONDARY;
        MacVariant alternateByteOrder2 = MacVariant.DEFAULT;

        MacSpec int16 = null;
        MacSpec int32 = null;
        CipherSpec int16Array = null;
        CipherSpec int32Array = null;
        AeadSpec packed16 = null;
        AeadSpec packed32 = null;
        HashedSpec fixed12 = null;
        HashedSpec fixed12Alt = null;
        HashedSpec fixed8 = null;

        // The first failing spec ends initialization; it and every later spec stay null.
        init: {
            try {
                // The two MAC specs differ only in tag size, 16 here and 32 next; key size and
                // hash come from the builder defaults, and both use the MacVariant default.
                MacSpecBuilder macBuilder = new MacSpecBuilder(21);
                macBuilder.useDefaultKeySize();
                macBuilder.setTagSize(16);
                macBuilder.useDefaultHash();
                macBuilder.variant = alternateByteOrder2;
                int16 = macBuilder.build();
            } catch (Exception e) {
                Failures.createFailure(e);
                break init;
            }

            try {
                MacSpecBuilder macBuilder = new MacSpecBuilder(21);
                macBuilder.useDefaultKeySize();
                macBuilder.setTagSize(32);
                macBuilder.useDefaultHash();
                macBuilder.variant = alternateByteOrder2;
                int32 = macBuilder.build();
            } catch (Exception e) {
                Failures.createFailure(e);
                break init;
            }

            try {
                // The cipher specs fix the key size at 16 and vary the tag size, 16 then 32;
                // hashKind is the SECONDARY kind held in defaultKind2, and the IV size is the
                // builder default.
                CipherSpecBuilder cipherBuilder = new CipherSpecBuilder(21);
                cipherBuilder.setKeySize(16);
                cipherBuilder.setTagSize(16);
                cipherBuilder.useDefaultIvSize();
                cipherBuilder.hashKind = defaultKind2;
                int16Array = cipherBuilder.build();
            } catch (Exception e) {
                Failures.createFailure(e);
                break init;
            }

            try {
                CipherSpecBuilder cipherBuilder = new CipherSpecBuilder(21);
                cipherBuilder.setKeySize(16);
                cipherBuilder.setTagSize(32);
                cipherBuilder.useDefaultIvSize();
                cipherBuilder.hashKind = defaultKind2;
                int32Array = cipherBuilder.build();
            } catch (Exception e) {
                Failures.createFailure(e);
                break init;
            }

            try {
                // The AES key size is 16 here and 32 in packed32; both use HMAC key size 32 and IV
                // size 16, and the tag size equals the AES key size.
                AeadSpecBuilder packedSpec = new AeadSpecBuilder(4);
                packedSpec.setAesKeySize(16);
                packedSpec.setHmacKeySize(32);
                packedSpec.setTagSize(16);
                packedSpec.setIvSize(16);
                packedSpec.hash = MANY;
                packedSpec.variant = alternateByteOrder;
                packed16 = packedSpec.build();
            } catch (Exception e) {
                Failures.createFailure(e);
                break init;
            }

            try {
                AeadSpecBuilder packedSpec = new AeadSpecBuilder(4);
                packedSpec.setAesKeySize(32);
                packedSpec.setHmacKeySize(32);
                packedSpec.setTagSize(32);
                packedSpec.setIvSize(16);
                packedSpec.hash = MANY;
                packedSpec.variant = alternateByteOrder;
                packed32 = packedSpec.build();
            } catch (Exception e) {
                Failures.createFailure(e);
                break init;
            }

            try {
                // fixed12 uses the TERTIARY kind, while fixed12Alt and fixed8 use PRIMARY; the
                // number passed is the size that each field name ends in.
                fixed12 = HashedSpec.create(SpecKind.TERTIARY, 12);
            } catch (Exception e) {
                Failures.createFailure(e);
                break init;
            }

            try {
                fixed12Alt = HashedSpec.create(defaultKind, 12);
            } catch (Exception e) {
                Failures.createFailure(e);
                break init;
            }

            try {
                fixed8 = HashedSpec.create(defaultKind, 8);
            } catch (Exception e) {
                Failures.createFailure(e);
                break init;
            }
        }

        // Copied after the block so each final field is assigned once; a spec that failed or was
        // never reached keeps null. Example: if the third try fails, int16Spec and int32Spec are
        // set, while the seven later specs and defaultSpec stay null.
        int16Spec = int16;
        int32Spec = int32;
        int16ArraySpec = int16Array;
        int32ArraySpec = int32Array;
        packed16Spec = packed16;
        packed32Spec = packed32;
        fixed12Spec = fixed12;
        fixed12AltSpec = fixed12Alt;
        fixed8Spec = fixed8;
        // Read after fixed8Spec is assigned, so it takes fixed8's value, null included.
        defaultSpec = fixed8Spec;
    }
}
