// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.nativeads.NativeAd.
package com.yandex.mobile.ads.nativeads;

public class NativeAd {
}
