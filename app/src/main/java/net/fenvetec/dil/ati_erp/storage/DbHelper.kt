/*
 * Keeps GetLocation records in one SQLite table so they can be stored, read back in full and
 * deleted one at a time by their generated id. SQLiteOpenHelper creates the table when the
 * database is first opened, and on a version upgrade drops it and creates it again. Each method
 * opens its own database handle and closes it before returning, so no connection stays open
 * between calls. Reading sets gpsId on each record, and that value is the key the delete method
 * takes.
 */
package net.fenvetec.dil.ati_erp.storage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import net.fenvetec.dil.ati_erp.model.GetLocation

class DbHelper(context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION), AutoCloseable {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE)
    }

    /**
     * Any upgrade drops the table with all stored rows and recreates it empty; no rows are carried
     * over.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_LOCATION")
        onCreate(db)
    }


    /**
     * Copies the ten data fields into ContentValues keyed by column name; gps_id is left out so
     * SQLite assigns it.
     */
    fun insertGpsData(location: GetLocation): Boolean {
        val db = this.writableDatabase
        val cv = ContentValues()
        cv.put(COL_GPS_P_EMGISTIME, location.p_EMGISTIME)
        cv.put(COL_GPS_P_EMPLOYEID, location.p_EMPLOYEID)
        cv.put(COL_GPS_P_GISDTA_DT, location.p_GISDTA_DT)
        cv.put(COL_GPS_P_GISDTA_FG, location.p_GISDTA_FG)
        cv.put(COL_GPS_P_MLATITUDE, location.p_MLATITUDE)
        cv.put(COL_GPS_P_MLONGITDE, location.p_MLONGITDE)
        cv.put(COL_GPS_P_MOVEMNTID, location.p_MOVEMNTID)
        cv.put(COL_GPS_P_SAUSERSID, location.p_SAUSERSID)
        cv.put(COL_GPS_P_SESSIONID, location.p_SESSIONID)
        cv.put(COL_GPS_P_DEVBATPCT, location.p_DEVBATPCT)

        // insert returns the new row id or -1 on failure, so the result is true only when a row
        // was written.
        val r = db.insert(TABLE_LOCATION, null, cv)
        db.close()
        return r > -1
    }

    /**
     * Builds a new GetLocation for each row, with gpsId taken from the key so a caller can pass it
     * to deleteGpsDataById. An empty table gives an empty list, because moveToFirst on no rows
     * leaves the cursor already after the last row.
     */
    val getAllOfflineGPSData: MutableList<GetLocation>
        get() {
            val gpsList: MutableList<GetLocation> = ArrayList()
            val db = this.readableDatabase
            // use closes the cursor even if reading a row throws; the database itself is closed
            // after the block.
            db.rawQuery("Select * from " + TABLE_LOCATION, null).use { cursor ->
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val gps = GetLocation()

                    gps.gpsId=cursor.getInt(cursor.getColumnIndex(COL_GPS_ID))
                    gps.p_EMGISTIME = cursor.getString(cursor.getColumnIndex(COL_GPS_P_EMGISTIME))
                    gps.p_EMPLOYEID = cursor.getString(cursor.getColumnIndex(COL_GPS_P_EMPLOYEID))
                    gps.p_GISDTA_DT = cursor.getString(cursor.getColumnIndex(COL_GPS_P_GISDTA_DT))
                    gps.p_GISDTA_FG = cursor.getString(cursor.getColumnIndex(COL_GPS_P_GISDTA_FG))
                    gps.p_GISDTA_FG = cursor.getString(cursor.getColumnIndex(COL_GPS_P_GISDTA_FG))
                    gps.p_MLATITUDE = cursor.getString(cursor.getColumnIndex(COL_GPS_P_MLATITUDE))
                    gps.p_MLONGITDE = cursor.getString(cursor.getColumnIndex(COL_GPS_P_MLONGITDE))
                    gps.p_MOVEMNTID = cursor.getString(cursor.getColumnIndex(COL_GPS_P_MOVEMNTID))
                    gps.p_SAUSERSID = cursor.getString(cursor.getColumnIndex(COL_GPS_P_SAUSERSID))
                    gps.p_SESSIONID = cursor.getString(cursor.getColumnIndex(COL_GPS_P_SESSIONID))
                    gps.p_DEVBATPCT = cursor.getString(cursor.getColumnIndex(COL_GPS_P_DEVBATPCT))



                    gpsList.add(gps)

                    cursor.moveToNext()
                }
            }
            db.close()
            return gpsList
        }

    /**
     * Removes the row whose gps_id matches; an id with no row deletes nothing and nothing reports
     * that.
     */
    fun deleteGpsDataById(gpsId: Int) {
        val db = this.writableDatabase

        // The id is bound as a string argument to the placeholder rather than written into the SQL
        // text.
        db.delete(TABLE_LOCATION, "$COL_GPS_ID=? ", arrayOf("" + gpsId))


        db.close()
    }

    companion object {
        private const val DB_NAME = "ESS.DB"
        /**
         * Raising this runs onUpgrade on devices with an older database, which discards any rows
         * not yet deleted.
         */
        private const val DB_VERSION = 2
        /**
         * The leading space lets it follow a column name directly when CREATE_TABLE is built.
         */
        private const val TEXT = " TEXT"


        // GPS TABLE
        private const val TABLE_LOCATION = "gps"
        /**
         * Integer key filled in by SQLite; insertGpsData never sets it.
         */
        private const val COL_GPS_ID = "gps_id"

        private const val COL_GPS_P_EMGISTIME = "P_EMGISTIME"
        private const val COL_GPS_P_MOVEMNTID = "P_MOVEMNTID"
        private const val COL_GPS_P_SAUSERSID = "P_SAUSERSID"
        private const val COL_GPS_P_SESSIONID = "P_SESSIONID"
        private const val COL_GPS_P_MLATITUDE = "P_MLATITUDE"
        private const val COL_GPS_P_MLONGITDE = "P_MLONGITDE"
        private const val COL_GPS_P_GISDTA_DT = "P_GISDTA_DT"
        private const val COL_GPS_P_GISDTA_FG = "P_GISDTA_FG"
        private const val COL_GPS_P_EMPLOYEID = "P_EMPLOYEID"
        private const val COL_GPS_P_DEVBATPCT = "P_DEVBATPCT"

        /**
         * Every data column is TEXT. AUTOINCREMENT stops ids from being reused: after rows 1 and 2
         * are inserted and row 2 is deleted, the next insert gets 3, not 2.
         */
        private const val CREATE_TABLE =
            "create table $TABLE_LOCATION" +
                    "( $COL_GPS_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                    " $COL_GPS_P_EMGISTIME$TEXT," +
                    " $COL_GPS_P_EMPLOYEID$TEXT," +
                    " $COL_GPS_P_GISDTA_DT$TEXT," +
                    " $COL_GPS_P_GISDTA_FG$TEXT," +
                    " $COL_GPS_P_MLATITUDE$TEXT," +
                    " $COL_GPS_P_MLONGITDE$TEXT," +
                    " $COL_GPS_P_MOVEMNTID$TEXT," +
                    " $COL_GPS_P_SAUSERSID$TEXT," +
                    " $COL_GPS_P_SESSIONID$TEXT," +
                    " $COL_GPS_P_DEVBATPCT$TEXT" +
                    ")"

    }
}
