package customview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved state of a view that keeps its parent's saved state; a subclass writes superState first.
 */
public abstract class ViewSavedState implements Parcelable {
    public final Parcelable superState;

    protected ViewSavedState(Parcel source, ClassLoader loader) {
        // Read first, so a subclass reads its own fields after this constructor returns.
        superState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
