package com.example.demoapplication.common;

/**
 * Declares no methods; implementing it only tags a type.
 */
public interface Marker {
}
