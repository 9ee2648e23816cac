/*
 * Drives the photo cutout flow end to end under Robolectric. A local MattingServer listens on a
 * free port and is wired in through Backend's "matting_url". The preview activity is asked to pick
 * a photo, and the picker result is fed back by hand. The loading activity is then built from the
 * intent the preview started. It works off the main thread, so waitFinished pumps the main looper
 * until it closes, and the editor intent's cutout file is decoded and checked pixel by pixel. The
 * other tests cover an unreadable file, refused permissions, a missing template and the Base64
 * encoder, and tearDown stops the server and Koin after each test.
 */
package com.jalbero.koutu.matting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.jalbero.koutu.entity.TemplateData
import com.jalbero.koutu.repository.TemplateRepository
import com.jalbero.koutu.ui.activity.ImageMattingLoadingActivity
import com.jalbero.koutu.ui.activity.ImageMattingResultActivity
import com.jalbero.koutu.ui.activity.TemplatePreviewActivity
import com.jalbero.koutu.util.FileBase64Encoder
import com.welsalia.backend.Backend
import com.welsalia.permission.PermissionDialogHolder
import org.junit.After
import org.junit.Assert.assertEquals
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
import server.MattingServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Base64

/**
 * Native graphics mode makes Bitmap drawing, JPEG compression and decoding work on real pixels,
 * which the alpha and colour checks on the cutout depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MattingFlowTest {

    /**
     * A getter, so each access reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The exact permissions, in order, that the preview is expected to request;
     * refusedPermissionOpensTheSettingsPage compares the requested list with this array element by
     * element.
     */
    private val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    /**
     * Nullable because only the first two tests start a server; the others leave it null.
     */
    private var server: MattingServer? = null

    @After
    fun tearDown() {
        // The safe call skips tests that started no server.
        server?.stop()
        // Stopping Koin lets the next test's application start it again without finding a context
        // already started.
        org.koin.core.context.stopKoin()
    }

    /**
     * The !! fails the test at once if there is no "all" category, and first() throws if that
     * category is empty.
     */
    private fun template(): TemplateData = TemplateRepository().templatesByCategory["all"]!!.first()

    /** A white photo with a red disc in the middle, saved as JPEG. */
    private fun photo(name: String, size: Int = 120): File {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // For the default size 120 the disc is centred at (60, 60) with radius 30, so (60, 60)
        // lies inside it and (2, 2) is white background; the first test's pixel checks rely on
        // these positions.
        canvas.drawCircle(size / 2f, size / 2f, size / 4f, Paint().apply { color = Color.RED })
        val file = File(app.filesDir, name)
        // JPEG at quality 95 is lossy, so pixel colours come back near the drawn ones, not exact.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    private fun preview(template: TemplateData?): TemplatePreviewActivity {
        val intent = Intent(app, TemplatePreviewActivity::class.java)
        // With a null template no extra is added, which is the case noTemplateToastsAndCloses
        // exercises.
        if (template != null) intent.putExtra("templateData", template)
        return Robolectric.buildActivity(TemplatePreviewActivity::class.java, intent).setup().get()
    }

    /**
     * Runs every task already due on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the activity finishes (matting runs on another thread). */
    private fun waitFinished(activity: Activity) {
        // A 30 second deadline, so a matting call that never ends fails the test instead of
        // hanging it.
        val end = System.currentTimeMillis() + 30_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            // Each pass runs whatever the background work has posted back to the main thread; the
            // 20 ms sleep gives that thread time to progress.
            idle()
            Thread.sleep(20)
        }
        assertTrue("activity did not close", activity.isFinishing)
    }

    @Test
    fun pickedPhotoIsCutOutByTheServiceAndOpensTheEditor() {
        // Port 0 lets the system choose a free port, which port() then reports for the URL.
        server = MattingServer.start(0)
        Backend.set("matting_url", "http://127.0.0.1:${server!!.port()}/matting")
        // With both permissions granted, selecting a photo should go straight to the picker
        // without a rationale dialog.
        shadowOf(app).grantPermissions(*permissions)
        val template = template()
        val preview = preview(template)

        // Called directly with a throwaway View, as the button's click handler would be.
        preview.onSelectPhoto(View(preview))
        idle()
        assertNull("no rationale while permissions are held", PermissionDialogHolder.dialog)
        // Taking the request from the queue also supplies the intent that receiveResult needs to
        // route the result back.
        val pick = shadowOf(preview).nextStartedActivityForResult
        assertNotNull("picker not opened", pick)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)

        val photo = photo("picked.jpg")
        // Delivers a file Uri as the picked content; the loading intent is then expected to carry
        // that file's absolute path.
        shadowOf(preview).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        val loadingIntent = shadowOf(preview).nextStartedActivity
        assertEquals(ImageMattingLoadingActivity::class.java.name, loadingIntent.component!!.className)
        assertEquals(photo.absolutePath, loadingIntent.getStringExtra("imagePath"))

        // Robolectric does not launch the started intent itself, so the loading activity is built
        // from it here.
        val loading = Robolectric.buildActivity(ImageMattingLoadingActivity::class.java, loadingIntent).setup().get()
        waitFinished(loading)
        // Checks the view model's flag as well, so the activity closing for another reason does
        // not pass.
        assertEquals(true, loading.getViewModel().mattingFinished.value)
        val editor = shadowOf(loading).nextStartedActivity
        assertEquals(ImageMattingResultActivity::class.java.name, editor.component!!.className)
        // The template must reach the editor through the loading activity; assertEquals leaves the
        // comparison to TemplateData's equals.
        assertEquals(template, editor.getSerializableExtra("templateData"))
        val cutout = BitmapFactory.decodeFile(editor.getStringExtra("imagePath"))
        assertNotNull("cutout file unreadable", cutout)
        // (2, 2) lies in the white background, which the cutout must make fully transparent, while
        // (60, 60) lies inside the red disc and must stay opaque and mostly red; the red channel
        // is tested with > 200 because of the JPEG loss.
        assertEquals("border made transparent", 0, Color.alpha(cutout.getPixel(2, 2)))
        assertEquals("person kept", 255, Color.alpha(cutout.getPixel(60, 60)))
        assertTrue("person keeps its colour", Color.red(cutout.getPixel(60, 60)) > 200)
    }

    @Test
    fun unreadablePhotoToastsAndCloses() {
        server = MattingServer.start(0)
        Backend.set("matting_url", "http://127.0.0.1:${server!!.port()}/matting")
        // Text in a .jpg file, so decoding it as an image fails.
        val junk = File(app.filesDir, "junk.jpg").apply { writeText("not a picture") }
        // Built directly, skipping the preview, with a valid template so only the image is at
        // fault.
        val intent = Intent(app, ImageMattingLoadingActivity::class.java)
            .putExtra("imagePath", junk.absolutePath)
            .putExtra("templateData", template())
        val loading = Robolectric.buildActivity(ImageMattingLoadingActivity::class.java, intent).setup().get()
        waitFinished(loading)
        // The exact toast text the loading activity must show on failure.
        assertEquals("识别人像错误", ShadowToast.getTextOfLatestToast())
        // No editor may be started after a failed cutout.
        assertNull(shadowOf(loading).nextStartedActivity)
    }

    @Test
    fun refusedPermissionOpensTheSettingsPage() {
        // No permissions are granted here, so the preview must show its rationale and request
        // them.
        val preview = preview(template())
        preview.onSelectPhoto(View(preview))
        idle()
        val dialog = PermissionDialogHolder.dialog
        // The holder's dialog wraps a platform dialog, and that inner dialog must actually be
        // showing.
        assertTrue("rationale shows while permissions are missing", dialog?.dialog?.isShowing == true)
        val asked = shadowOf(preview).lastRequestedPermission
        assertEquals(permissions.toList(), asked.requestedPermissions.toList())

        // Answers the recorded request with a denial for every permission and the same request
        // code, so the activity treats it as its own request.
        preview.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        idle()
        assertNull(PermissionDialogHolder.dialog)
        // Drains every started intent until the queue returns null, since the settings intent need
        // not be the first one.
        val started = generateSequence { shadowOf(preview).nextStartedActivity }.toList()
        // single() fails on zero or on more than one settings intent.
        val settings = started.single { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertEquals(Uri.parse("package:" + app.packageName), settings.data)
        assertTrue("no picker after a refusal", started.none { it.action == Intent.ACTION_GET_CONTENT })
    }

    @Test
    fun noTemplateToastsAndCloses() {
        val preview = preview(null)
        preview.onSelectPhoto(View(preview))
        // Checked without idling, so the toast and finish must happen synchronously within
        // onSelectPhoto.
        assertEquals("未获取到模板数据", ShadowToast.getTextOfLatestToast())
        assertTrue(preview.isFinishing)
        // No permission request may be made without a template.
        assertNull(shadowOf(preview).lastRequestedPermission)
    }

    @Test
    fun encoderMatchesPlatformBase64() {
        for (size in listOf(31, 64, 97)) {
            // Each size writes its own file name, so the files do not overwrite one another.
            val file = photo("enc$size.jpg", size)
            // The encoder re-encodes the decoded photo as JPEG quality 100 before encoding.
            val jpeg = ByteArrayOutputStream().also {
                // Builds the expected bytes the same way the encoder does: decode, then JPEG at
                // quality 100.
                BitmapFactory.decodeFile(file.absolutePath).compress(Bitmap.CompressFormat.JPEG, 100, it)
            }.toByteArray()
            val encoded = FileBase64Encoder.imageConvertBase64(file.absolutePath)
            assertEquals(Base64.getEncoder().encodeToString(jpeg), encoded)
            // Both encoders give the standard alphabet with padding and no line breaks, so the
            // encoder's output must match both exactly.
            assertEquals(android.util.Base64.encodeToString(jpeg, android.util.Base64.NO_WRAP), encoded)
        }
    }
}
