/*
 * Shows a contact phone number that the text view turns into a tappable tel: link.
 */
package com.galnoto.winning.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.util.Linkify;
import android.widget.TextView;

import com.galnoto.winning.R;

public class ActivityKeFu extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        TextView text_content = findViewById(R.id.text_content);
        // The mask is applied when text is set, so it must come before setText.
        text_content.setAutoLinkMask(Linkify.PHONE_NUMBERS);
        text_content.setText("客服电话：400-123-4567");
    }
}
