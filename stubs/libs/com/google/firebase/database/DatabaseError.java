// Stands in for Firebase Realtime Database's DatabaseError: a cancelled read.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) { this.message = message; }

    public String getMessage() { return message; }

    public DatabaseException toException() { return new DatabaseException(message); }
}
