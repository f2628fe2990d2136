/*
 * Robolectric tests that build incoming and outgoing chat rows for each style and check the
 * message text, the bubble background resource and whether the avatar is shown. Both table-driven
 * tests feed each row of FRIEND or MINE into check, which uses bubble to read the background's
 * resource. check returns the text view so the outgoing test can also assert the text colour. A
 * third test covers the constructors used when rows come from XML attributes.
 */
package com.chat.prankchat.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.prankchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ChatRowTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Compared by identity with assertSame, so a row must hold this exact bitmap instance for the
     * avatar check to pass.
     */
    private final Bitmap avatar = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

    // Columns: style, bubble (0 for none), avatar shown.
    private static final int[][] FRIEND = {
            {1, R.drawable.chat_bubble_left, 1}, {2, R.drawable.chat_white_ballon_whatsapp, 0},
            {3, R.drawable.chat_white_ballon_viber, 1}, {4, R.drawable.chat_grey_ballon_messenger, 1},
            {5, R.drawable.chat_grey_ballon_skype, 1}, {7, 0, 1}};
    /**
     * Style 0 is expected to look like style 1, with the right bubble and the avatar shown.
     */
    private static final int[][] MINE = {
            {1, R.drawable.chat_bubble_right, 1}, {2, R.drawable.chat_green_ballon_whatsapp, 0},
            {3, R.drawable.chat_blue_ballon_viber, 1}, {4, R.drawable.chat_blue_ballon_messenger, 0},
            {5, R.drawable.blue_ballon_skype, 0}, {0, R.drawable.chat_bubble_right, 1}};

    @Test
    public void incomingRowShowsTextAvatarAndBubbleOfItsStyle() {
        for (int[] row : FRIEND) {
            check(new LayoutFriendMessage(context, "hi", avatar, row[0]), R.id.imgFriend, row);
        }
    }

    @Test
    public void outgoingRowShowsTextAvatarAndBubbleOfItsStyle() {
        for (int[] row : MINE) {
            TextView text = check(new LayoutMyMessage(context, "hi", avatar, row[0]), R.id.imgMe, row);
            // Only style 4 expects white text; for every other style the colour must differ from
            // white.
            assertEquals("style " + row[0], row[0] == 4, text.getCurrentTextColor() == Color.WHITE);
        }
    }

    @Test
    public void rowsDeclaredInXmlGetAnIdAndTheDefaultStyle() {
        View friend = new LayoutFriendMessage(context, Robolectric.buildAttributeSet().build());
        View mine = new LayoutMyMessage(context, Robolectric.buildAttributeSet().build());
        for (View row : new View[] {friend, mine}) {
            // The generated id must fall within 1 to 9999 inclusive.
            assertTrue(row.getId() >= 1 && row.getId() <= 9999);
            assertEquals("", ((TextView) row.findViewById(R.id.txtMessage)).getText().toString());
        }
        // Default styles differ by side: the friend row gets no background, while the own row gets
        // the same bubble as styles 0 and 1 in MINE.
        assertEquals(0, bubble(friend.findViewById(R.id.txtMessage)));
        assertEquals(View.VISIBLE, friend.findViewById(R.id.imgFriend).getVisibility());
        assertEquals(R.drawable.chat_bubble_right, bubble(mine.findViewById(R.id.txtMessage)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.imgMe).getVisibility());
    }

    private TextView check(View view, int imageId, int[] row) {
        String style = "style " + row[0];
        TextView text = view.findViewById(R.id.txtMessage);
        ImageView image = view.findViewById(imageId);
        assertEquals(style, "hi", text.getText().toString());
        assertEquals(style, row[1], bubble(text));
        // A third column of 1 demands a visible image holding the same bitmap; any other value
        // demands GONE.
        if (row[2] == 1) {
            assertEquals(style, View.VISIBLE, image.getVisibility());
            assertSame(style, avatar, ((BitmapDrawable) image.getDrawable()).getBitmap());
        } else {
            assertEquals(style, View.GONE, image.getVisibility());
        }
        return text;
    }

    // The bubble's drawable resource, or 0 where none is set.
    private static int bubble(View view) {
        // The shadow reports the resource id the drawable was created from, so bubbles are
        // compared by resource and not by pixels.
        return view.getBackground() == null ? 0 : Shadows.shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
