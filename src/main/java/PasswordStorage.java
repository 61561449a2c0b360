/*
 * Keeps a password and a list of logins in two MIDP record stores, and copies them to and from
 * static fields that other classes read and set. "RMSofOP" holds header records 1 to 5, with
 * record 1 the password and record 3 the next record id as text. After that it holds six records
 * per login, starting at id 6: title, login, url, notes, a list of extra-field ids, and a flag
 * written as "OFF". "RMS1ofOP" holds the extra field texts, and its record 1 holds the next id to
 * use there. initStores must run before the other methods, because each of them opens the stores
 * with create set to false; no store handle is kept in a field between calls.
 */
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

public final class PasswordStorage 
{
	/**
	 * Holds the saved password once loadPassword finds a record other than "EMPTY"; when none is
	 * saved it keeps its previous value.
	 */
	public static String password = "";
	/**
	 * Set by loadPassword: false when record 1 holds "EMPTY", true otherwise.
	 */
	public static boolean passwordSet;
	/**
	 * Title read by the last loadTitle call that found a record other than "EMPTY"; it only has
	 * meaning while titleSet is true.
	 */
	public static String title;
	public static boolean titleSet;
	/**
	 * Cached copy of record 3, the id the next added record will get; the login loops visit ids 6,
	 * 12, ... below it. After initStores it is 6, meaning no login yet, and each appended login
	 * adds 6.
	 */
	public static int recordCount;
	/**
	 * Cached copy of record 1 of "RMS1ofOP", the id where saveEntry writes the next extra field
	 * pair.
	 */
	private static int nextRecordId;
	
	//initStores checks if the record stores exist, and creates them with a default entry if required
	public static void initStores()
	{
		RecordStore rs = null;
		//try to open the record store
		try 
		{
			// Opening with create set to false is the existence check; the store is closed
			// straight away because each open must be matched by a close.
			rs = RecordStore.openRecordStore("RMSofOP", false);
			rs.closeRecordStore();
		}
		catch (RecordStoreNotFoundException e)
		{
			System.out.println("It's Here!");
			e.printStackTrace();
			//if the record store does not exist create one with empty records and a record count of 6
            try 
    		{
    			// Records get ids 1 to 5 in the order they are added, so the password lands at 1
    			// and the count "6" at 3, which is the id the first login title will take.
    			rs = RecordStore.openRecordStore("RMSofOP", true);
    			rs.addRecord("EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
    			rs.addRecord("EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
    			rs.addRecord("6".getBytes(), 0, "6".getBytes().length);
    			rs.addRecord("EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
    			rs.addRecord("EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
    			rs.closeRecordStore();
    		} 
    		catch (RecordStoreException ee) 
    		{
    			ee.printStackTrace();
    		}
    		
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		try 
		{
			// The second store is checked the same way, whatever happened with the first.
			rs = RecordStore.openRecordStore("RMS1ofOP", false);
			rs.closeRecordStore();
		}
		catch (RecordStoreNotFoundException e)
		{
			e.printStackTrace();
			//if the record store does not exist create one with the next record id and one empty record
            try 
    		{
    			rs = RecordStore.openRecordStore("RMS1ofOP", true);
    			// Record 1 holds "2", the next id to use; record 2 is a spare "EMPTY" so saveEntry
    			// finds an existing record at that id. Trace: saveEntry adds ids 3 and 4, writes
    			// the pair into 2 and 3, and stores 4, which again exists.
    			rs.addRecord("2".getBytes(), 0, "2".getBytes().length);
    			rs.addRecord("EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
    			rs.closeRecordStore();
    		} 
    		catch (RecordStoreException ee) 
    		{
    			ee.printStackTrace();
    		}
    		
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//loadPassword loads the password from the first record of the store
	public static void loadPassword()
	{
		RecordStore rs = null;
		try 
		{
			rs = RecordStore.openRecordStore("RMSofOP", false);
			// "EMPTY" is the marker initStores writes for no password.
			String loadedPassword = new String (rs.getRecord(1));
			rs.closeRecordStore();
			if (loadedPassword.compareTo("EMPTY") == 0)
			{
				passwordSet = false;
			}
			else
			{
				passwordSet = true;
				password = loadedPassword;
			}	
			System.out.println(passwordSet);
		} 
		catch (RecordStoreFullException e) 
		{
			e.printStackTrace();
		} 
		catch (RecordStoreNotFoundException e) 
		{
			e.printStackTrace();
		} 
		catch (RecordStoreException e) 
		{
			e.printStackTrace();
		}
	}
	
	//savePassword saves the entered password to the first record of the store
	public static void savePassword (String entry)
	{
		RecordStore rs = null;
		try 
		{
			rs = RecordStore.openRecordStore("RMSofOP", false);
			// Overwrites record 1 in place; the store must already exist, which initStores
			// ensures.
			rs.setRecord(1, entry.getBytes(), 0, entry.getBytes().length);
			rs.closeRecordStore();
		} 
		catch (RecordStoreException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * loadTitle reads the title of login number slot, counted from 1: slot 1 reads id 6, slot 2
	 * reads id 12. It sets titleSet to false for "EMPTY" (a deleted login) and for a slot past the
	 * end, leaving title unchanged in both cases.
	 */
	public static void loadTitle(int slot)
	{
		RecordStore rs = null;
		int titleRecordId = slot * 6;
		try 
		{
			rs = RecordStore.openRecordStore("RMSofOP", false);
			String storedTitle = new String(rs.getRecord(titleRecordId));
			
			if (storedTitle.equals("EMPTY"))
			{
				titleSet = false;
			}
			else
			{
				title = storedTitle;
				titleSet = true;
			}
			rs.closeRecordStore();

		} 
		catch (InvalidRecordIDException e)
		{
			titleSet = false;
			//a slot past the last login has no record, and the store is still open
			try
			{
				rs.closeRecordStore();
			}
			catch (RecordStoreException ee)
			{
				ee.printStackTrace();
			}
		}
		catch (RecordStoreException e) 
		{
			e.printStackTrace();
		}
	}
	
	public static void loadRecordCount() 
	{
		RecordStore rs = null;
		try
		{
			rs = RecordStore.openRecordStore("RMSofOP", false);
			// Record 3 holds the count as decimal text; a value that is not a number throws
			// NumberFormatException, which is not caught here.
			String storedCount = new String(rs.getRecord(3));
			recordCount = Integer.parseInt(storedCount);
			rs.closeRecordStore();
		} 
		catch (RecordStoreException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * deleteEntry blanks every login whose title equals Name instead of removing records, so
	 * record ids and recordCount stay as they are and addEntry can reuse the slot.
	 */
	public static void deleteEntry(String Name)
	{
		try
		{
			loadRecordCount();
			RecordStore rs = null;
			rs = RecordStore.openRecordStore("RMSofOP", false);
			String checkName = null;
			
			// i steps over title ids only (6, 12, 18 ...) while they are below recordCount.
			for (int i = 6; i < recordCount; i += 6)
			{
				checkName = new String (rs.getRecord(i));
				if (checkName.equals(Name))
				{
					System.out.println("Del");
					rs.setRecord(i, "EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
					i++;
					rs.setRecord(i, "EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
					i++;
					rs.setRecord(i, "EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
					i++;
					rs.setRecord(i, "EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
					i++;
					rs.setRecord(i, "EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
					i++;
					rs.setRecord(i, "OFF".getBytes(), 0, "OFF".getBytes().length);
					// After the six writes i is the flag id, title id plus 5; stepping back 5
					// returns to the title id so the loop's += 6 lands on the next title. Trace:
					// start 6, i ends at 11, goes back to 6, then 12.
					i = i - 5;
				}
			}
			rs.closeRecordStore();
		}
		catch (RecordStoreException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * loadEntry copies the login titled Name into EntryDetails, plus its extra fields from the
	 * second store when its id list is not "EMPTY".
	 */
	public static void loadEntry(String Name) 
	{
		try
		{
			loadRecordCount();
			int recordNumber = 1;
			RecordStore rs = null;
			rs = RecordStore.openRecordStore("RMSofOP", false);
			String checkName = null;
			
			// The loop has no break, so when titles repeat the last matching login is the one
			// loaded.
			for (int i = 6; i < recordCount; i += 6)
			{
				checkName = new String (rs.getRecord(i));
				if (checkName.equals(Name))
				{
					recordNumber = i;
				}
			}
			
			EntryDetails.name = text(rs.getRecord(recordNumber));
			recordNumber++;
			EntryDetails.login = text(rs.getRecord(recordNumber));
			recordNumber++;
			EntryDetails.url = text(rs.getRecord(recordNumber));
			recordNumber++;
			EntryDetails.notes = text(rs.getRecord(recordNumber));
			recordNumber++;

			// The fifth record of a login holds the ids of its extra fields in "RMS1ofOP".
			String IndexesRec = new String(rs.getRecord(recordNumber));

			if (IndexesRec.equals("EMPTY"))
			{
				EntryDetails.hasFields = false;	
			}
			else
			{
				EntryDetails.hasFields = true;
				
				int indexes[] = parseIndexes(IndexesRec);
				
				RecordStore rs1 = RecordStore.openRecordStore("RMS1ofOP", false);
				
				// fields is sized to the id count, so it holds keys and values alternately, key
				// first, in the order saveEntryDetails writes them.
				EntryDetails.fields = new String[indexes.length];
				
				for (int i = 0; i < indexes.length; i++)
				{
					EntryDetails.fields[i] = text(rs1.getRecord(indexes[i]));
				}
				rs1.closeRecordStore();
			}
			
			
			rs.closeRecordStore();
		}
		catch (RecordStoreException e)
		{
			e.printStackTrace();
		}
	}
	
	//text reads a record as a string; a record saved from an empty field has no data and reads as ""
	private static String text(byte[] record)
	{
		return record == null ? "" : new String(record);
	}
	
	//parseIndexes reads record ids stored as a list where each id is followed by '*'
	private static int[] parseIndexes (String indexesStr)
	{
		// Works in two passes: it counts '*' to size the arrays and records each '*' position,
		// then cuts out the numbers between them. Trace: "2*3*" gives positions 1 and 3,
		// substrings "2" and "3", and the result {2, 3}; any text after the last '*' is ignored,
		// and "" gives an empty array.
		int count = 0;
		
		for (int i = 0; i < indexesStr.length(); i++)
		{
			if (indexesStr.charAt(i) == '*')
			{
				count++;
			}
		}
		
		int[]indexes = new int[count];
		int []tempIndexes = new int[count];
		
		int pos = 0;
		
		for (int i = 0; i < indexesStr.length(); i++)
		{
			if (indexesStr.charAt(i) == '*')
			{
				tempIndexes[pos] = i;
				pos++;
			}
		}
		
		int firstPos = 0;
		
		for (int i = 0; i < count; i++)
		{
			int secondPos = tempIndexes[i];
			String indexValue = indexesStr.substring(firstPos, secondPos);
			indexes[i] = Integer.parseInt(indexValue);
			firstPos = secondPos + 1;
		}
		
		return indexes;
		
	}
	
	/**
	 * saveEntry gives the login titled Name one more extra field pair: two records in "RMS1ofOP"
	 * set to the DefaultFields texts, whose ids are appended to the login's id list.
	 */
	public static void saveEntry(String Name)
	{
		int recordNumber = 1;
		try
		{
			loadRecordCount();
			RecordStore rs = null;
			rs = RecordStore.openRecordStore("RMSofOP", false);
			String checkName = null;
			
			for (int i = 6; i < recordCount; i += 6)
			{
				checkName = new String (rs.getRecord(i));
				if (checkName.equals(Name))
				{
					recordNumber = i;
				}
			}
			
			// The id list is the fifth of the six records, at title id plus 4.
			recordNumber = recordNumber + 4;
			
			String recordToBeSaved = new String(rs.getRecord(recordNumber));
			
			RecordStore rs1 = null;
			
			try 
            {
                rs1 = RecordStore.openRecordStore("RMS1ofOP", false);
                // nextRecordId is reloaded from the store on each call, so the value used is the
                // stored one rather than one cached by an earlier call.
                String recordIdString = new String(rs1.getRecord(1));
                nextRecordId = Integer.parseInt(recordIdString);
    			rs1.closeRecordStore();
            } 
            catch (RecordStoreException e) 
            {
                e.printStackTrace();
            }
			
			rs1 = RecordStore.openRecordStore("RMS1ofOP", false);
			

			// The store grows by two records while the pair is written at the counter's ids, which
			// start at the spare record initStores left, so both ids already exist. Trace: with
			// counter 4 and records 1 to 4, this adds 5 and 6, writes 4 and 5, and stores 6.
			rs1.addRecord("EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
			rs1.addRecord("EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
			rs1.setRecord(nextRecordId, DefaultFields.DEFAULT_FIRST.getBytes(), 0, DefaultFields.DEFAULT_FIRST.getBytes().length);
			String field1Index = String.valueOf(nextRecordId);
			nextRecordId++;
			rs1.setRecord(nextRecordId, DefaultFields.DEFAULT_SECOND.getBytes(), 0, DefaultFields.DEFAULT_SECOND.getBytes().length);
			String field2Index = String.valueOf(nextRecordId);
			nextRecordId++;
			try 
			{
				String nextRecordIdText = String.valueOf(nextRecordId);
				RecordStore rs2 = RecordStore.openRecordStore("RMS1ofOP", false);
				rs2.setRecord(1, nextRecordIdText.getBytes(), 0, nextRecordIdText.getBytes().length);
				rs2.closeRecordStore();
			} 
			catch (RecordStoreException e) 
			{
				e.printStackTrace();
			}
			
			// Each id is followed by '*', as parseIndexes expects: ids 2 and 3 give "2*3*", and
			// appending ids 4 and 5 to that gives "2*3*4*5*".
			String newIndexes = field1Index.concat("*").concat(field2Index).concat("*");

			// "EMPTY" marks a login with no extra fields yet, so the list replaces it rather than
			// being appended.
			if (recordToBeSaved.equals("EMPTY"))
			{
				rs.setRecord(recordNumber, newIndexes.getBytes(), 0, newIndexes.getBytes().length);
			}
			else
			{
				recordToBeSaved = recordToBeSaved.concat(newIndexes);
				rs.setRecord(recordNumber, recordToBeSaved.getBytes(), 0, recordToBeSaved.getBytes().length);
			}
			rs.closeRecordStore();
			rs1.closeRecordStore();
		}
		catch (RecordStoreException e)
		{
			e.printStackTrace();
		}

	}
	
	/**
	 * saveEntryDetails writes the EntryEditor values into the login titled Name: title, login, url
	 * and notes, then its extra fields.
	 */
	public static void saveEntryDetails(String Name)
	{
		int recordNumber = 1;
		try
		{
			loadRecordCount();
			RecordStore rs = null;
			rs = RecordStore.openRecordStore("RMSofOP", false);
			String checkName = null;
			
			for (int i = 6; i < recordCount; i += 6)
			{
				checkName = new String (rs.getRecord(i));
				if (checkName.equals(Name))
				{
					recordNumber = i;
				}
			}
			
			rs.setRecord(recordNumber, EntryEditor.NAME_FIELD.getValue().getBytes(), 0, EntryEditor.NAME_FIELD.getValue().getBytes().length);
			recordNumber++;
			rs.setRecord(recordNumber, EntryEditor.LOGIN_FIELD.getValue().getBytes(), 0, EntryEditor.LOGIN_FIELD.getValue().getBytes().length);
			recordNumber++;
			rs.setRecord(recordNumber, EntryEditor.URL_FIELD.getValue().getBytes(), 0, EntryEditor.URL_FIELD.getValue().getBytes().length);
			recordNumber++;
			rs.setRecord(recordNumber, EntryEditor.NOTES_FIELD.getValue().getBytes(), 0, EntryEditor.NOTES_FIELD.getValue().getBytes().length);
			recordNumber++;

			String IndexesRec = new String(rs.getRecord(recordNumber));

			if (IndexesRec.equals("EMPTY"))
			{
				// "EMPTY" is written back unchanged, so a login with no extra fields keeps its
				// empty id list.
				rs.setRecord(recordNumber, "EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
			}
			else
			{
				int indexes[] = parseIndexes(IndexesRec);
				
				RecordStore rs1 = RecordStore.openRecordStore("RMS1ofOP", false);
				
				// Ids come in key-value pairs; only as many pairs as the id list holds are
				// written, up to five, so ids past the tenth keep their old text.
				if (indexes.length >= 2)
				{
					rs1.setRecord(indexes[0], EntryEditor.PAIR1_KEY.getValue().getBytes(), 0, EntryEditor.PAIR1_KEY.getValue().getBytes().length);
					rs1.setRecord(indexes[1], EntryEditor.PAIR1_VALUE.getValue().getBytes(), 0, EntryEditor.PAIR1_VALUE.getValue().getBytes().length);
				}
				if (indexes.length >= 4)
				{
					rs1.setRecord(indexes[2], EntryEditor.PAIR2_KEY.getValue().getBytes(), 0, EntryEditor.PAIR2_KEY.getValue().getBytes().length);
					rs1.setRecord(indexes[3], EntryEditor.PAIR2_VALUE.getValue().getBytes(), 0, EntryEditor.PAIR2_VALUE.getValue().getBytes().length);
				}
				if (indexes.length >= 6)
				{
					rs1.setRecord(indexes[4], EntryEditor.PAIR3_KEY.getValue().getBytes(), 0, EntryEditor.PAIR3_KEY.getValue().getBytes().length);
					rs1.setRecord(indexes[5], EntryEditor.PAIR3_VALUE.getValue().getBytes(), 0, EntryEditor.PAIR3_VALUE.getValue().getBytes().length);
				}
				if (indexes.length >= 8)
				{
					rs1.setRecord(indexes[6], EntryEditor.PAIR4_KEY.getValue().getBytes(), 0, EntryEditor.PAIR4_KEY.getValue().getBytes().length);
					rs1.setRecord(indexes[7], EntryEditor.PAIR4_VALUE.getValue().getBytes(), 0, EntryEditor.PAIR4_VALUE.getValue().getBytes().length);
				}
				if (indexes.length >= 10)
				{
					rs1.setRecord(indexes[8], EntryEditor.PAIR5_KEY.getValue().getBytes(), 0, EntryEditor.PAIR5_KEY.getValue().getBytes().length);
					rs1.setRecord(indexes[9], EntryEditor.PAIR5_VALUE.getValue().getBytes(), 0, EntryEditor.PAIR5_VALUE.getValue().getBytes().length);
				}
				rs1.closeRecordStore();
			}
			
			
			rs.closeRecordStore();
		}
		catch (RecordStoreException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * addEntry stores EntryTemplate as a new login. It reuses a slot blanked by deleteEntry when
	 * there is one; otherwise it appends six records and advances the count in record 3.
	 */
	public static void addEntry()
	{
		try
		{
			loadRecordCount();
			int recordNumber = 1;
			boolean emptyRecord = false;
			RecordStore rs = null;
			rs = RecordStore.openRecordStore("RMSofOP", false);
			
			// recordCount above 6 means at least one login slot exists.
			if (recordCount > 6)
			{
				String checkEmpty = null;
				for (int i = 6; i < recordCount; i += 6)
				{
					checkEmpty = new String (rs.getRecord(i));
					// The loop does not stop at a match, so the last blanked slot is the one
					// reused.
					if (checkEmpty.equals("EMPTY"))
					{
						emptyRecord = true;
						recordNumber = i;
					}
				}
			}
			int i = 6;
			
			if (recordCount > 6)
			{
				String checkName = null;
				while (i < recordCount)
				{
					checkName = new String (rs.getRecord(i));
					// A clashing title gets a number suffix: a last digit from 1 to 9 is raised by
					// one, and anything else gets "1" appended. Trace: "Mail" becomes "Mail1",
					// "Mail1" becomes "Mail2", "Mail9" becomes "Mail10", and "Mail10" ends in '0'
					// so it becomes "Mail101".
					if (checkName.equals(EntryTemplate.name))
					{
						int nameLength = EntryTemplate.name.length();
						char lastChar = EntryTemplate.name.charAt(nameLength - 1);
						if (lastChar == '1' | lastChar == '2' | lastChar == '3' | lastChar == '4' | lastChar == '5' | lastChar == '6' | lastChar == '7' | lastChar == '8' | lastChar == '9')
						{
							int nameEndInt = Character.digit(lastChar, 10);
							nameEndInt++;
							EntryTemplate.name = EntryTemplate.name.substring(0, nameLength - 1).concat(String.valueOf(nameEndInt));
						}
						else
						{
							EntryTemplate.name = EntryTemplate.name.concat(String.valueOf(1));
						}
						//the new title is checked against every login again, from the first
						i = 0;
					}
					// After a match i is 0 here, so this step restarts the scan at id 6.
					i += 6;
				}
			}
			
			if (emptyRecord)
			{
				rs.setRecord(recordNumber, EntryTemplate.name.getBytes(), 0, EntryTemplate.name.getBytes().length);
				recordNumber++;
				rs.setRecord(recordNumber, EntryTemplate.login.getBytes(), 0, EntryTemplate.login.getBytes().length);
				recordNumber++;
				rs.setRecord(recordNumber, EntryTemplate.url.getBytes(), 0, EntryTemplate.url.getBytes().length);
				recordNumber++;
				rs.setRecord(recordNumber, EntryTemplate.notes.getBytes(), 0, EntryTemplate.notes.getBytes().length);
				recordNumber++;
				rs.setRecord(recordNumber, "EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
				recordNumber++;
				rs.setRecord(recordNumber, "OFF".getBytes(), 0, "OFF".getBytes().length);
			}
			else
			{
				// addRecord gives ids in sequence, so the six new records take ids recordCount to
				// recordCount+5, which the setRecord calls then fill. Trace: a count of 12 gives
				// ids 12 to 17 and a stored count of 18.
				rs.addRecord("EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
				rs.addRecord("EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
				rs.addRecord("EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
				rs.addRecord("EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
				rs.addRecord("EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
				rs.addRecord("OFF".getBytes(), 0, "OFF".getBytes().length);
				rs.setRecord(recordCount, EntryTemplate.name.getBytes(), 0, EntryTemplate.name.getBytes().length);
				recordCount++;
				rs.setRecord(recordCount, EntryTemplate.login.getBytes(), 0, EntryTemplate.login.getBytes().length);
				recordCount++;
				rs.setRecord(recordCount, EntryTemplate.url.getBytes(), 0, EntryTemplate.url.getBytes().length);
				recordCount++;
				rs.setRecord(recordCount, EntryTemplate.notes.getBytes(), 0, EntryTemplate.notes.getBytes().length);
				recordCount++;
				rs.setRecord(recordCount, "EMPTY".getBytes(), 0, "EMPTY".getBytes().length);
				recordCount++;
				rs.setRecord(recordCount, "OFF".getBytes(), 0, "OFF".getBytes().length);
				recordCount++;
				try 
                {
                	String recordCountText = String.valueOf(recordCount);
                    // Opening a store that is already open gives the same store and only raises
                    // its open count; closing rs1 lowers it again, so rs stays usable until it is
                    // closed below.
                    RecordStore rs1 = RecordStore.openRecordStore("RMSofOP", false);
                    rs1.setRecord(3, recordCountText.getBytes(), 0, recordCountText.getBytes().length);
                    rs1.closeRecordStore();
                } 
                catch (RecordStoreException e) 
                {
                	e.printStackTrace();
                }
			}
			rs.closeRecordStore();
		}
		catch (RecordStoreException e)
		{
			e.printStackTrace();
		}
	}
}
