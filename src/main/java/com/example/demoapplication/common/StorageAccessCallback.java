package com.example.demoapplication.common;

/**
 * Callback run once storage access is granted (MainActivity calls e() to refresh the list).
 */
public interface Marker {
    void e();
}
