/*
 * Stand-in for the Firebase Realtime Database client (a hosted service, not rebuilt): hears the
 * value of a node.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
