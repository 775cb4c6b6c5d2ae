package unnamed

/** A type as the reflection files name it; BasePlayer only hands it on. */
interface TypeRef
