/*
 * Saved view state that also carries Bundles under string keys. writeToParcel writes the parent
 * state, the entry count, all keys, then all bundles as a typed array. The private constructor
 * reads the count, keys and bundles back in that order after its parent constructor, so the two
 * must change together.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import collection.SimpleMap;

import customview.ViewSavedState;

public class ExtendableSavedState extends ViewSavedState {
    public final SimpleMap<String, Bundle> states;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);

        // Keys and bundles go into parallel arrays, with index i of both taken from the same map
        // entry.
        int n = states.size;
        out.writeInt(n);

        String[] keys = new String[n];
        // This local array shadows the field, so the map is reached through this.states.
        Bundle[] states = new Bundle[n];

        for (int i = 0; i < n; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }

        out.writeStringArray(keys);
        out.writeTypedArray(states, 0 /* parcelableFlags */);
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {

        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            // A plain Parcel read passes a null class loader to the parent.
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    private ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);

        // The count sizes both arrays so they match the lengths writeToParcel wrote.
        int n = source.readInt();
        String[] keys = new String[n];
        source.readStringArray(keys);

        Bundle[] savedStates = new Bundle[n];
        source.readTypedArray(savedStates, Bundle.CREATOR);

        this.states = new SimpleMap<>(n);
        for (int i = 0; i < n; i++) {
            this.states.put(keys[i], savedStates[i]);
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ExtendableSavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)))
                .append(" states=").append(states)
                .append("}");
        return sb.toString();
    }
}
