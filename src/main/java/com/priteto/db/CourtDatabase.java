/*
 * Provides SQLite access to a database file shipped as an app asset, plus a ServerData table of
 * downloaded messages. getInstance finds the app's databases directory from the context and builds
 * one shared helper. It copies the asset file into place when no openable database exists there,
 * then opens a read-only handle kept in the database field. The message methods go through the
 * helper's own writable connection, and onUpgrade recreates ServerData when the schema version
 * changes. close releases both the read-only handle and the helper's connection.
 */
package com.priteto.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The Court database.
 */
public final class CourtDatabase extends SQLiteOpenHelper {

    /**
     * getInstance replaces this default with the directory reported by the context; an instance
     * built directly with the constructor uses whatever value is current.
     */
    private static String databasePath = "/data/data/org.alvanor.activity/databases/";

    /** The database name. */
	private static String databaseName = "Court.db";

	
	private final Context context;
	
	
	
	private SQLiteDatabase database;

    private static CourtDatabase instance;
	/**
	 * Constructor.
	 * Takes and keeps a reference of the passed context in order to access to the application assets and resources
	 * @param context the context
	 */
	public CourtDatabase(Context context) {
		// Schema version 3: when a stored database reports a lower version, SQLiteOpenHelper calls
		// onUpgrade on the next open; the null factory means default cursors.
		super(context, databaseName, null, 3);
		this.context = context;
	}

    public static CourtDatabase getInstance(Context context){
        if(instance == null){

            // The trailing slash lets databasePath + databaseName form the full file path used by
            // copyDatabase and databaseExists.
            databasePath = context.getDatabasePath(databaseName).getParent() + "/";
            instance = new CourtDatabase(context.getApplicationContext());
            try {
                // The copy must come first so openDatabase finds a file. An IOException is only
                // printed, leaving database null while the instance is still returned. An Error
                // thrown by copyDatabase escapes, but instance is already set, so later calls
                // return it without retrying.
                instance.copyDatabase();
                instance.database =
                        SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }


    private void copyDatabase() throws IOException {
        if (!databaseExists()) {
            // Opening through the helper creates the databases directory and an empty file
            // (onCreate does nothing), which the asset copy then overwrites.
            this.getReadableDatabase();
            try {
                // Closes the helper's connection so the file is not in use while it is
                // overwritten.
                this.close();

                InputStream input = context.getAssets().open(CourtDatabase.databaseName);

                String outputFileName = CourtDatabase.databasePath + CourtDatabase.databaseName;
                OutputStream output = new FileOutputStream(outputFileName);

                //transfer bytes from the input file to the output file

                byte[] buffer = new byte[1024];
                int length;

                // read returns -1 at end of stream, ending the loop; each pass moves at most 1024
                // bytes.
                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }
                output.flush();
                output.close();
                input.close();


            } catch (IOException e) {
                // Converts the checked exception into an unchecked Error, so callers that catch
                // IOException do not catch it.
                throw new Error("Error copying database");
            }
        }

    }
	 
	
	/**
	 * Tells if the database exist or not.
	 * @return true if the database exist, false otherwise
	 */
	private static boolean databaseExists() {
		SQLiteDatabase checkDatabase = null;
		
		try {
			String myPath = databasePath + databaseName;
			// Existence is judged by whether the file opens as SQLite, so a missing or unreadable
			// file both count as absent.
			checkDatabase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		}
		catch(SQLiteException e) {
			// The database doesn't exist.
		}

		if(checkDatabase != null){
			checkDatabase.close();
		}
		
		return checkDatabase != null;
	}
	
	
	/** {@inheritDoc} */
	@Override
	public final void onCreate(SQLiteDatabase db) {
	}
	
	/** {@inheritDoc} */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every version change empties ServerData; all four columns are stored as text.
		db.execSQL("DROP TABLE IF EXISTS ServerData");
		db.execSQL("CREATE TABLE ServerData (id TEXT, message TEXT, server_time TEXT, insert_time TEXT)");
        Log.e("OnUpgreade","(*******************************");
        try {
            copyDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
	}
	

	/**
	 * Returns a cursor over every row of ServerData; the connection stays open because the cursor
	 * reads through it, and the caller must close the cursor.
	 */
	public final Cursor  getAllMessages() {
		SQLiteDatabase db = this.getWritableDatabase();
		
        String selectQuery = "SELECT  * FROM " + "ServerData";
        
        
      return  db.rawQuery(selectQuery, null);
	}
	

	public final void insertMessage(String id,String msgTxt,String serverTime, String  insertedTime){
		SQLiteDatabase db = this.getWritableDatabase();
		 
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("message", msgTxt);
        values.put("server_time", serverTime);
        values.put("insert_time", insertedTime);
       
 
        // Inserting Row
        db.insert("ServerData", null, values);
        Log.e("MEssage", "inserted");
		
	}
	
	public final void clearMessages(){
		
		SQLiteDatabase db=this.getWritableDatabase();
		// A null where clause deletes all rows.
		db.delete("ServerData", null, null);
		// The next getWritableDatabase call reopens the helper's connection.
		db.close();
		
		
	}
	
	
	

	
	
	
	public final synchronized void close() {
	        if(database != null)
	            database.close();

	        super.close();
	}

}
