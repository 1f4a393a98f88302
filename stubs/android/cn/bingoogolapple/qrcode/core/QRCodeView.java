package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

/**
 * Stand-in for BGAQRCode's scanner view (the library isn't served), with the members the code
 * calls. The camera preview is a device, so starting, stopping and the flashlight only keep their
 * state here; decoding a picture file hands on to zxing and reports the text (or null) to the
 * delegate on the main thread.
 */
public class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean cameraOn;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    /**
     * Unlike the library, no scanning starts here, so onScanQRCodeSuccess comes only from
     * decodeQRCode.
     */
    public void startSpotAndShowRect() {
        cameraOn = true;
    }

    public void stopCamera() {
        cameraOn = false;
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public void openFlashlight() {
        flashlightOn = true;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public boolean isFlashlightOn() {
        return flashlightOn;
    }

    /** Decodes the QR code in a picture file off the main thread. */
    public void decodeQRCode(String picturePath) {
        new Thread(() -> {
            String result = decode(picturePath);
            mainHandler.post(() -> {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            });
        }).start();
    }

    private static String decode(String picturePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(image, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
