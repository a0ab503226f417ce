/*
 * Adds infinity-mode records through one RankData and reads them back through a second RankData on
 * the same context, checking the best score and that records are ordered by score, with the higher
 * level first on equal scores.
 */
package calsator.pop.innodis.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankDataTest {
	@Test
	public void recordsStaySortedByScoreThenLevelAndAreReadBack() {
		Context context = RuntimeEnvironment.getApplication();
		RankData rank = new RankData(context);
		rank.addInfiniteModeRecord(1, 500);
		rank.addInfiniteModeRecord(1, 200);
		rank.addInfiniteModeRecord(2, 300);
		rank.addInfiniteModeRecord(3, 300);
		rank.addInfiniteModeRecord(1, 0);

		// A fresh instance is used so the checks cover what was stored, not only what the first
		// object holds in memory.
		RankData again = new RankData(context);
		assertEquals(500, again.getHighScoreOfInfiniteMode());
		// The two 300 scores tie here, and level 3 is read before level 2.
		assertEquals(3, again.getInfiniteModeRecord(1).getLevel());
		assertEquals(2, again.getInfiniteModeRecord(2).getLevel());
		assertEquals(200, again.getInfiniteModeRecord(3).getScore());
		// Five records were added, yet nothing is read at 4.
		assertNull(again.getInfiniteModeRecord(4));
	}
}
