/*
 * Options value for APIs that take no settings: any two instances are equal and share one fixed
 * hash code.
 */
package auth;

import androidx.annotation.RecentlyNonNull;

import api.ServiceApi;

import common.ObjectUtils;

import java.util.Arrays;

public final class EmptyOptions implements ServiceApi.Options {

    /**
     * Shared instance; equals also treats any separately built EmptyOptions as equal to it.
     */
    @RecentlyNonNull
    public static final EmptyOptions INSTANCE = new EmptyOptions();

    @Override
    public final boolean equals(Object obj) {
        if(obj == this)
            return true;

        if(!(obj instanceof EmptyOptions)) {
            return false;
        }

        // No option is ever set, so every compared value is null
        return ObjectUtils.equal(null, null)
                && ObjectUtils.equal(null, null)
                && ObjectUtils.equal(null, null)
                && ObjectUtils.equal(null, null)
                && ObjectUtils.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a constant array of false and null entries, so the result never varies between
        // calls or instances, in line with equals.
        return Arrays.hashCode(
            new Object[]{Boolean.FALSE,
                Boolean.FALSE,
                null,
                Boolean.FALSE,
                Boolean.FALSE,
                null,
                null,
                null,
                null}
        );
    }
}
