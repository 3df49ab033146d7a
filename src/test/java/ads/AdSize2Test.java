package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import banner.BannerSize;
import model.AdSize;
import org.junit.Test;

public class AdSize2Test {
    private static void assertSize(AdSize size, int width, int height, String name) {
        assertEquals(width, size.width);
        assertEquals(height, size.height);
        assertEquals(name, size.name);
    }

    @Test
    public void fromNameGivesTheNamedSizeWhateverTheCase() {
        assertSame(AdSize2.STANDARD, AdSize2.fromName("Standard"));
        assertSame(AdSize2.MEDIUM, AdSize2.fromName("MEDIUM"));
        assertSame(AdSize2.LARGE, AdSize2.fromName("large"));
        assertSame(AdSize2.FULL, AdSize2.fromName("fUlL"));
        assertSame(AdSize2.LEADERBOARD, AdSize2.fromName("LeaderBoard"));
        assertSame(AdSize2.SMART, AdSize2.fromName("SMART"));
        assertSize(AdSize2.fromName("medium"), 300, 250, "medium");
        assertSize(AdSize2.fromName("smart"), -1, 50, "smart");
    }

    @Test
    public void nullOrUnknownNameGivesCustomOfUnfixedSize() {
        assertSize(AdSize2.fromName(null), -1, -1, "custom");
        assertSize(AdSize2.fromName("huge"), -1, -1, "custom");
        BannerSize custom = AdSize2.custom(250, 40);
        assertSize(custom, 250, 40, "custom");
    }
}
