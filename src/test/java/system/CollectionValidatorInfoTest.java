/*
 * Checks two rules of CollectionValidatorInfo through TestInfo: a disc is complete only when each
 * of its tracks has a song, and isSimilar compares titles after normalizing them, with the third
 * flag letting spacing differ and the fourth letting punctuation differ in these cases.
 */
package system;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CollectionValidatorInfoTest {
    @Test
    public void completeOnlyWithEveryTrack() {
        // The disc has three tracks, but the null title leaves track 2 without a song.
        assertFalse(new TestInfo(TestInfo.disc("One", null, "Three")).isComplete());
        assertTrue(new TestInfo(TestInfo.disc("One", "Two", "Three")).isComplete());
    }

    @Test
    public void similarAfterNormalization() {
        assertTrue(CollectionValidatorInfo.isSimilar("Salt and Smoke", "salt & smoke", false, false));
        // The volume/vol pair matches only in lower case; capitalized, the same pair fails.
        assertTrue(CollectionValidatorInfo.isSimilar("volume 2", "vol 2", false, false));
        assertFalse(CollectionValidatorInfo.isSimilar("Volume 2", "Vol 2", false, false));

        assertFalse(CollectionValidatorInfo.isSimilar("Night Trains", "NightTrains", false, false));
        assertTrue(CollectionValidatorInfo.isSimilar("Night Trains", "NightTrains", true, false));

        assertFalse(CollectionValidatorInfo.isSimilar("Don't Stop!", "Dont Stop", false, false));
        assertTrue(CollectionValidatorInfo.isSimilar("Don't Stop!", "Dont Stop", false, true));
    }
}
