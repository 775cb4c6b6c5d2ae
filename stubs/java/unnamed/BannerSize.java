package unnamed;

/** Stand-in for the ad SDK's banner size: a width and height in dp, adaptive or fixed. */
public final class BannerSize {
    public static final BannerSize invalidSize = new BannerSize(0, 0);
    public static final BannerSize BANNER = new BannerSize(320, 50);
    public static final BannerSize LARGE_BANNER = new BannerSize(320, 100);
    public static final BannerSize MEDIUM_RECTANGLE = new BannerSize(300, 250);

    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height + (adaptive ? " adaptive" : "");
    }
}
