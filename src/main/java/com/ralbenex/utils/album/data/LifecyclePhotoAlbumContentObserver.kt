/*
 * Receives lifecycle events from a lifecycle owner as well as acting as a content observer built
 * with two null arguments.
 */
package com.ralbenex.utils.album.data

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.album.PhotoAlbumContentObserver

class LifecyclePhotoAlbumContentObserver protected constructor() : PhotoAlbumContentObserver(null,null),
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        try {
            // targetState is the state the owner reaches after the event, so ON_CREATE and ON_STOP
            // both give CREATED, and ON_DESTROY gives DESTROYED.
            if(event.targetState == Lifecycle.State.CREATED) {
            } else if(event.targetState == Lifecycle.State.DESTROYED){
            }
        }catch (e: Exception){

        }

    }
}
