// Stand-in for IronSource's com.ironsource.mediationsdk.ISBannerSize (sizes in dp).
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);
    public static final ISBannerSize RECTANGLE = new ISBannerSize(300, 250);

    public final int width;
    public final int height;

    ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
