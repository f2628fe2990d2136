/*
 * Builds one incoming chat row. The constructors store the message text, avatar bitmap and chat
 * type. init then inflates the row layout into this view, sets the text, and picks the avatar
 * handling and bubble background from the chat type.
 */
package com.chat.prankchat.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.prankchat.R;

import java.util.Random;

public class LayoutFriendMessage extends LinearLayout {

    private TextView txtMessage;
    private String friendMessage;
    private Bitmap friendBitmap;

    /**
     * Values 1 to 5 each select a style. Any other value, including the 0 left by the attribute
     * constructor, falls to the default branch, which only sets the avatar.
     */
    int chatType;

    public LayoutFriendMessage(Context context, String friendMessage, Bitmap friendBitmap, int chatType) {
        super(context);
        this.friendMessage = friendMessage;
        this.friendBitmap = friendBitmap;
        this.chatType = chatType;
        // init reads the three fields, so they must be assigned before this call.
        init();
    }

    public LayoutFriendMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // nextInt(9999) returns 0 to 9998, so the id lands in 1 to 9999. This constructor leaves
        // message, bitmap and type at null, null and 0.
        setId(new Random().nextInt(9999) + 1);

        init();
    }

    @SuppressLint("WrongConstant")
    private void init() {
        inflate(getContext(), R.layout.layout_friend_message, this);
        txtMessage = findViewById(R.id.txtMessage);
        ImageView imgFriend = findViewById(R.id.imgFriend);

        txtMessage.setText(friendMessage);

        // Type 2 hides the avatar instead of showing the bitmap. The default branch keeps whatever
        // background the inflated layout gives the text.
        switch (chatType) {
            case 1:
                imgFriend.setImageBitmap(friendBitmap);
                txtMessage.setBackgroundResource(R.drawable.chat_bubble_left);
                break;
            case 2:
                imgFriend.setVisibility(GONE);
                txtMessage.setBackgroundResource(R.drawable.chat_white_ballon_whatsapp);
                break;
            case 3:
                imgFriend.setImageBitmap(friendBitmap);
                txtMessage.setBackgroundResource(R.drawable.chat_white_ballon_viber);
                break;
            case 4:
                imgFriend.setImageBitmap(friendBitmap);
                txtMessage.setBackgroundResource(R.drawable.chat_grey_ballon_messenger);
                break;
            case 5:
                imgFriend.setImageBitmap(friendBitmap);
                txtMessage.setBackgroundResource(R.drawable.chat_grey_ballon_skype);
                break;
            default:
                imgFriend.setImageBitmap(friendBitmap);
                break;
        }

    }
}
