/*
 * Builds one outgoing chat row. The constructors store the message text, own avatar bitmap and
 * chat type, and init then inflates the row layout into this view. init fills the text and chooses
 * the avatar visibility, bubble background and text colour from the chat type.
 */
package com.chat.prankchat.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.prankchat.R;

import java.util.Random;

public class LayoutMyMessage extends LinearLayout {

    private TextView txtMessage;
    private String myMessage;
    private Bitmap myBitmap;
    private ImageView imgMe;
    /**
     * Values 1 to 5 each pick a style. Any other value, including the 0 left by the attribute
     * constructor, uses the default branch.
     */
    private int chatType;

    public LayoutMyMessage(Context context, String myMessage, Bitmap myBitmap, int chatType) {
        super(context);
        this.myMessage = myMessage;
        this.myBitmap = myBitmap;
        this.chatType = chatType;
        // init reads these fields, so they must be set first.
        init();
    }

    public LayoutMyMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // nextInt(9999) plus one gives an id from 1 to 9999. Message, bitmap and type stay null,
        // null and 0 here.
        setId(new Random().nextInt(9999) + 1);

        init();
    }

    @SuppressLint("WrongConstant")
    private void init() {
        inflate(getContext(), R.layout.layout_my_message, this);
        txtMessage = findViewById(R.id.txtMessage);
        imgMe = findViewById(R.id.imgMe);

        txtMessage.setText(myMessage);
        // Types 2, 4 and 5 hide the avatar. The default branch repeats type 1, so an unknown type
        // such as 0 renders exactly like type 1 with the right-hand bubble.
        switch (chatType) {
            case 1:
                imgMe.setImageBitmap(myBitmap);
                txtMessage.setBackgroundResource(R.drawable.chat_bubble_right);
                break;
            case 2:
                imgMe.setVisibility(GONE);
                txtMessage.setBackgroundResource(R.drawable.chat_green_ballon_whatsapp);
                break;
            case 3:
                imgMe.setImageBitmap(myBitmap);
                txtMessage.setBackgroundResource(R.drawable.chat_blue_ballon_viber);
                break;
            case 4:
                imgMe.setVisibility(GONE);
                txtMessage.setBackgroundResource(R.drawable.chat_blue_ballon_messenger);
                // Only type 4 changes the text colour; the other types keep the layout's colour.
                txtMessage.setTextColor(Color.WHITE);
                break;
            case 5:
                imgMe.setVisibility(GONE);
                txtMessage.setBackgroundResource(R.drawable.blue_ballon_skype);
                break;
            default:
                imgMe.setImageBitmap(myBitmap);
                txtMessage.setBackgroundResource(R.drawable.chat_bubble_right);
                break;
        }
    }
}
