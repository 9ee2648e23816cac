/*
 * Robolectric tests for the cutout editor, ImageMattingResultActivity, each fed a generated red
 * PNG and a template from TemplateRepository. open() passes the cutout path and the template as
 * intent extras, runs the activity through setup() and then drains the main looper, so work the
 * activity posted while starting is done before any assertion. Gestures reach the StickerView
 * through touch() and tap(), which dispatch MotionEvents at points taken from the sticker's mapped
 * centre and corners. Saving is checked through the shadow ContentResolver's recorded inserts and
 * an output stream registered for the inserted row's URI. tearDown stops the global Koin context
 * after every test.
 */
package com.jalbero.koutu.editor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import com.jalbero.koutu.R
import com.jalbero.koutu.entity.TemplateData
import com.jalbero.koutu.repository.TemplateRepository
import com.jalbero.koutu.ui.activity.ImageMattingResultActivity
import com.jalbero.koutu.ui.dialog.UnSaveDialog
import com.welsalia.backend.Backend
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.sticker.StickerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import sticker.ImageSticker
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutEditorTest {

    /**
     * A getter rather than a stored value, so each use reads the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = org.koin.core.context.stopKoin()

    /**
     * The empty id returns the same list as "all" (see TemplateRepositoryTest); these tests use
     * index 0 as a free template and index 2 as one whose vipMark the VIP test asserts is set.
     */
    private fun templates(): List<TemplateData> = TemplateRepository().queryTemplates("")

    /** A 400 x 200 red cutout PNG in the cache, as the matting step leaves it. */
    private fun cutout(): String {
        // 400 x 200 so the editor's sticker can be checked at half of each side, 200 x 100, in the
        // first test.
        val bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val file = File(app.cacheDir, "cutout.png")
        // PNG is lossless and ignores the quality value, so the pixels stay exactly Color.RED and
        // the saved picture can be compared pixel for pixel.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /**
     * The default argument writes a fresh cutout on every call; the file name is fixed, so each
     * call overwrites the same cache file.
     */
    private fun open(template: TemplateData, path: String = cutout()): ImageMattingResultActivity {
        val intent = Intent(app, ImageMattingResultActivity::class.java)
            .putExtra("imagePath", path).putExtra("templateData", template)
        // setup() takes the activity through create, start and resume; the idle() after it runs
        // what was queued on the main looper during that start.
        val activity = Robolectric.buildActivity(ImageMattingResultActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * Runs the tasks already queued on the main looper; needed after every action whose effect is
     * posted rather than done at once.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The template picture's centre pixel, once Glide has delivered it. */
    private fun templatePixel(activity: ImageMattingResultActivity, notColor: Int? = null): Int {
        val view = activity.mViewBinding.ivTemplate
        // Glide delivers the picture from another thread, so this polls up to 200 times with a 25
        // ms sleep, roughly five seconds, and fails with an AssertionError rather than hanging.
        repeat(200) {
            idle()
            if (view.drawable != null) {
                // Draws the view into its own bitmap so the pixel read is what the view shows,
                // scaled and cropped as laid out.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val pixel = bitmap.getPixel(view.width / 2, view.height / 2)
                // With notColor null any Int differs, so the first drawn pixel is returned; with a
                // colour given, polling goes on until the old picture has been replaced, since the
                // old drawable stays non-null while the new one loads.
                if (pixel != notColor) return pixel
            }
            Thread.sleep(25)
        }
        throw AssertionError("template picture not shown")
    }

    private fun touch(view: StickerView, action: Int, x: Float, y: Float) {
        // Down time and event time are both now and meta state is 0; the event goes straight to
        // the view, so only StickerView's own touch handling is exercised.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    private fun tap(view: StickerView, x: Float, y: Float) {
        // A DOWN and UP at one point with no MOVE in between; the tests treat this as a click on
        // whatever icon or sticker lies under the point.
        touch(view, MotionEvent.ACTION_DOWN, x, y)
        touch(view, MotionEvent.ACTION_UP, x, y)
    }

    @Test
    fun opensWithOneCutoutStickerOverTheTemplateAndPickingAnotherChangesIt() {
        val activity = open(templates()[0])
        val sv = activity.mViewBinding.svSticker
        assertEquals(1, sv.stickerCount)
        val sticker = sv.currentSticker as ImageSticker
        // 400 x 200 cutout against a 200 x 100 sticker: the editor shows it at half size.
        assertEquals(200, sticker.getWidth())
        assertEquals(100, sticker.getHeight())
        // centred on the view
        assertEquals(sv.width / 2f, sticker.getMappedCenter().x, 1f)
        // The template given in the intent becomes the ViewModel's selected template.
        assertEquals(templates()[0], activity.getViewModel().selectedTemplate.value)
        // Centre pixel of the first template, kept to prove later that the background changed.
        val before = templatePixel(activity)

        // the 春天 tab lists its templates; picking one changes the background
        activity.mViewBinding.tab.setCurrentItem(3)
        idle()
        // "chuntian" is the category id whose list the tab at index 3 must show.
        val spring = TemplateRepository().queryTemplates("chuntian")
        assertEquals(spring, activity.getViewModel().templateList.value)
        val rv = activity.mViewBinding.rvTemplate
        // Position 1 is the second template of the category, one of the two free ones.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(spring[1], activity.getViewModel().selectedTemplate.value)
        // Passing notColor = before makes templatePixel wait until Glide has replaced the picture
        // instead of returning the old one.
        assertNotEquals(before, templatePixel(activity, notColor = before))

        // past the two free ones the imageMattingVip switch sends the user to the VIP page instead
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        // The VIP template at position 2 is not selected; the previous selection stays.
        assertEquals(spring[1], activity.getViewModel().selectedTemplate.value)
        // The VIP page is hosted in FragmentContainerActivity, so its class name identifies the
        // redirect.
        assertEquals(FragmentContainerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun unreadableCutoutToastsAndAddsNothing() {
        // The path points at a file that is never written, so the cutout cannot be read.
        val activity = open(templates()[0], path = File(app.cacheDir, "missing.png").absolutePath)
        assertEquals("获取抠图失败", ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.mViewBinding.svSticker.stickerCount)
    }

    @Test
    fun saveWritesThePngOfTheCanvasAndBackThenCloses() {
        val activity = open(templates()[0])
        val sv = activity.mViewBinding.svSticker
        // Taken before saving, since the save clears the selection and currentSticker becomes
        // null.
        val center = sv.currentSticker!!.getMappedCenter()
        val resolver = shadowOf(app.contentResolver)
        val out = ByteArrayOutputStream()
        // The shadow resolver numbers inserted rows from 1 and the save is this test's first
        // insert, so its picture bytes land in out.
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), out)

        activity.onSaveClick(sv)

        assertEquals("照片已保存至相册", ShadowToast.getTextOfLatestToast())
        // single() also asserts that the save inserted exactly one row.
        val values = resolver.insertStatements.single().contentValues
        assertTrue(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".png"))
        assertEquals("Pictures/", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        val png = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())
        assertEquals(sv.width, png.width)
        // The picture is the view's height minus 48 dp, truncated to whole pixels; at density 1
        // that is 48 pixels less.
        assertEquals(sv.height - 48 * app.resources.displayMetrics.density.toInt(), png.height)
        // the cutout is in the picture, the selection (border, icons) is not
        assertEquals(Color.RED, png.getPixel(center.x.toInt(), center.y.toInt()))
        // Saving leaves no sticker selected.
        assertNull(sv.currentSticker)

        // After a save, back finishes directly, without the UnSaveDialog that
        // backBeforeSavingAsksCancelStaysConfirmCloses sees.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun vipTemplateWithNonVipUserOpensVipPageAndWritesNothing() {
        // templates()[2] carries vipMark, asserted on the next line.
        val activity = open(templates()[2])
        assertTrue(templates()[2].vipMark)
        activity.onSaveClick(activity.mViewBinding.svSticker)
        assertEquals(FragmentContainerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())
        // No toast at all was shown, so the save did not report success.
        assertNull(ShadowToast.getTextOfLatestToast())

        // with debugEnabled off the VIP template saves
        Backend.set("debugEnabled", "0")
        // A second activity, opened after the switch changed, goes through the save path again.
        val second = open(templates()[2])
        second.onSaveClick(second.mViewBinding.svSticker)
        assertEquals("照片已保存至相册", ShadowToast.getTextOfLatestToast())
        // No VIP redirect was started this time.
        assertNull(shadowOf(second).nextStartedActivity)
    }

    @Test
    fun backBeforeSavingAsksCancelStaysConfirmCloses() {
        val activity = open(templates()[0])
        // Back before any save opens UnSaveDialog instead of finishing.
        activity.onBackPressed()
        idle()
        // single() checks that exactly one UnSaveDialog fragment is attached.
        var dialog = activity.supportFragmentManager.fragments.filterIsInstance<UnSaveDialog>().single()
        dialog.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        idle()
        assertFalse(activity.isFinishing)
        // isAdded false shows that cancel removed the dialog fragment from the manager.
        assertFalse(dialog.isAdded)
        // The same dialog shows again after its dismissal.
        dialog.show(activity)
        idle()
        assertTrue(dialog.dialog!!.isShowing)
        dialog.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        idle()

        // The top-bar back button reaches the same dialog as the system back.
        activity.onBackClick(activity.mViewBinding.root)
        idle()
        // Looked up again, and single() again, so only one UnSaveDialog instance is attached at
        // this point.
        dialog = activity.supportFragmentManager.fragments.filterIsInstance<UnSaveDialog>().single()
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dragMovesCopyAddsScaleGrowsDeleteRemoves() {
        val activity = open(templates()[0])
        val sv = activity.mViewBinding.svSticker
        val sticker = sv.currentSticker!!
        val start = sticker.getMappedCenter()

        touch(sv, MotionEvent.ACTION_DOWN, start.x, start.y)
        touch(sv, MotionEvent.ACTION_MOVE, start.x + 40, start.y + 30)
        // The drag is 40 px right and 30 px down, so the centre must move by the same amount
        // within half a pixel.
        touch(sv, MotionEvent.ACTION_UP, start.x + 40, start.y + 30)
        val moved = sticker.getMappedCenter()
        assertEquals(start.x + 40, moved.x, 0.5f)
        assertEquals(start.y + 30, moved.y, 0.5f)

        // scale icon (left bottom): dragging it twice as far from the centre doubles the sticker
        var c = sticker.getMappedCorners()
        touch(sv, MotionEvent.ACTION_DOWN, c[4], c[5])
        // 2 * corner - centre mirrors the centre through the corner, doubling its distance; a
        // corner 100 px left of the centre is dragged to 200 px left of it.
        touch(sv, MotionEvent.ACTION_MOVE, 2 * c[4] - moved.x, 2 * c[5] - moved.y)
        touch(sv, MotionEvent.ACTION_UP, 2 * c[4] - moved.x, 2 * c[5] - moved.y)
        c = sticker.getMappedCorners()
        // The mapped width goes from 200 to 400, and the next line shows the scale is about the
        // centre.
        assertEquals(400f, c[2] - c[0], 1f)
        assertEquals(moved.x, sticker.getMappedCenter().x, 0.5f)

        // copy icon (right top) adds a copy and selects it
        tap(sv, c[2], c[3])
        assertEquals(2, sv.stickerCount)
        assertNotEquals(sticker, sv.currentSticker)

        // tapping the original selects it again; its delete icon (right bottom) removes it
        tap(sv, moved.x + 150, moved.y)
        assertEquals(sticker, sv.currentSticker)
        // Corners are read again because the delete icon sits on the corners of the original.
        c = sticker.getMappedCorners()
        tap(sv, c[6], c[7])
        assertEquals(1, sv.stickerCount)
        // Deleting the selected sticker leaves nothing selected.
        assertNull(sv.currentSticker)

        // a touch on empty canvas selects nothing
        tap(sv, 2f, 2f)
        assertNull(sv.currentSticker)
    }
}
