// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.banner.AdSize (dp; a width of -1 fills
// the parent).
package com.yandex.mobile.ads.banner;

public class AdSize {
    public final int width;
    public final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize flexibleSize(int width, int height) {
        return new AdSize(width, height);
    }
}
