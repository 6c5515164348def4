/*
 * Opens a JMessage conversation chosen by the intent extras, shows the text of every message in a
 * plain list, and sends text typed into the input. The conversation is looked up first and created
 * when none is found. After each send the list is rebuilt from the conversation's full message
 * history.
 */
package com.shop.mdy.jmessage;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.activity.BaseActionBarActivity;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * Chat with one user ("targetId") or a group ("groupId" with an empty "targetId"): lists the
 * conversation's messages and sends typed text. "conv_title" is the title; "fx" set to "fx"
 * (sharing) puts the copied text into the input.
 */
public class ChatActivity extends BaseActionBarActivity {

    private Conversation mConversation;
    private final List<String> mTexts = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private EditText mEtInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        String targetId = getIntent().getStringExtra("targetId");
        String groupId = getIntent().getStringExtra("groupId");
        // A missing or empty targetId selects the group conversation by groupId; otherwise the
        // single chat with targetId.
        mConversation = TextUtils.isEmpty(targetId) ? JMessageClient.getGroupConversation(groupId)
                : JMessageClient.getSingleConversation(targetId);
        // When the lookup finds no conversation, one for the same target is created so that
        // sending still works.
        if (mConversation == null) {
            mConversation = TextUtils.isEmpty(targetId) ? Conversation.createGroupConversation(groupId)
                    : Conversation.createSingleConversation(targetId);
        }
        String title = getIntent().getStringExtra("conv_title");
        ((TextView) findViewById(R.id.tv_chat_title)).setText(TextUtils.isEmpty(title) ? mConversation.getTargetId() : title);
        findViewById(R.id.tv_chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mTexts);
        ((ListView) findViewById(R.id.lv_chat_messages)).setAdapter(mAdapter);
        mEtInput = (EditText) findViewById(R.id.et_chat_input);
        // The clipboard is pasted only when extra "fx" is exactly "fx"; the null checks cover a
        // missing clipboard service or an empty clipboard.
        if ("fx".equals(getIntent().getStringExtra("fx"))) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (cmb != null && cmb.getText() != null) {
                mEtInput.setText(cmb.getText());
            }
        }
        findViewById(R.id.btn_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed, so blank or whitespace-only input sends nothing.
                String text = mEtInput.getText().toString().trim();
                if (text.length() == 0) {
                    return;
                }
                Message message = mConversation.createSendMessage(new TextContent(text));
                JMessageClient.sendMessage(message);
                mEtInput.setText("");
                // Rebuilt right after sending, so the new message appears from the stored history.
                showMessages();
            }
        });
        showMessages();
    }

    /**
     * Clears and refills mTexts, which is the adapter's backing list, with one row per message
     * before notifying, so the list and adapter stay in step.
     */
    private void showMessages() {
        mTexts.clear();
        for (Message message : mConversation.getAllMessage()) {
            mTexts.add(message.getContent().getText());
        }
        mAdapter.notifyDataSetChanged();
    }
}
