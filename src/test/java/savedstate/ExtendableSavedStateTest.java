/*
 * Checks ExtendableSavedState's parcel form. A parcel written by hand in its read order is read by
 * CREATOR, and the output of writeToParcel reads back the same through both the plain and the
 * class-loader createFromParcel.
 */
package savedstate;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {
    private static Bundle bundle(String key, int value) {
        Bundle b = new Bundle();
        b.putInt(key, value);
        return b;
    }

    private static Parcel parcelOf(ExtendableSavedState state) {
        Parcel p = Parcel.obtain();
        state.writeToParcel(p, 0);
        // Rewinds to the start; without this, reading would begin at the end of the written data.
        p.setDataPosition(0);
        return p;
    }

    private static void assertSameState(ExtendableSavedState state) {
        assertEquals(new Rect(1, 2, 3, 4), state.superState);
        assertEquals(2, state.states.size);
        // Keys keep their written order, each paired with its Bundle.
        assertEquals("first", state.states.keyAt(0));
        assertEquals(5, state.states.valueAt(0).getInt("x"));
        assertEquals("second", state.states.keyAt(1));
        assertEquals(7, state.states.valueAt(1).getInt("y"));
    }

    @Test
    public void writtenAndReadBackGivesTheSameState() {
        // A view's saved state as the parcel holds it: the parent's state, then the named Bundles.
        Parcel p = Parcel.obtain();
        p.writeParcelable(new Rect(1, 2, 3, 4), 0);
        // The count comes first, then the keys and the Bundles at matching indexes.
        p.writeInt(2);
        p.writeStringArray(new String[]{"first", "second"});
        p.writeTypedArray(new Bundle[]{bundle("x", 5), bundle("y", 7)}, 0);
        p.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(p);
        assertSameState(state);

        // Round trip: the state's own written form must read back the same.
        assertSameState(ExtendableSavedState.CREATOR.createFromParcel(parcelOf(state)));
        ClassLoader loader = getClass().getClassLoader();
        Parcelable.ClassLoaderCreator<ExtendableSavedState> creator =
                (Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR;
        assertSameState(creator.createFromParcel(parcelOf(state), loader));
    }
}
