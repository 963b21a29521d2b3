// Stand-in for the Firebase Realtime Database client: a failed read. The in-memory database
// never fails, so nothing here makes one.
package com.google.firebase.database;

public abstract class DatabaseError {

    public abstract String getMessage();
}
