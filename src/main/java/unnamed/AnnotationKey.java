/*
 * Identifies a binding by a type paired with a qualifier annotation type, with NoQualifier marking
 * an unqualified key. Equality and hashing cover both classes, so keys can be used in hash maps.
 */
package unnamed;

public final class AnnotationKey {
  public final Class<?> annotationType;
  public final Class<?> type;

  public AnnotationKey(Class<?> annotationType, Class<?> type) {
    this.annotationType = annotationType;
    this.type = type;
  }

  public static AnnotationKey of(Class<?> type) {
    return new AnnotationKey(NoQualifier.class, type);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj != null && getClass() == obj.getClass()) {
      AnnotationKey key = (AnnotationKey) obj;
      return type.equals(key.type) && annotationType.equals(key.annotationType);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Both fields are dereferenced, so neither may be null. The type's hash is multiplied by 31
    // before the qualifier's hash is added.
    int hash = type.hashCode() * 31;
    return annotationType.hashCode() + hash;
  }

  @Override
  public final String toString() {
    Class<?> type = this.type;
    Class<?> annotationType = this.annotationType;
    if (annotationType == NoQualifier.class) {
      String name = type.getName();
      return name;
    }
    String annotation = annotationType.getName();
    String name2 = annotation;
    String type2 = type.getName();
    // The capacity covers both names plus the "@" and the separating space, as in "@a.Q b.T".
    StringBuilder result = new StringBuilder(name2.length() + type2.length() + 2);
    result.append("@");
    result.append(name2);
    result.append(" ");
    result.append(type2);
    return result.toString();
  }
}
