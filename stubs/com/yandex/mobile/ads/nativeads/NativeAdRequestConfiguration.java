// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration.
package com.yandex.mobile.ads.nativeads;

public class NativeAdRequestConfiguration {
    public final String blockId;

    NativeAdRequestConfiguration(String blockId) {
        this.blockId = blockId;
    }

    public static class Builder {
        private final String blockId;

        public Builder(String blockId) {
            this.blockId = blockId;
        }

        /**
         * Ignores the flag, which Yandex uses to choose automatic image loading.
         */
        public Builder setShouldLoadImagesAutomatically(boolean load) {
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(blockId);
        }
    }
}
