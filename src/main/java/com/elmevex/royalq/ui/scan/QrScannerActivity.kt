/*
 * Runs a camera QR scan screen through a zxing-embedded CaptureManager bound to the layout's
 * barcode view, and passes every lifecycle, permission and key event on to that manager or view. A
 * second path lets the user pick an image from the device. That image is decoded with QrCodeUtils
 * and returned to the caller in the same result intent format the camera scan uses. A torch
 * button, shown only on devices with a flash, toggles the light, and the torch callbacks keep its
 * selected state in step.
 */
package com.elmevex.royalq.ui.scan

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityQrScannerBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import app.util.QrCodeUtils
import com.journeyapps.barcodescanner.BarcodeResult
import ext.onClick

class QrScannerActivity : BaseActivity<BaseViewModel<ActivityQrScannerBinding>, ActivityQrScannerBinding>(),
    DecoratedBarcodeView.TorchListener {

    /**
     * Created in onCreate; the lifecycle and permission overrides call it with ?. so they do
     * nothing if it was never set.
     */
    private var captureManager: CaptureManager? = null

    private var torchButton: ImageView? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. A non-OK result, or a result without a URI, is ignored
     * and the scanner stays open.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            it.data?.data?.let { uri -> decodeQrFromUri(uri) }
        }
    }

    private fun decodeQrFromUri(uri: Uri) {
        // Below API 28 the MediaStore loader is used, since ImageDecoder exists only from Android
        // P.
        val bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            MediaStore.Images.Media.getBitmap(this.contentResolver, uri);
        } else {
            val source = ImageDecoder.createSource(this.contentResolver, uri)
            // The decoded bitmap is copied into a mutable RGBA_F16 bitmap before it is handed to
            // the QR decoder.
            ImageDecoder.decodeBitmap(source).copy(Bitmap.Config.RGBA_F16, true)
        }
        // When no QR code is found no result is set, so the caller gets the default cancelled
        // result.
        QrCodeUtils.decodeQrCode(bitmap!!)?.let {
            setResult(RESULT_OK, CaptureManager.resultIntent(BarcodeResult(it, null), null))
        }
        // The activity finishes after any picked image, whether or not a code was read.
        finish()
    }

    override fun initView() {
        torchButton = findViewById(R.id.torchButton);
        // Devices without a camera flash never show the torch button; otherwise it starts
        // unselected, matching the torch being off.
        if (!this.getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            torchButton?.visibility = View.GONE
        } else {
            torchButton?.visibility = View.VISIBLE
            torchButton?.isSelected = false
        }
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        captureManager = CaptureManager(this, vb.barcodeScanner)
        // A new empty Intent is passed, so scan options on the launching intent are not read.
        captureManager!!.initializeFromIntent(Intent(), savedInstanceState)
        // With this turned off, a denied camera permission brings up no library prompt.
        captureManager!!.setShowMissingCameraPermissionDialog(false)
        // Starts a single scan on the barcode view; the capture manager hands the decoded result
        // back to the caller.
        captureManager!!.decode()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        captureManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The barcode view gets each key first; only keys it does not consume reach the default
        // handling.
        return vb.barcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onTorchOn() {
        torchButton?.isSelected = true
    }

    override fun onTorchOff() {
        torchButton?.isSelected = false;
    }

    override fun initEvents() {
        vb.barcodeScanner.setTorchListener(this)
        // The button's selected state follows the torch callbacks above
        torchButton?.onClick {
            // The selected flag stands for the current torch state: selected means on, so a tap
            // switches it off.
            if (torchButton?.isSelected == true) {
                vb.barcodeScanner.setTorchOff()
            } else {
                vb.barcodeScanner.setTorchOn()
            }
        }
        vb.tvPhoto.onClick {
            val photoPickerIntent =
                Intent(Intent.ACTION_GET_CONTENT)
            photoPickerIntent.type = "image/*"
            pickImageLauncher.launch(photoPickerIntent)
        }
    }

    override fun createViewModel(): BaseViewModel<ActivityQrScannerBinding> {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityQrScannerBinding {
        return ActivityQrScannerBinding.inflate(LayoutInflater.from(this))
    }
}
