/*
 * Static provider methods that build the app's shared storage objects: the Room database, local
 * storage, plain and reactive shared preferences, and the session manager. Each method is wrapped
 * by one Factory class in this package, which passes in the context, preferences or Gson it
 * receives from its providers.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.google.gson.Gson;

import app.data.Migrations;
import app.data.SessionManager;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import app.storage.LocalStorage;

import de.miritra.picapica.persistence.AppDatabase;

abstract class AppModule {

    /**
     * Registers migrations 1, 2 and 3 so that an existing database file with an older schema can
     * be upgraded when it is opened.
     */
    static AppDatabase provideDatabase(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "picapica")
                .addMigrations(Migrations.MIGRATION_1, Migrations.MIGRATION_2, Migrations.MIGRATION_3)
                .build();
    }

    static LocalStorage provideStorage(Context context) {
        return new LocalStorage(context);
    }

    static RxSharedPreferences provideRxPreferences(SharedPreferences preferences) {
        return RxSharedPreferences.create(preferences);
    }

    static SessionManager provideSessionManager(Context context, Gson gson) {
        // Reads a separate private preferences file, not the one providePreferences returns, so
        // session data is kept apart from the general preferences.
        RxSharedPreferences securePrefs = RxSharedPreferences.create(context.getSharedPreferences("My_Secure_Pref", Context.MODE_PRIVATE));
        return new SessionManager(securePrefs, gson,
                "YOUR_SESSION_SECRET", true);
    }

    static SharedPreferences providePreferences(Context context) {
        return context.getSharedPreferences("PREFS", Context.MODE_PRIVATE|Context.MODE_MULTI_PROCESS);
    }

}
