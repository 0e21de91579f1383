/*
 * Abstract source whose only duty is to report an item count.
 */
package com.example.demoapplication.common;

public abstract class ItemCountSource {
    public abstract int count();
}
