/*
 * Plain holder for one record as parsed by ScoreStore.readEntry.
 */
package unnamed;

public class ScoreEntry {

	public int score;
	public String name;
}
