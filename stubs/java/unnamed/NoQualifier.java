package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Firebase components' marker (not served) of a type asked for without a qualifier. */
@Retention(RetentionPolicy.RUNTIME)
public @interface NoQualifier {
}
