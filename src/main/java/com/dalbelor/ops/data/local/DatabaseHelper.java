/*
 * Stores ribot profiles in one SQLite table and exposes them as Rx streams. setRibots replaces the
 * whole table inside a transaction and then pushes a signal through a shared subject. getRibots
 * maps each signal, plus one sent at subscription, to a fresh full-table query. Each Ribot becomes
 * one row of profile columns and is rebuilt by parseProfile, so only profile data survives a round
 * trip.
 */
package com.dalbelor.ops.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalbelor.ops.data.model.Name;
import com.dalbelor.ops.data.model.Profile;
import com.dalbelor.ops.data.model.Ribot;
import com.dalbelor.ops.injection.ApplicationContext;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the synced ribots in one SQLite table, in the order the server sent them. getRibots
 * queries again after every setRibots.
 */
@Singleton
public class DatabaseHelper {

    private static final String TABLE_RIBOTS = "ribots";
    private static final String COLUMN_EMAIL = "email";
    private static final String COLUMN_FIRST_NAME = "first_name";
    private static final String COLUMN_LAST_NAME = "last_name";
    private static final String COLUMN_HEX_COLOR = "hex_color";
    private static final String COLUMN_DATE_OF_BIRTH = "date_of_birth";
    private static final String COLUMN_AVATAR = "avatar";
    private static final String COLUMN_BIO = "bio";

    /**
     * Marker pushed through mRibotsChanged; subscribers ignore its value and react only to its
     * arrival.
     */
    private static final Object CHANGED = new Object();

    private final DbOpenHelper mDbOpenHelper;
    /**
     * Serialized so that calls to onNext from different threads, such as concurrent setRibots
     * subscriptions, are delivered one at a time. A PublishSubject keeps no past value, which is
     * why getRibots prepends its own start signal.
     */
    private final Subject<Object> mRibotsChanged = PublishSubject.create().toSerialized();

    @Inject
    public DatabaseHelper(@ApplicationContext Context context) {
        mDbOpenHelper = new DbOpenHelper(context);
    }

    /**
     * Deletes every stored ribot and inserts the new ones in a single transaction, then emits each
     * ribot that was inserted.
     */
    public Observable<Ribot> setRibots(final Collection<Ribot> newRibots) {
        // fromCallable defers all database work until subscription, so nothing is written unless
        // the returned Observable is subscribed, and each subscription repeats the delete and
        // inserts.
        return Observable.fromCallable(() -> {
            List<Ribot> stored = new ArrayList<>();
            SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                // Deleting inside the same transaction means a failure partway through the inserts
                // rolls back to the previous rows instead of leaving a partial or empty table.
                db.delete(TABLE_RIBOTS, null, null);
                for (Ribot ribot : newRibots) {
                    // Only the profile is written; the Ribot wrapper holds nothing else.
                    db.insert(TABLE_RIBOTS, null, toContentValues(ribot.profile()));
                    stored.add(ribot);
                }
                // Without this flag, endTransaction rolls back the delete and every insert.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // Signalled only after endTransaction, so getRibots subscribers query committed rows.
            // An exception inside the transaction propagates past this line, and then no signal is
            // sent.
            mRibotsChanged.onNext(CHANGED);
            return stored;
        }).flatMapIterable(stored -> stored);
    }

    /**
     * Emits the stored list on subscription and again after each setRibots; it never completes.
     */
    public Observable<List<Ribot>> getRibots() {
        // startWith gives each new subscriber an immediate query. Later queries run on whichever
        // thread emits the signal, which is the thread that ran setRibots.
        return mRibotsChanged.startWith(CHANGED).map(changed -> queryRibots());
    }

    private List<Ribot> queryRibots() {
        List<Ribot> ribots = new ArrayList<>();
        // Ordering by rowid returns rows in insertion order, which matches the iteration order of
        // the collection given to setRibots. Try-with-resources closes the cursor even if parsing
        // throws.
        try (Cursor cursor = mDbOpenHelper.getReadableDatabase()
                .query(TABLE_RIBOTS, null, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                ribots.add(Ribot.create(parseProfile(cursor)));
            }
        }
        return ribots;
    }

    private static ContentValues toContentValues(Profile profile) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_EMAIL, profile.email());
        values.put(COLUMN_FIRST_NAME, profile.name().first());
        values.put(COLUMN_LAST_NAME, profile.name().last());
        values.put(COLUMN_HEX_COLOR, profile.hexColor());
        // Dates are stored as epoch milliseconds. For example, new Date(86400000L) is stored as
        // 86400000, and parseProfile rebuilds the same instant.
        values.put(COLUMN_DATE_OF_BIRTH, profile.dateOfBirth().getTime());
        values.put(COLUMN_AVATAR, profile.avatar());
        values.put(COLUMN_BIO, profile.bio());
        return values;
    }

    private static Profile parseProfile(Cursor cursor) {
        // avatar and bio are nullable columns, so they are checked with isNull. The other columns
        // are NOT NULL in the schema and are read directly, which keeps the builder's
        // required-field checks satisfied.
        int avatar = cursor.getColumnIndexOrThrow(COLUMN_AVATAR);
        int bio = cursor.getColumnIndexOrThrow(COLUMN_BIO);
        return Profile.builder()
                .setName(Name.create(
                        cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_FIRST_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_LAST_NAME))))
                .setEmail(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_EMAIL)))
                .setHexColor(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_HEX_COLOR)))
                .setDateOfBirth(new Date(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_DATE_OF_BIRTH))))
                .setAvatar(cursor.isNull(avatar) ? null : cursor.getString(avatar))
                .setBio(cursor.isNull(bio) ? null : cursor.getString(bio))
                .build();
    }

    /**
     * SQLiteOpenHelper calls onCreate only when the database file does not exist yet, so the
     * schema below applies to fresh installs.
     */
    private static class DbOpenHelper extends SQLiteOpenHelper {

        private static final String DATABASE_NAME = "ribots.db";
        /**
         * Raising this number makes SQLiteOpenHelper call onUpgrade, which as written leaves the
         * existing table as it is.
         */
        private static final int DATABASE_VERSION = 1;

        DbOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // There is no key or uniqueness constraint on email, so duplicate ribots in one
            // setRibots call are stored as separate rows.
            db.execSQL("CREATE TABLE " + TABLE_RIBOTS + " ("
                    + COLUMN_EMAIL + " TEXT NOT NULL, "
                    + COLUMN_FIRST_NAME + " TEXT NOT NULL, "
                    + COLUMN_LAST_NAME + " TEXT NOT NULL, "
                    + COLUMN_HEX_COLOR + " TEXT NOT NULL, "
                    + COLUMN_DATE_OF_BIRTH + " INTEGER NOT NULL, "
                    + COLUMN_AVATAR + " TEXT, "
                    + COLUMN_BIO + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
