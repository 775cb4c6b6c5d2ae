/*
 * Immutable pair of a session token and an app id, either of which may be null, with value
 * semantics.
 */
package unnamed;

public final class OverlayDisplayUpdateRequest {
    public final String sessionToken;
    public final String appId;

    public OverlayDisplayUpdateRequest(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OverlayDisplayUpdateRequest) {
            OverlayDisplayUpdateRequest other = (OverlayDisplayUpdateRequest) o;
            String otherToken = other.sessionToken;
            String token = this.sessionToken;
            // A null token matches only a null token; otherwise the tokens are compared with
            // String.equals, and the app ids are then checked the same way.
            if (token == null ? otherToken == null : token.equals(otherToken)) {
                String otherAppId = other.appId;
                String appId = this.appId;
                if (appId == null ? otherAppId == null : appId.equals(otherAppId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String sessionToken = this.sessionToken;
        // Each null field contributes 0 to the hash.
        int hash = sessionToken == null ? 0 : sessionToken.hashCode();
        String appId = this.appId;
        // The token hash is XORed with 1000003 and multiplied by 1000003, then the app id hash is
        // XORed in. Int overflow wraps, so the result can be negative.
        return (hash ^ 1000003) * 1000003 ^ (appId != null ? appId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String sessionToken = this.sessionToken;
        // String.valueOf turns a null token into "null", so it counts as 4 characters, matching
        // what gets appended.
        int length = String.valueOf(sessionToken).length();
        String appId = this.appId;
        // Capacity covers the fixed text, both values and the closing brace.
        int capacity = length + 49 + String.valueOf(appId).length();
        StringBuilder builder = new StringBuilder(capacity + 1);
        HashUtils.appendAll(builder, "OverlayDisplayUpdateRequest{sessionToken=", sessionToken, ", appId=", appId);
        return builder.append("}").toString();
    }
}
