/*
 * Immutable holder for a single name string set at construction.
 */
package com.example.demoapplication.common;

public final class StringHolder {

    public final String name;

    public StringHolder(String name) {
        this.name = name;
    }
}
