/*
 * Declares one callback method, onUpdate, with no arguments and no result.
 */
package com.example.demoapplication.common;

public interface Callback {
    void onUpdate();
}
