package unnamed;

/** The composer's "nothing remembered here yet" slot value (Compose's Composer.Empty) under its short name. */
public final class v21 {
    private v21() {}

    public static final f2d a = new f2d(0, "Empty");
}
