package com.example.demoapplication.common;

/**
 * Share action of a TaskDispatcher: shares its items to the given app package.
 */
public interface ShareTarget {
    void shareFiles(String packageName);
}
