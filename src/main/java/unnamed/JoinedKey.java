/*
 * Key made of an Integer and any object, with value equality over both parts.
 */
package unnamed;

public final class JoinedKey {
    public final Object rightKey;

    public final Integer leftKey;

    public JoinedKey(Integer left, Object right) {
        this.leftKey = left;
        this.rightKey = right;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JoinedKey)) {
            return false;
        }
        JoinedKey key = (JoinedKey) other;
        // leftKey must be non-null on the receiving side, since equals is called on it directly.
        if (!this.leftKey.equals(key.leftKey)) {
            return false;
        }
        return ObjectChecks.areEqual(this.rightKey, key.rightKey);
    }

    @Override
    public final int hashCode() {
        int hash = this.leftKey.hashCode() * 31;
        Object key = this.rightKey;
        // For an enum, the ordinal stands in for its hash; null counts as 0. For example, leftKey
        // 2 and an enum of ordinal 1 give 2 * 31 + 1 = 63.
        return hash + ((key instanceof Enum) ? ((Enum)key).ordinal() : ((key != null) ? key.hashCode() : 0));
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + this.leftKey + ", right=" + this.rightKey + ")";
    }
}
