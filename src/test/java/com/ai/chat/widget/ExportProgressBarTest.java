/*
 * Inflates the export waiting popup through its generated binding and sets the ring view inside it
 * to 50. It then lays the ring out at 100 by 100 pixels and draws it onto a bitmap-backed canvas.
 * Finally it checks the progress, the view id and the value of the ring's colour resource.
 */
package com.ai.chat.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import com.ai.chat.R;
import com.ai.chat.databinding.PopupExportWaitingBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExportProgressBarTest {

    @Test
    public void waitingPopupLayoutInflatesByItsPinnedIdsAndTheRingDrawsItsProgress() {
        Context context = RuntimeEnvironment.getApplication();
        // The layout's full resource name must resolve under the application package, so a renamed
        // layout or package fails here.
        assertEquals("com.elvivan.centerservice:layout/popup_export_waiting",
                context.getResources().getResourceName(R.layout.popup_export_waiting));

        PopupExportWaitingBinding binding = PopupExportWaitingBinding.inflate(LayoutInflater.from(context));
        ExportProgressBar bar = binding.exportProgress;
        bar.setProgress(50);
        bar.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Drawing runs the ring's draw path at 50, so a throw while drawing fails the test; no
        // pixels are compared.
        bar.draw(new Canvas(bitmap));

        assertEquals(50, bar.getProgress());
        assertEquals(R.id.export_progress, bar.getId());
        assertEquals(0xFF4075FF, context.getColor(R.color.c_4075ff));
    }
}
