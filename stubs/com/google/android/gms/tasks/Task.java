// Stand-in for the Google Play services tasks that Firebase Instance ID answers through; the served
// Firebase Instance ID needs AndroidX and Google Play services:
// a task that is already done, so a success listener is called at once with its result.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        // Calls back at once on this thread; Play services' Task calls on the main thread.
        listener.onSuccess(result);
        return this;
    }
}
