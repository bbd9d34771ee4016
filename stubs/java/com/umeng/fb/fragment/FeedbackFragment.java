/*
 * Stand-in for the Umeng user-feedback SDK's conversation screen (no registry serves it): the
 * messages of the conversation and a field to write a new one, which is then listed.
 */
package com.umeng.fb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.umeng.fb.model.Conversation;

public class FeedbackFragment extends Fragment {

    private static final String KEY_ID = "conversation_id";

    private ArrayAdapter<String> mAdapter;

    public static FeedbackFragment newInstance(String conversationId) {
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ID, conversationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Conversation conversation = Conversation.find(getArguments().getString(KEY_ID));
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getActivity());
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        final EditText input = new EditText(getActivity());
        root.addView(input);
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (conversation != null && input.length() > 0) {
                    // Only appends the text to the conversation kept in this process; the Umeng
                    // feedback SDK sends a user's reply to its feedback service.
                    conversation.getReplies().add(input.getText().toString());
                    input.setText(null);
                    refresh();
                }
            }
        });
        root.addView(send);
        refresh();
        return root;
    }

    /** Lists the conversation's messages again. */
    public void refresh() {
        Conversation conversation = getArguments() == null ? null : Conversation.find(getArguments().getString(KEY_ID));
        if (mAdapter != null && conversation != null) {
            mAdapter.clear();
            mAdapter.addAll(conversation.getReplies());
        }
    }
}
