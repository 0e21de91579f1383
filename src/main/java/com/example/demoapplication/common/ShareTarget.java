package com.example.demoapplication.common;

/**
 * Marker interface with no methods; listeners cast it back to TaskDispatcher.
 */
public interface ShareTarget {
}
