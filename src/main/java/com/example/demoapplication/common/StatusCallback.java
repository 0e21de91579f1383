package com.example.demoapplication.common;

/**
 * Receives page changes, resets and file selections from the status screens.
 */
public interface StatusCallback {
    void onPageSelected(int index);
    void onReset();
    void onFileSelected(String path);
}
