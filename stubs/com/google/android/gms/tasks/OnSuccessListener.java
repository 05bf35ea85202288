// Stand-in for the Google Play services tasks that Firebase Instance ID answers through; the served
// Firebase Instance ID needs AndroidX and Google Play services:
// what a Task hands its result to.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
