/*
 * One-method callback invoked after storage access has been granted.
 */
package com.example.demoapplication.common;

/**
 * Callback run once storage access is granted (MainActivity calls onAccessGranted() to refresh the list).
 */
public interface StorageAccessCallback {
    void onAccessGranted();
}
