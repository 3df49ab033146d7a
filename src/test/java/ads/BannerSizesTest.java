/*
 * Tests BannerSizes.fromName, which matches known names regardless of case to shared constants,
 * and its fallback: a null or unknown name, like custom(w, h), gives a size named custom.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import banner.BannerSize;
import model.AdSize;
import org.junit.Test;

public class BannerSizesTest {
    private static void assertSize(AdSize size, int width, int height, String name) {
        assertEquals(width, size.width);
        assertEquals(height, size.height);
        assertEquals(name, size.name);
    }

    @Test
    public void fromNameGivesTheNamedSizeWhateverTheCase() {
        // assertSame checks that the constant object itself comes back, not an equal copy.
        assertSame(BannerSizes.STANDARD, BannerSizes.fromName("Standard"));
        assertSame(BannerSizes.MEDIUM, BannerSizes.fromName("MEDIUM"));
        assertSame(BannerSizes.LARGE, BannerSizes.fromName("large"));
        assertSame(BannerSizes.FULL, BannerSizes.fromName("fUlL"));
        assertSame(BannerSizes.LEADERBOARD, BannerSizes.fromName("LeaderBoard"));
        assertSame(BannerSizes.SMART, BannerSizes.fromName("SMART"));
        // The fields are also checked directly, for example medium is 300 by 250 dp.
        assertSize(BannerSizes.fromName("medium"), 300, 250, "medium");
        assertSize(BannerSizes.fromName("smart"), -1, 50, "smart");
    }

    @Test
    public void nullOrUnknownNameGivesCustomOfUnfixedSize() {
        // A null name does not throw; it gets the same -1 by -1 custom size as an unknown name.
        assertSize(BannerSizes.fromName(null), -1, -1, "custom");
        assertSize(BannerSizes.fromName("huge"), -1, -1, "custom");
        // custom keeps the given width and height but the same name as the fallback.
        BannerSize custom = BannerSizes.custom(250, 40);
        assertSize(custom, 250, 40, "custom");
    }
}
