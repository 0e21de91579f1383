/*
 * Checks that StatusDataStore recovers from a failed load: the first load, run before the media
 * tree is granted, must clear the static isLoading flag so that a second load after the grant
 * fills the lists.
 */
package com.example.demoapplication.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.Host;

@RunWith(RobolectricTestRunner.class)
public class StatusDataStoreTest {

    /** A load that fails (the folder's grant is gone) ends the loading, so a later load runs. */
    @Test
    public void aFailedLoadEndsTheLoading() {
        Host.statuses("a.jpg", "b.mp4");
        StatusDataStore store = StatusDataStore.getInstance();

        store.loadStatusesAsync();
        // The flag is already true when loadStatusesAsync returns, before the test pumps any work.
        assertTrue(StatusDataStore.isLoading);
        AppStart.runUntil(() -> !StatusDataStore.isLoading, "the failed load ends");
        assertEquals(0, store.getList("statusImage").size());

        Host.grantMediaTree();
        store.loadStatusesAsync();
        // Of the two host files, a.jpg must land in statusImage and b.mp4 in statusVideo.
        AppStart.runUntil(() -> store.getList("statusImage").size() == 1, "the images are loaded");
        assertEquals("b.mp4", store.getList("statusVideo").get(0).fileName);
    }
}
