/*
 * Checks how a picture inside a question is drawn and tapped. Each test installs the data, then
 * opens question 3 in DetailActivity and inspects the spans of its text: one image span for the
 * drawing and one clickable span for the tap. A missing file or one that does not decode leaves a
 * placeholder image.
 */
package com.cn.bravetro.chuzhongwuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * A picture inside a question: drawn from the installed pic/ folder, opened in a viewer on a tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp-mdpi")
public class PicturesTest {

    /**
     * Picture file in the installed data folder; MainActivityTest uses it as well to check
     * permissions.
     */
    static final File PICTURE = new File(AppHost.DATA_DIR, "pic/lens.png");

    static DetailActivity openQuestionWithPicture() {
        // Question id 3 is the question that holds the picture.
        return Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("id", 3)).setup().get();
    }

    static Spanned content(DetailActivity detail) {
        return (Spanned) ((TextView) detail.findViewById(R.id.context)).getText();
    }

    static void tapPicture(DetailActivity detail) {
        Spanned text = content(detail);
        // Exactly one clickable span must exist; its onClick is called as a tap on the text view
        // would call it.
        ClickableSpan[] taps = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, taps.length);
        taps[0].onClick(detail.findViewById(R.id.context));
    }

    /**
     * Bounds of the first image span's drawable, which tell the decoded picture apart from a
     * placeholder.
     */
    static Rect pictureBounds(DetailActivity detail) {
        Spanned text = content(detail);
        return text.getSpans(0, text.length(), ImageSpan.class)[0].getDrawable().getBounds();
    }

    @Test
    public void thePictureIsDrawnThreeTimesAsLargeWithinTheScreenAndOpensOnATap() throws Exception {
        AppHost.startInstalled();
        DetailActivity detail = openQuestionWithPicture();
        // On the 320dp-wide mdpi screen set in @Config, the drawn picture takes 320 by 160 pixels.
        assertEquals(new Rect(0, 0, 320, 160), pictureBounds(detail));

        tapPicture(detail);
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.fromFile(PICTURE), viewer.getData());
        assertEquals("image/*", viewer.getType());
    }

    @Test
    public void aMissingPictureLeavesThePlaceholderAndATapOpensNothing() throws Exception {
        AppHost.startInstalled();
        assertTrue(PICTURE.delete());
        DetailActivity detail = openQuestionWithPicture();
        // Without the file, the placeholder keeps a width other than the 320 of the decoded
        // picture.
        assertNotEquals(320, pictureBounds(detail).width());

        tapPicture(detail);
        // Tapping the placeholder starts no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFileThatIsNoPictureLeavesThePlaceholder() throws Exception {
        AppHost.startInstalled();
        Files.write(PICTURE.toPath(), "no picture".getBytes());
        DetailActivity detail = openQuestionWithPicture();
        // The rest of the question's text is still shown around the placeholder.
        assertTrue(content(detail).toString().contains("光学"));
        assertNotEquals(320, pictureBounds(detail).width());
    }
}
