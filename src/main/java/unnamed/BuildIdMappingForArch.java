/*
 * Holds an immutable triple of architecture, library name and build id, and gives it value
 * semantics. Equality, hashing and the text form all use the three strings in the same order:
 * arch, libraryName, buildId.
 */
package unnamed;

public final class BuildIdMappingForArch extends BuildIdMapping {
    public final String arch;
    public final String buildId;
    public final String libraryName;

    public BuildIdMappingForArch(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        if(o instanceof BuildIdMapping) {
            // Any BuildIdMapping passes the instanceof test and is then cast to this class, so the
            // check admits only mappings of this concrete type.
            BuildIdMappingForArch other = (BuildIdMappingForArch) (BuildIdMapping) o;
            // All three fields must be non-null, because each is compared with String.equals on
            // this side.
            return this.arch.equals(other.arch) && this.libraryName.equals(other.libraryName) && this.buildId.equals(other.buildId);
        }
        return false;
    }

    @Override
	public final int hashCode() {
        String str = this.arch;
        // The fields are mixed in a fixed order: each step XORs in the running value and
        // multiplies by 1000003. Swapping libraryName and buildId therefore usually changes the
        // hash.
        return (((((str.hashCode() ^ 1000003) * 1000003) ^ this.libraryName.hashCode()) * 1000003) ^ this.buildId.hashCode());
    }

    @Override
	public final String toString() {
        StringBuilder sb = new StringBuilder("BuildIdMappingForArch{arch=");
        sb.append(this.arch);
        sb.append(", libraryName=");
        sb.append(this.libraryName);
        sb.append(", buildId=");
        // Produces text such as BuildIdMappingForArch{arch=a, libraryName=l, buildId=b}, with the
        // closing brace added by the helper.
        return StringBuilders.appendAndBuild(sb, this.buildId, "}");
    }
}
