/*
 * Holds a clear-key DRM description as three strings, with value-style equality, hashing and text
 * form.
 */
package unnamed;

public final class DrmClearKeyInfo extends DrmScheme {

  public final String sourceUrl;
  public final String keyId;
  public final String keyValue;


  @Override
  public final boolean equals(Object obj) {
    if( this == obj ) {
      return true;
    }
    if( !(obj instanceof DrmClearKeyInfo) ) {
      return false;
    }
    // sourceUrl is compared with equals on this side, so it must be non-null here. The two key
    // fields go through ObjectChecks.areEqual instead.
    return this.sourceUrl.equals( ((DrmClearKeyInfo) obj).sourceUrl ) && ObjectChecks.areEqual( this.keyId, ((DrmClearKeyInfo) obj).keyId ) && ObjectChecks.areEqual( this.keyValue, ((DrmClearKeyInfo) obj).keyValue);
  }

  @Override
  public final int hashCode() {
    int sourceUrlHash = this.sourceUrl.hashCode() * 31;
    int keyIdHash = HashUtils.hashField( this.keyId, sourceUrlHash, 31 );
    return this.keyValue.hashCode() + keyIdHash;
  }

  @Override
  public final String toString() {
    String sourceUrl = this.sourceUrl;
    String keyId = this.keyId;
    String keyValue = this.keyValue;
    return Strings.concat( HashUtils.concat( "DrmClearKey(sourceUrl=" , sourceUrl , "" , keyId , "" ) , keyValue , ")" );
  }


  public DrmClearKeyInfo(String url, String keyId, String value) {
    // getClass on a null reference throws NullPointerException, so a null keyId or value is
    // rejected at construction; url gets no such check.
    keyId.getClass();
    value.getClass();
    this.sourceUrl = url;
    this.keyId = keyId;
    this.keyValue = value;
  }

}
