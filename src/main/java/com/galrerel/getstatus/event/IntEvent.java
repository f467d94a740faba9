/*
 * Immutable carrier of a single int, fixed in the constructor and read through the public value
 * field.
 */
package com.galrerel.getstatus.event;

public final class IntEvent {
    public final int value;

    public IntEvent(int value) {
        this.value = value;
    }
}
