/*
 * Persists download progress in one SQLite table, keeping per URL the total file size and the
 * number of bytes written. Every public operation takes the static LOCK, opens the database and
 * creates the table if needed, runs its statements, then closes the database in a finally block,
 * so no connection stays open between calls. Because LOCK is static, all instances in the process
 * wait on the same monitor. After close() clears the context, openOrCreate() fails, so find() then
 * returns null and the other operations do nothing.
 */
package app.download.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

public class DownloadDb {

	public static final String DB_NAME = "filedownloader.db";
	
	/**
     * 表名称
     */
    public static final String TABLE_NAME = "filedownloader";
    
    /**
     * 主键ID列
     */
    public static final String COLUMN_ID = "id";
    
    public static final String COLUMN_URL = "url";
    
    public static final String COLUMN_FILESIZE = "filesize";
    
    public static final String COLUMN_WRITE = "write";
	
	private SQLiteDatabase database;
	
	private Context context = null;

    /**
     * Shared by all instances and reentrant, so public methods that already hold it can call
     * openOrCreate() and closeDatabase(), which take it again.
     */
    public static final Object LOCK = new Object();
	
	public DownloadDb(Context context) {
		this.context = context;
	}
	
	/**
	 * Returns false when close() has already cleared the context or when opening or creating
	 * throws; the exception is only printed, and callers treat false as a silent no-op.
	 */
	private boolean openOrCreate() {
        synchronized (LOCK) {
            if (null == context) {
                return false;
            }
            try {
                database = context.openOrCreateDatabase(DB_NAME, Context.MODE_MULTI_PROCESS, null);
                // IF NOT EXISTS lets this run on every open without failing once the table exists.
                // The url column has no unique constraint; one row per URL is kept only by
                // replace() deleting before it inserts.
                String sql_create = "CREATE TABLE IF NOT EXISTS "
                        + TABLE_NAME
                        + "( "
                        + COLUMN_ID + " INTEGER PRIMARY KEY, "
                        + COLUMN_URL + " VARCHAR, "
                        + COLUMN_FILESIZE + " INTEGER, "
                        + COLUMN_WRITE + " INTEGER" +")";
                database.execSQL(sql_create);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }
    }
	
    private void closeDatabase() {
    	synchronized (LOCK) {
            if (null != this.database && this.database.isOpen()) {
                try {
                    this.database.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    	}
    }

    /**
     * 关闭 database
     */
    public void close() {
    	synchronized (LOCK) {
    		closeDatabase();
        	// Cleared so that later calls stop in openOrCreate() instead of reopening the
        	// database.
        	context = null;
    	}
    }
    
  //查 
    public JSONObject find(String url){
    	synchronized (LOCK) {
    		if (!openOrCreate()) {
    			return null;
    		}
	        String sql = " Select * From " + TABLE_NAME + " Where "+ COLUMN_URL +"=?";
	        Cursor cursor = null;
	        JSONObject json = null; 
            try{
            	// String.valueOf turns a null url into the text "null", which is then matched as
            	// an ordinary value.
            	cursor = database.rawQuery(sql, new String[] {String.valueOf(url)});
            	// Builds a result only when exactly one row matches; zero rows and several rows
            	// for the URL both leave json null.
            	if(cursor != null && cursor.getCount() == 1){
            		cursor.moveToFirst();
                    	
            		json = new JSONObject();
            		json.put(COLUMN_URL, cursor.getString(cursor.getColumnIndex(COLUMN_URL)));
            		json.put(COLUMN_FILESIZE, cursor.getLong(cursor.getColumnIndex(COLUMN_FILESIZE)));
            		json.put(COLUMN_WRITE, cursor.getLong(cursor.getColumnIndex(COLUMN_WRITE)));
                		
            	}
            } catch (Exception e) {
            	e.printStackTrace();
            } finally {
            	if (null != cursor && !cursor.isClosed()) {
                try {
					cursor.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
            	}	
            	// Runs on every path, including success, so the JSON is already filled from the
            	// cursor before the database closes.
            	closeDatabase();
            }
            
            return json;
    	}
    }

    //增 
    public void replace(String url, long filesize, long write){
    	synchronized (LOCK) {
            if (!openOrCreate()) {
                return;
            }
            try {
            	String where = DownloadDb.COLUMN_URL + "=?";
            	ContentValues cv = new ContentValues();
                cv.put(DownloadDb.COLUMN_URL, url);
                cv.put(DownloadDb.COLUMN_FILESIZE, filesize);
                cv.put(DownloadDb.COLUMN_WRITE, write);
                // Deleting first leaves at most one row for this URL after the insert. The id
                // column is not set here, so SQLite assigns it as the row id.
                database.delete(TABLE_NAME, where, new String[] {String.valueOf(url)});
				database.insert(TABLE_NAME, null, cv);
			
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
            	closeDatabase();
            }
    	}
    }
    
    //删
    public void remove(String url){
    	synchronized (LOCK) {
            if (!openOrCreate()) {
                return;
            }
            try {
            	String where = DownloadDb.COLUMN_URL + "=?";
                database.delete(TABLE_NAME, where, new String[] {String.valueOf(url)});
				
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
            	closeDatabase();
            }
    	}
    }
    
    //改
    public void update(String url, long filesize, long write){
    	synchronized (LOCK) {
            if (!openOrCreate()) {
                return;
            }
            try {
            	ContentValues cv = new ContentValues();
            	cv.put(DownloadDb.COLUMN_URL, url);
                cv.put(DownloadDb.COLUMN_FILESIZE, filesize);
                cv.put(DownloadDb.COLUMN_WRITE, write);
                // Changes only rows already stored for the URL; if none exists nothing is written,
                // unlike replace(), which always inserts.
                database.update(TABLE_NAME, cv, DownloadDb.COLUMN_URL + "=?", new String[] {String.valueOf(url)});
                
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
            	closeDatabase();
            }
    	}
    }
}
