/*
 * Persists name#value text records in a record store opened, or created, on construction. Record
 * IDs start at 1, so a fresh store gets the sound record at ID 1 and player records at IDs 2 to
 * 10.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

public class ScoreStore {
	/**
	 * These values are record IDs passed straight to getRecord and setRecord; scoreIndex names the
	 * first player record.
	 */
	public int  soundIndex=0,playerIndex=1,scoreIndex=2,maxPlayerRecords = 10;
	private String storeName = "sk";
	private RecordStore recordStore;
	
	public ScoreStore() {
		
		try {
			recordStore = RecordStore.openRecordStore(storeName,true);
			int nextIndex = recordStore.getNextRecordID();
			
			// a fresh store gets a sound record followed by the player records
			if(nextIndex< 2){
				
				appendRecord("sound", "0");
					nextIndex = recordStore.getNextRecordID();
				
				// Running from 2 through 10 inclusive adds nine Player records.
				for( ;nextIndex<=maxPlayerRecords;nextIndex++){
					
					appendRecord("Player", "0");
				}
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	

	public void appendRecord(String record, String data) {
		StringBuffer sb = new StringBuffer();
		sb.append(record);
		sb.append("#");
		sb.append(data);
		byte[] rec = sb.toString().getBytes();
		
		try {
			recordStore.addRecord(rec, 0, rec.length);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateRecord(String record, String data, int index) {
		StringBuffer sb =  new StringBuffer();
		sb.append(record);
		sb.append("#");
		sb.append(data);
		
		byte[] rec = sb.toString().getBytes();
	
		try {
			// setRecord replaces the record with that ID; if the ID does not exist it throws, and
			// the error is only printed.
			recordStore.setRecord(index, rec, 0, rec.length);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ScoreEntry readEntry(int index) {
		
		ScoreEntry scoreEntry = new ScoreEntry();
		
		try {
			byte[] rec = recordStore.getRecord(index);
			String recordStr = new String(rec);
			// For example, "Player#0" gives the name "Player" and the score 0; a record without
			// '#' throws here, leaving the defaults null and 0.
			scoreEntry.name = recordStr.substring(0, recordStr.indexOf("#"));
			scoreEntry.score = Integer.parseInt(recordStr.substring(recordStr.indexOf("#")+1));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return scoreEntry;
	}
}
