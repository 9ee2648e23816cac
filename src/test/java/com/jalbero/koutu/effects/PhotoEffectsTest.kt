/*
 * Robolectric tests for the photo-effect flow: ImageExplainActivity gets a photo from the picker
 * and hands its path to ImageResultActivity, which requests the effect from the URL stored under
 * Backend's "image_api_url" and shows the returned bitmap. Tests that need the service start a
 * local ImageEffectsServer on port 0, read the port it got and point image_api_url at it; tearDown
 * stops it along with Koin. The request finishes on another thread, so waitLoaded alternates
 * idling the main looper with short sleeps until a condition holds, then checks that the loading
 * state and dialog are cleared. Photos are a flat grey JPEG, so an effect can be measured at one
 * pixel.
 */
package com.jalbero.koutu.effects

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalbero.koutu.ui.activity.ImageExplainActivity
import com.jalbero.koutu.ui.activity.ImageResultActivity
import com.welsalia.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.ImageEffectsServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEffectsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Only some tests start a server, hence the null default and the safe call in tearDown.
     */
    private var server: ImageEffectsServer? = null

    @After
    fun tearDown() {
        server?.stop()
        org.koin.core.context.stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A flat grey photo (100, 100, 100), saved as JPEG. */
    private fun photo(): File {
        // 80 x 60, the size the first result test expects back unchanged.
        val bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888)
        // Every channel is 100; JPEG at quality 95 keeps a flat colour close to that, which the
        // contrast range check allows for.
        bitmap.eraseColor(Color.rgb(100, 100, 100))
        // Fixed name, so each call overwrites the same file, including the three calls in the
        // explain test's loop.
        val file = File(app.filesDir, "photo.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    private fun result(type: Int, path: String): ImageResultActivity {
        val intent = Intent(app, ImageResultActivity::class.java)
            .putExtra("imageType", type).putExtra("imagePath", path)
        // No idle() here; callers poll with waitLoaded while the request runs.
        return Robolectric.buildActivity(ImageResultActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until the request has finished (it runs on another thread). */
    private fun waitLoaded(activity: ImageResultActivity, done: () -> Boolean) {
        // A 30 second limit, checked on every pass, so a request that never ends fails the test
        // instead of hanging it.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        // One last idle runs whatever was posted as the condition became true, before the loading
        // checks below.
        idle()
        // The latest toast is put into the message so a failed request shows its error text.
        assertTrue("request did not finish: " + ShadowToast.getTextOfLatestToast(), done())
        assertEquals(false, activity.getViewModel().loadingState.value)
        // "!= true" passes when the dialog is null as well as when it is not showing.
        assertTrue("loading dialog still shows", activity.loadingDialog.value.dialog?.isShowing != true)
    }

    /**
     * Collects the text of every TextView under the view, depth first in child order; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun explainPageShowsEachTypesTitleAndPickedPhotoOpensTheResult() {
        // With both permissions granted, the explain page opens the picker without asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val titles = mapOf(1 to "老照片修复", 2 to "回到童年", 3 to "未来的你")
        // Expected imgId value for each type, compared as plain integers.
        val steps = mapOf(1 to 0x7f07020c, 2 to 0x7f07024d, 3 to 0x7f070210)
        for (type in 1..3) {
            val intent = Intent(app, ImageExplainActivity::class.java).putExtra("imageType", type)
            val explain = Robolectric.buildActivity(ImageExplainActivity::class.java, intent).setup().get()
            idle()
            assertEquals(titles[type], explain.mTopBar!!.topBar.title.toString())
            assertEquals(steps[type], explain.getViewModel().imgId.value)

            // Permissions held -> the picker opens; the picked photo goes to the result page.
            val pick = shadowOf(explain).nextStartedActivityForResult
            assertNotNull("picker not opened", pick)
            val photo = photo()
            // The photo comes back as a file Uri, and the result page must receive the file's
            // absolute path.
            shadowOf(explain).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            idle()
            val next = shadowOf(explain).nextStartedActivity
            assertEquals(ImageResultActivity::class.java.name, next.component!!.className)
            assertEquals(type, next.getIntExtra("imageType", 0))
            assertEquals(photo.absolutePath, next.getStringExtra("imagePath"))

        }
    }

    @Test
    fun pickedPhotoComesBackFromTheStandInThenCompareAndSave() {
        server = ImageEffectsServer.start(0)
        Backend.set("image_api_url", "http://127.0.0.1:${server!!.port()}/")
        val activity = result(1, photo().absolutePath)
        val vm = activity.getViewModel()
        // Waits until the ViewModel holds the returned bitmap.
        waitLoaded(activity) { vm.resultBitmap.value != null }

        // Old-photo repair: more contrast, so the grey 100 comes back darker; same size.
        assertTrue("老照片修复" in texts(activity.mViewBinding.root))
        val bitmap = vm.resultBitmap.value!!
        assertEquals(80, bitmap.width)
        assertEquals(60, bitmap.height)
        val grey = Color.red(bitmap.getPixel(40, 30))
        // A grey of 100 that comes back between 80 and 96 is darker by 4 to 20.
        assertTrue("grey $grey not contrasted", grey in 80..96)
        assertEquals(View.VISIBLE, activity.mViewBinding.ivResult.visibility)

        // The compare slider at 50 keeps half of the original's width for the result frame.
        val full = activity.mViewBinding.flOriginal.width
        assertTrue(full > 0)
        activity.mViewBinding.sbQuality.progress = 50
        idle()
        // Integer arithmetic: with full = 300 the result frame gets 300 * 50 / 100 = 150, while
        // the image inside keeps the full width.
        assertEquals(full * 50 / 100, activity.mViewBinding.flResult.layoutParams.width)
        assertEquals(full, activity.mViewBinding.ivResult.layoutParams.width)

        // Save writes a PNG to Pictures.
        // The shadow resolver numbers its inserts: the save's picture is the one after this probe.
        val resolver = shadowOf(activity.contentResolver)
        // The probe is a real insert with empty values, so it is also among insertStatements; the
        // save's row is therefore read with last().
        val probe = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
        val png = ByteArrayOutputStream()
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${probe.lastPathSegment!!.toInt() + 1}"), png)
        activity.onSaveClick(activity.mViewBinding.root)
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        val bytes = png.toByteArray()
        // A PNG starts with an 8-byte signature whose second and third bytes are 'P' and 'N'.
        assertTrue("no PNG written", bytes.size > 8 && bytes[1] == 'P'.code.toByte() && bytes[2] == 'N'.code.toByte())
        val values = resolver.insertStatements.last().contentValues
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals("Pictures/", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
    }

    @Test
    fun failingServiceToastsTheTypesTextAndHidesTheLoading() {
        server = ImageEffectsServer.start(0)
        Backend.set("image_api_url", "http://127.0.0.1:${server!!.port()}/")
        // The URL now names a port where nothing is listening, so the request fails.
        server!!.stop()   // nothing answers any more
        val activity = result(2, photo().absolutePath)
        // On failure the activity finishes, which is the condition polled for.
        waitLoaded(activity) { activity.isFinishing }
        assertEquals("获取回到童年照片失败", ShadowToast.getTextOfLatestToast())
        // The title is still set for type 2, and the toast text includes it.
        assertEquals("回到童年", activity.getViewModel().title.value)
        assertEquals(null, activity.getViewModel().resultBitmap.value)
    }

    @Test
    fun effectButtonsToggleTheResult() {
        server = ImageEffectsServer.start(0)
        Backend.set("image_api_url", "http://127.0.0.1:${server!!.port()}/")
        val activity = result(3, photo().absolutePath)
        val vm = activity.getViewModel()
        waitLoaded(activity) { vm.resultBitmap.value != null }
        assertTrue("未来的你" in texts(activity.mViewBinding.root))
        // Older: sepia, so red > blue.
        val pixel = vm.resultBitmap.value!!.getPixel(40, 30)
        // The grey input had equal channels, so red differing from blue shows the effect was
        // applied.
        assertNotEquals(Color.red(pixel), Color.blue(pixel))

        activity.onEffectsCloseClick(activity.mViewBinding.root)
        idle()
        // INVISIBLE, not GONE: the view keeps its place in the layout.
        assertEquals(View.INVISIBLE, activity.mViewBinding.ivResult.visibility)
        activity.onOlderEffectsClick(activity.mViewBinding.root)
        idle()
        assertEquals(View.VISIBLE, activity.mViewBinding.ivResult.visibility)
        // Showing the result again leaves the loading state off.
        assertEquals(false, vm.loadingState.value)

        // The loading dialog, dismissed once, shows again for the next load.
        vm.loadingState.value = true
        idle()
        assertTrue(activity.loadingDialog.value.dialog!!.isShowing)
    }
}
