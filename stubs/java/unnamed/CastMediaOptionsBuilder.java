package unnamed;

/** Stand-in for the Cast framework's media options builder: no image picker unless set. */
public final class CastMediaOptionsBuilder {
    public Object imagePicker;
}
