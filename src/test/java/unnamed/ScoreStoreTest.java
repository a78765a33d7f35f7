package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The "sk" store as the MIDlet makes it on its first start, in a JVM of its own. */
public class ScoreStoreTest {

	@Test
	public void aFreshStoreHoldsTheSoundRecordThenNinePlayers() throws Exception {
		TorneDexTest.game = TorneDexTest.launch();
		ScoreStore store = new ScoreStore();
		assertEquals("sound", store.readEntry(1).name);
		for (int index = 2; index <= 10; index++) {
			assertEquals("Player", store.readEntry(index).name);
			assertEquals(0, store.readEntry(index).score);
		}
		// Record 11 lies past the ten written on first start, so it reads as score zero and a null
		// name.
		ScoreEntry missing = store.readEntry(11);
		assertEquals(0, missing.score);
		assertNull(missing.name);
	}
}
