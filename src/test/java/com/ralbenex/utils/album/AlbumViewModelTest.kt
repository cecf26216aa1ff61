/*
 * Tests AlbumViewModel against a SQLite-backed content provider registered under the MediaStore
 * authority. The provider keeps every row in one files table, serves image and video URIs from
 * views filtered by mime type, and notifies observers of each inserted URI. Before each test, five
 * rows go into two buckets, one of which is neither image nor video. The tests read folder
 * summaries and paged file lists, and check which paging sources a new image invalidates.
 */
package com.ralbenex.utils.album

import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import com.ralbenex.utils.album.data.AllMediaFolder
import com.ralbenex.utils.album.data.MediaFile
import com.ralbenex.utils.album.sequence.MediaType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A MediaStore for the tests: one files table, with the images and videos as its views. */
class TestMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // create(null) opens an in-memory database, so each provider instance starts empty.
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, _data TEXT, bucket_id INTEGER, bucket_display_name TEXT, duration INTEGER, mime_type TEXT, _size INTEGER, date_modified INTEGER)")
        // The views select by mime prefix, so the text/plain row appears only in files.
        db.execSQL("CREATE VIEW images AS SELECT * FROM files WHERE mime_type LIKE 'image/%'")
        db.execSQL("CREATE VIEW video AS SELECT * FROM files WHERE mime_type LIKE 'video/%'")
        return true
    }

    /**
     * Picks the source from the second path segment. For example, external/images/media reads
     * images, and external/file reads the whole files table.
     */
    private fun table(uri: Uri) = when (uri.pathSegments[1]) { "images" -> "images"; "video" -> "video"; else -> "files" }

    /**
     * Projection, selection and sort come from the caller; no grouping or having clause is ever
     * applied.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        db.query(table(uri), projection, selection, args, null, null, sort)

    /**
     * Every insert lands in files whatever the URI. The change is signalled on the URI with the
     * new id appended, so observers of a kind's URI can see it if they watch descendants.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insert("files", null, values)).also { context!!.contentResolver.notifyChange(it, null) }

    /**
     * Only querying and inserting do anything here; delete and update report 0 rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class AlbumViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Routes each row to its kind's URI by mime prefix. The path and bucket name both come from
     * bucket; for example, bucket 1 and a.jpg give /sdcard/1/a.jpg in bucket1.
     */
    private fun add(name: String, mime: String, bucket: Long, modified: Long) {
        val uri = if (mime.startsWith("video/")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else if (mime.startsWith("image/")) MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            else MediaStore.Files.getContentUri("external")
        app.contentResolver.insert(uri, ContentValues().apply {
            put(MediaColumns.DISPLAY_NAME, name); put(MediaColumns.DATA, "/sdcard/$bucket/$name")
            put(MediaColumns.BUCKET_ID, bucket); put(MediaColumns.BUCKET_DISPLAY_NAME, "bucket$bucket")
            put(MediaColumns.MIME_TYPE, mime); put(MediaColumns.SIZE, 10); put(MediaColumns.DATE_MODIFIED, modified)
        })
    }

    private fun MediaFile.label() = "$displayName:$mediaType"

    /**
     * A null key loads the first page with Refresh, and a key continues with Append. The cast
     * fails the test if the source returns anything but a page.
     */
    private fun load(source: PagingSource<Int, MediaFile>, key: Int?, size: Int) = runBlocking {
        source.load(if (key == null) PagingSource.LoadParams.Refresh(null, size, false)
            else PagingSource.LoadParams.Append(key, size, false)) as PagingSource.LoadResult.Page
    }

    @Before
    fun fillMediaStore() {
        // Registering the provider again for each test gives a fresh in-memory database, so rows
        // never carry over between tests.
        Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        add("a.jpg", "image/jpeg", 1, 100)
        add("b.mp4", "video/mp4", 1, 300)
        add("c.png", "image/png", 2, 200)
        add("d.jpg", "image/jpeg", 1, 50)
        // The text file is stored but must stay out of every media list.
        add("e.txt", "text/plain", 1, 400)
    }

    @Test
    fun listsFoldersAndPagesOfFilesNewestFirst() {
        val model = AlbumViewModel(app)

        val folders = runBlocking { model.getFolders(MediaType.All) }
        assertTrue(folders[0] is AllMediaFolder)
        // The all-media folder has no bucket and counts 4, leaving out the text file. Bucket 1
        // holds a.jpg, b.mp4 and d.jpg, which makes 3, and bucket 2 holds c.png, which makes 1.
        assertEquals(listOf(null to 4, 1L to 3, 2L to 1), folders.map { it.bucketId to it.mediaCount })
        // Each thumbnail is the newest file in its folder: b.mp4 at 300 for all media and bucket
        // 1, and c.png at 200 for bucket 2.
        assertEquals(listOf("b.mp4", "b.mp4", "c.png"), folders.map { it.thumbnail!!.displayName })

        val source = model.getPagingFactory(MediaType.All)()
        val first = load(source, null, 3)
        // Files come newest first: b at 300, c at 200, a at 100, and then d at 50 on the next
        // page. The number in each label is mediaType, 2 for the video and 1 for the images.
        assertEquals(listOf("b.mp4:2", "c.png:1", "a.jpg:1"), first.data.map { it.label() })
        val second = load(source, first.nextKey, 3)
        assertEquals(listOf("d.jpg:1"), second.data.map { it.label() })
        // A short last page carries no next key.
        assertNull(second.nextKey)
        // The image source leaves out b.mp4 and keeps the same order.
        assertEquals(listOf("c.png", "a.jpg", "d.jpg"),
            load(model.getPagingFactory(MediaType.Image)(), null, 5).data.map { it.displayName })
    }

    @Test
    fun aNewImageInvalidatesThePagesThatShowImages() {
        val model = AlbumViewModel(app)
        val all = model.getPagingFactory(MediaType.All)()
        val videos = model.getPagingFactory(MediaType.Video)()
        assertEquals(4, load(all, null, 10).data.size)
        load(videos, null, 10)

        // The insert notifies on an images URI, and idling delivers that change to the observers.
        add("f.jpg", "image/jpeg", 2, 500)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(all.invalid)
        // The video source loaded earlier stays valid, since the change concerns images.
        assertEquals(false, videos.invalid)
        // A fresh source sees the new file first, because at 500 it is the newest.
        assertEquals("f.jpg", load(model.getPagingFactory(MediaType.All)(), null, 10).data.first().displayName)
    }
}
