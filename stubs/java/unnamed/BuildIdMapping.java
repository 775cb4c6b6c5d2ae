package unnamed;

/** Stand-in for Firebase Crashlytics' build id record (not served): a native library's build id for one ABI. */
public abstract class BuildIdMapping {
}
