package unnamed;

/*
 * Stand-ins for the analytics SDK's consent types (not served): the kinds of consent, and where a
 * consent's state came from, each written as one character.
 */

enum lyc {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}

enum yt9 {
    UNSET('-'),
    INITIALIZATION('1'),
    API('2'),
    MANIFEST('3'),
    TCF('4');

    private final char code;

    yt9(char code) {
        this.code = code;
    }

    char zzb() {
        return code;
    }
}
