/*
 * Stand-in for the Play services task library (part of the Firebase client, not rebuilt): hears
 * a task's result.
 */
package com.google.android.gms.d;

public interface e<T> {
    void a(T result);
}
